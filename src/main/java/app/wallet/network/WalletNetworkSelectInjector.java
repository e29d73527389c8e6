package app.wallet.network;

import app.wallet.network.AssetNetworkDialogFragment;

/**
 * The fragment component implements this for AssetNetworkDialogFragment, which has no members to inject.
 */
public interface WalletNetworkSelectInjector {
    void injectAssetNetworkDialogFragment(AssetNetworkDialogFragment fragment);
}
