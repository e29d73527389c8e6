/*
 * Declares the confirmation bottom sheet for a P2P limit order. Price, amount, fee, total and
 * action each get a label text and a value text, separated by six divider views, followed by a
 * note, an agreement check box, and cancel and confirm texts. Callers create it through inflate,
 * which inflates the fixed bottom-sheet layout resource and returns the generated concrete binding
 * typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.p2p.LanvoNiaBody;

/**
 * Binding for the P2P limit-order confirmation sheet. Its one variable, order, is a LanvoNiaBody;
 * mapping it onto the label and value pairs is left to the concrete binding.
 */
public abstract class BottomSheetP2pLimitOrderBinding extends ViewDataBinding {
  public final AppCompatTextView btnCancel;

  public final AppCompatTextView btnConfirm;

  public final AppCompatCheckBox agreeCheckBox;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  public final View dividerFour;

  public final View dividerFive;

  public final View dividerSix;

  public final AppCompatTextView priceLabel;

  public final AppCompatTextView priceValue;

  public final AppCompatTextView amountLabel;

  public final AppCompatTextView amountValue;

  public final AppCompatTextView feeLabel;

  public final AppCompatTextView feeValue;

  public final AppCompatTextView totalLabel;

  public final AppCompatTextView totalValue;

  public final AppCompatTextView actionLabel;

  public final AppCompatTextView actionValue;

  public final AppCompatTextView noteText;

  public final AppCompatTextView confirmButtonText;

  /**
   * Read back by getOrder; this abstract class never assigns it itself.
   */
  public LanvoNiaBody mOrder;

  /**
   * The base constructor receives the root and the count of observable local fields; every other
   * argument is a view already found in the inflated layout and is stored unchanged.
   */
  public BottomSheetP2pLimitOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnCancel, AppCompatTextView btnConfirm,
      AppCompatCheckBox agreeCheckBox, View dividerOne, View dividerTwo, View dividerThree,
      View dividerFour, View dividerFive, View dividerSix, AppCompatTextView priceLabel,
      AppCompatTextView priceValue, AppCompatTextView amountLabel, AppCompatTextView amountValue,
      AppCompatTextView feeLabel, AppCompatTextView feeValue, AppCompatTextView totalLabel,
      AppCompatTextView totalValue, AppCompatTextView actionLabel, AppCompatTextView actionValue,
      AppCompatTextView noteText, AppCompatTextView confirmButtonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.agreeCheckBox = agreeCheckBox;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
    this.feeLabel = feeLabel;
    this.feeValue = feeValue;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
    this.actionLabel = actionLabel;
    this.actionValue = actionValue;
    this.noteText = noteText;
    this.confirmButtonText = confirmButtonText;
  }

  public abstract void setOrder(LanvoNiaBody order);

  /**
   * Convenience overload that passes the process-wide default binding component from
   * DataBindingUtil, so most callers need not supply one; when attachToRoot is true, the inflated
   * view is added to root immediately.
   */
  public static BottomSheetP2pLimitOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used by callers that pass their own component. It inflates the fixed layout resource and lets
   * ViewDataBinding pick the binding class registered for that layout.
   */
  @Deprecated
  public static BottomSheetP2pLimitOrderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<BottomSheetP2pLimitOrderBinding>inflateInternal(inflater, R.layout.bottom_sheet_fragment_confirm_p2p_limit_order, root, attachToRoot, component);
  }

    public LanvoNiaBody getOrder() {
        return mOrder;
    }
}
