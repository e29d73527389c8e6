/*
 * Holds typed references to the views of the bottom_sheet_setting_permission layout. inflate
 * creates the view tree, and bind looks up two buttons, an image, a linear layout and two text
 * views by id. If any of them is absent, bind fails at once. The binding keeps no state beyond
 * these final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvatro.rabex.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetPermissionBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnCancel;

  public final AppCompatButton btnSetting;

  public final AppCompatImageView ivLine;

  public final LinearLayoutCompat layoutCompat;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public BottomSheetPermissionBinding(ConstraintLayout rootView,
      AppCompatButton btnCancel, AppCompatButton btnSetting,
      AppCompatImageView ivLine, LinearLayoutCompat layoutCompat,
      AppCompatTextView title, AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSetting = btnSetting;
    this.ivLine = ivLine;
    this.layoutCompat = layoutCompat;
    this.title = title;
    this.subtitle = subtitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so layout parameters still come from parent, and adds the view
   * only when asked. Passing attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  public static BottomSheetPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_setting_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetPermissionBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break therefore leaves id holding the
    // first id that was not found.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      AppCompatButton btnSetting = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.iv_line;
      AppCompatImageView ivLine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat layoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layoutCompat == null) {
        break missingId;
      }

      id = R.id.t1;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.t2;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a root of another type throws
      // ClassCastException even when all six children are present.
      return new BottomSheetPermissionBinding((ConstraintLayout) rootView, btnCancel, btnSetting,
          ivLine, layoutCompat, title, subtitle);
    }
    // Turns the missing id into its resource name for the message. For example, a layout without
    // t2 fails with that id's name after the five earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
