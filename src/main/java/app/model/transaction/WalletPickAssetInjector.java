/*
 * Declares the single method a component implements to inject a WalletPickAssetFragment's members.
 */
package app.model.transaction;

import com.cyvatro.rabex.ui.nav.wallet.WalletPickAssetFragment;

public interface WalletPickAssetInjector
{
    void injectWalletPickAsset(WalletPickAssetFragment fragment);

} //\\- CLS -//\\
