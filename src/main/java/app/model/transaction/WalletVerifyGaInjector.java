/*
 * Declares the single method a component implements to inject a WalletVerifyGaFragment's members.
 */
package app.model.transaction;

import com.cyvatro.rabex.ui.nav.wallet.WalletVerifyGaFragment;

public interface WalletVerifyGaInjector
{
    void injectWalletVerifyGa(WalletVerifyGaFragment fragment);

} //\\- CLS -//\\
