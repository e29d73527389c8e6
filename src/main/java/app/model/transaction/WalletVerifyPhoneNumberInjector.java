/*
 * Declares the single method a component implements to inject the members of a
 * WalletVerifyPhoneNumberFragment instance.
 */
package app.model.transaction;

import com.cyvatro.rabex.ui.nav.wallet.WalletVerifyPhoneNumberFragment;

public interface WalletVerifyPhoneNumberInjector
{
    void injectWalletVerifyPhoneNumber(WalletVerifyPhoneNumberFragment fragment);

} //\\- CLS -//\\
