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

/**
 * Abstract binding for the crypto withdraw overview: header include, subtitle and continue button.
 */
public abstract class CryptoWithdrawOverviewBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton continueButton;
    @NonNull
    public final ToolbarBaseBinding headerInclude;
    @NonNull
    public final TextView subtitleText;
    /**
     * Despite its name, this field holds the whole WithdrawCryptoUiState passed to setNetwork.
     */
    @Nullable
    public WithdrawCryptoUiState mNetwork;

    public CryptoWithdrawOverviewBinding(Object bindingComponent, View view, int localFieldCount, ToolbarBaseBinding headerInclude, TextView subtitleText, MaterialButton continueButton) {
        super(bindingComponent, view, localFieldCount);
        this.headerInclude = headerInclude;
        this.subtitleText = subtitleText;
        this.continueButton = continueButton;
    }

    @NonNull
    public static CryptoWithdrawOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CryptoWithdrawOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object component) {
        return (CryptoWithdrawOverviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet_crypto_withdraw_overview, parent, attachToRoot, component);
    }

    public abstract void setNetwork(@Nullable WithdrawCryptoUiState withdrawCryptoUiState);
}
