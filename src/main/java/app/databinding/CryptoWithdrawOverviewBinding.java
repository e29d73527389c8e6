/*
 * Abstract binding for the crypto withdrawal overview layout. It holds the toolbar include, the
 * fee text and the confirm button, plus a network variable of type WithdrawCryptoUiState whose
 * setter a subclass implements. The inflate overloads create
 * fragment_wallet_crypto_withdraw_overview and cast the resulting binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cyvatro.rabex.R;

import app.wallet.withdraw.WithdrawCryptoUiState;

public abstract class CryptoWithdrawOverviewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final ToolbarBaseBinding supportBar;
    @NonNull
    public final TextView feeText;
    @Nullable
    public WithdrawCryptoUiState mNetwork;

    /**
     * The argument order is toolbar, fee text, button; a subclass must pass the views in that
     * sequence.
     */
    public CryptoWithdrawOverviewBinding(Object bindingComponent, View view, int localFieldCount, ToolbarBaseBinding supportBar, TextView feeText, MaterialButton confirmButton) {
        super(bindingComponent, view, localFieldCount);
        this.supportBar = supportBar;
        this.feeText = feeText;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public static CryptoWithdrawOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers without a component of their own
        // share it.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CryptoWithdrawOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the binding created for this layout id is a subclass of this
        // type.
        return (CryptoWithdrawOverviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet_crypto_withdraw_overview, parent, attachToRoot, component);
    }

    public abstract void setNetwork(@Nullable WithdrawCryptoUiState withdrawCryptoUiState);
}
