/*
 * Abstract binding for the crypto-withdraw invoice detail screen. It keeps final references to the
 * address, total, amount, fee, date, id, status and QR views, plus one bindable invoice response
 * that the concrete subclass applies through setInvoice. The static inflate pair builds the
 * binding from fragment_invoice_crypto_withdraw_detail. The three-argument form passes the default
 * component to the four-argument one, which delegates to ViewDataBinding.inflateInternal.
 */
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
 * Binding for the crypto withdraw invoice detail layout. The walletHeader field is the binding of an
 * included layout, not a plain view, so its title and icons are set through its own setters.
 */
public abstract class InvoiceCryptoWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressView;

  @NonNull
  public final ToolbarBaseBinding walletHeader;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView idView;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView feeView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final LinearLayout qrFrame;

  /**
   * Written only through the subclass's setInvoice; getInvoice returns this reference as stored,
   * null before the first assignment.
   */
  @Bindable
  public InvoiceCryptoWithdrawResponse mInvoice;

  public InvoiceCryptoWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressView, ToolbarBaseBinding walletHeader, ImageView statusIcon,
      TextView totalView, LinearLayout detailsLayout, ImageView qrImage, TextView idView,
      FrameLayout footerLayout, TextView amountView, TextView feeView, TextView dateView,
      LinearLayout qrFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.walletHeader = walletHeader;
    this.statusIcon = statusIcon;
    this.totalView = totalView;
    this.detailsLayout = detailsLayout;
    this.qrImage = qrImage;
    this.idView = idView;
    this.footerLayout = footerLayout;
    this.amountView = amountView;
    this.feeView = feeView;
    this.dateView = dateView;
    this.qrFrame = qrFrame;
  }

  public abstract void setInvoice(@Nullable InvoiceCryptoWithdrawResponse invoice);

  @NonNull
  public static InvoiceCryptoWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceCryptoWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. inflateInternal returns the
    // binding registered for this layout id, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invoice_crypto_withdraw_detail, root, attachToRoot, component);
  }

    public InvoiceCryptoWithdrawResponse getInvoice() {
        return mInvoice;
    }
}
