/*
 * Plain view binding for layout_toast, not a data binding. inflate builds the view tree, bind
 * finds the message text view, and getRoot returns the top RelativeLayout. root and container are
 * the same object, because bind passes the root view for both.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.cyvatro.rabex.R;

public final class ToastLayoutBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView message;

  public ToastLayoutBinding(@NonNull RelativeLayout root, @NonNull AppCompatTextView message,
      @NonNull RelativeLayout container) {
    this.root = root;
    this.message = message;
    this.container = container;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block when the message view is missing, so the error below reports its id.
    int id;
    missingId: {
      id = R.id.message;
      AppCompatTextView message = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; otherwise this cast throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ToastLayoutBinding((RelativeLayout) rootView, message, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
