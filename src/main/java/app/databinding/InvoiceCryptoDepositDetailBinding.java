/*
 * Holds the views that show one crypto deposit invoice, together with an included header binding
 * and the invoice they display. The views are id, status icon, date, the QR image in its frame,
 * address, amount, fee and total. A concrete subclass implements setInvoice, and inflate loads
 * fragment_invoice_crypto_deposit_detail through the data binding runtime. Every view field is
 * @Nullable, so callers must check each one before use.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;
import com.cyvatro.rabex.data.model.InvoiceCryptoDepositResponse;

public abstract class InvoiceCryptoDepositDetailBinding extends ViewDataBinding {
  @Nullable
  public final TextView idView;

  @Nullable
  public final ToolbarBaseBinding walletHeader;

  @Nullable
  public final ImageView statusIcon;

  @Nullable
  public final TextView dateView;

  @Nullable
  public final LinearLayout detailsLayout;

  @Nullable
  public final ImageView qrImage;

  @Nullable
  public final TextView addressView;

  @Nullable
  public final FrameLayout qrFrame;

  @Nullable
  public final TextView amountView;

  @Nullable
  public final TextView feeView;

  @Nullable
  public final TextView totalView;

  @Nullable
  public final LinearLayout footerLayout;

  /**
   * Public field; assigning it directly does not call setInvoice.
   */
  public InvoiceCryptoDepositResponse invoice;

  /**
   * Stores eleven views and one included binding in final fields, so they stay fixed for the
   * binding's lifetime.
   */
  public InvoiceCryptoDepositDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idView, ToolbarBaseBinding walletHeader, ImageView statusIcon,
      TextView dateView, LinearLayout detailsLayout, ImageView qrImage, TextView addressView,
      FrameLayout qrFrame, TextView amountView, TextView feeView, TextView totalView,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idView = idView;
    this.walletHeader = walletHeader;
    this.statusIcon = statusIcon;
    this.dateView = dateView;
    this.detailsLayout = detailsLayout;
    this.qrImage = qrImage;
    this.addressView = addressView;
    this.qrFrame = qrFrame;
    this.amountView = amountView;
    this.feeView = feeView;
    this.totalView = totalView;
    this.footerLayout = footerLayout;
  }

  public abstract void setInvoice(@Nullable InvoiceCryptoDepositResponse invoice);

  @NonNull
  public static InvoiceCryptoDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, giving the same result as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceCryptoDepositDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the detail view is built with root's layout params but not added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invoice_crypto_deposit_detail, root, attachToRoot, component);
  }
}
