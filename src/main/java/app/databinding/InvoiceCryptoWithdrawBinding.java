package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.InvoiceCryptoWithdrawResponse;

/**
 * Binding for the crypto withdraw invoice detail layout. The toolbar field is the binding of an
 * included layout, not a plain view, so its title and icons are set through its own setters.
 */
public abstract class InvoiceCryptoWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ToolbarBaseBinding toolbar;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView txIdText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * setInvoice accepts null. How the views show a null invoice is up to the implementing subclass.
   */
  @Bindable
  public InvoiceCryptoWithdrawResponse mInvoice;

  public InvoiceCryptoWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerTitle, ToolbarBaseBinding toolbar, ImageView statusIcon,
      TextView amountText, LinearLayout detailsContainer, ImageView shareIcon, TextView feeText,
      FrameLayout footerContainer, TextView addressText, TextView txIdText, TextView dateText,
      LinearLayout buttonsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.toolbar = toolbar;
    this.statusIcon = statusIcon;
    this.amountText = amountText;
    this.detailsContainer = detailsContainer;
    this.shareIcon = shareIcon;
    this.feeText = feeText;
    this.footerContainer = footerContainer;
    this.addressText = addressText;
    this.txIdText = txIdText;
    this.dateText = dateText;
    this.buttonsContainer = buttonsContainer;
  }

  public abstract void setInvoice(@Nullable InvoiceCryptoWithdrawResponse invoice);

  /**
   * Uses the default component registered with DataBindingUtil.
   */
  @NonNull
  public static InvoiceCryptoWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit component. It inflates fragment_invoice_crypto_withdraw_detail
   * and attaches to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static InvoiceCryptoWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invoice_crypto_withdraw_detail, root, attachToRoot, component);
  }

    public InvoiceCryptoWithdrawResponse getInvoice() {
        return mInvoice;
    }
}
