/*
 * Holds the icon and three labels of the bottom_sheet_orderbook_selection_type layout together
 * with the OrderType they reflect. All four view fields are @Nullable, so code using them must
 * check for null first. orderType is set through the abstract setOrderType, which a concrete
 * subclass implements. inflate builds the binding through the data binding runtime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.ui.nav.p2p.P2pTradeFragment.OrderType;

public abstract class BottomSheetOrderbookSelectionTypeBinding extends ViewDataBinding {
  @Nullable
  public final AppCompatImageView iconView;

  @Nullable
  public final AppCompatTextView firstLabel;

  @Nullable
  public final AppCompatTextView secondLabel;

  @Nullable
  public final AppCompatTextView thirdLabel;

  /**
   * Public field; assigning it directly does not call setOrderType.
   */
  public OrderType orderType;

  public BottomSheetOrderbookSelectionTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconView, AppCompatTextView firstLabel,
      AppCompatTextView secondLabel, AppCompatTextView thirdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  public abstract void setOrderType(@Nullable OrderType orderType);

  @NonNull
  public static BottomSheetOrderbookSelectionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both overloads produce the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetOrderbookSelectionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated sheet view is added to root; with false, root is used
    // only for layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_orderbook_selection_type, root, attachToRoot, component);
  }
}
