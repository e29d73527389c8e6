/*
 * Abstract binding for the bottom_sheet_fragment_p2p_info layout that exposes its text view and
 * image view as public fields. The static inflate methods let the data binding library build the
 * concrete binding from the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public abstract class BottomSheetP2pInfoBinding extends ViewDataBinding {
  public final AppCompatTextView infoTextView;

  public final AppCompatImageView iconView;

  /**
   * Keeps the two views handed over by the library so callers reach them without calling
   * findViewById.
   */
  public BottomSheetP2pInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView infoTextView, AppCompatImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoTextView = infoTextView;
    this.iconView = iconView;
  }

  public static BottomSheetP2pInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetP2pInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout and returns its binding; root and attachToRoot behave as they do for
    // LayoutInflater, so with attachToRoot true the view is added to root.
    return ViewDataBinding.<BottomSheetP2pInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_fragment_p2p_info, root, attachToRoot, component);
  }
}
