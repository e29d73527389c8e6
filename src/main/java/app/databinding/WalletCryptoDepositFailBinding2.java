/*
 * Declares the views of a failed crypto deposit screen: close and history buttons, an included
 * toolbar and an invoice number text. Four string variables (title, message, button text and
 * subtitle) come in through abstract setters, and the getters return the matching public fields
 * unchanged. inflate builds the concrete binding for the fixed deposit-fail fragment layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyvatro.rabex.R;

public abstract class WalletCryptoDepositFailBinding2 extends ViewDataBinding {
  public final Button closeButton;

  public final Button historyButton;

  public final ToolbarBaseBinding toolbar;

  public final TextView invoiceNumberText;

  public String mTitle;

  public String mMessage;

  public String mButtonText;

  public String mSubtitle;

  /**
   * Besides the root and the local field count, only four views come in; the four string fields
   * start out null as Java fields do.
   */
  public WalletCryptoDepositFailBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, Button historyButton,
      ToolbarBaseBinding toolbar, TextView invoiceNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.historyButton = historyButton;
    this.toolbar = toolbar;
    this.invoiceNumberText = invoiceNumberText;
  }

  public abstract void setTitle(String title);

  public abstract void setMessage(String message);

  public abstract void setButtonText(String buttonText);

  public abstract void setSubtitle(String subtitle);

  /**
   * Delegates to the deprecated overload, passing the default component from DataBindingUtil.
   */
  public static WalletCryptoDepositFailBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletCryptoDepositFailBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<WalletCryptoDepositFailBinding2>inflateInternal(inflater, R.layout.fragment_wallet_crypto_deposit_fail, root, attachToRoot, component);
  }

    public String getButtonText() {
        return mButtonText;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getTitle() {
        return mTitle;
    }
}
