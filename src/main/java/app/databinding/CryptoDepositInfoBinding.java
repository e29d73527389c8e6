/*
 * Holds direct references to the views of the crypto deposit info layout and declares two variable
 * setters that a concrete subclass must implement. Callers get an instance from either inflate
 * method, which inflates R.layout.fragment_wallet_crypto_deposit_info and returns the binding for
 * it. The constructor only stores the views it is passed, including the two nested bindings for
 * included layouts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvatro.rabex.R;

import app.deposit.InfoUiState;

public abstract class CryptoDepositInfoBinding extends ViewDataBinding {
  public final ImageView copyAddressButton;

  public final ImageView copyImage;

  public final TextView titleText;

  public final TextView noteText;

  public final TextView amountText;

  public final TextView statusText;

  public final ImageView logoImage;

  public final ImageView shareImage;

  public final Button cryptoDepositTxidPaste;

  public final TextInputEditText txidInput;

  public final ToolbarBaseBinding walletHeader;

  public final SubmitButtonBinding2 userLevel;

  /**
   * This field is nullable and public. Nothing in this class writes it, so any value comes from a
   * subclass or an outside caller.
   */
  @Nullable
  public InfoUiState network;

  @Nullable
  public String address;

  public CryptoDepositInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView copyAddressButton, ImageView copyImage, TextView titleText, TextView noteText,
      TextView amountText, TextView statusText, ImageView logoImage, ImageView shareImage,
      Button cryptoDepositTxidPaste, TextInputEditText txidInput, ToolbarBaseBinding walletHeader,
      SubmitButtonBinding2 userLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyAddressButton = copyAddressButton;
    this.copyImage = copyImage;
    this.titleText = titleText;
    this.noteText = noteText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.logoImage = logoImage;
    this.shareImage = shareImage;
    this.cryptoDepositTxidPaste = cryptoDepositTxidPaste;
    this.txidInput = txidInput;
    this.walletHeader = walletHeader;
    this.userLevel = userLevel;
  }

  /**
   * It is abstract, so the concrete binding decides how the state is stored and when the views
   * refresh.
   */
  public abstract void setNetwork(@Nullable InfoUiState network);

  public abstract void setCountdown(@Nullable String address);

  @NonNull
  public static CryptoDepositInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the app-wide default component from
    // DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CryptoDepositInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both happen inside ViewDataBinding.inflateInternal. When attachToRoot
    // is false and root is non-null, LayoutInflater uses the root only to supply layout
    // parameters.
    return ViewDataBinding.<CryptoDepositInfoBinding>inflateInternal(inflater, R.layout.fragment_wallet_crypto_deposit_info, root, attachToRoot, component);
  }
}
