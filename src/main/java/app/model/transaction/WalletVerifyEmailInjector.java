/*
 * Declares the single method a component implements to inject the members of a
 * WalletVerifyEmailFragment.
 */
package app.model.transaction;

import com.cyvatro.rabex.ui.nav.wallet.WalletVerifyEmailFragment;

public interface WalletVerifyEmailInjector
{
    void injectWalletVerifyEmail(WalletVerifyEmailFragment fragment);

} //\\- CLS -//\\
