package app.wallet.network;

import com.cyvatro.rabex.ui.nav.wallet.crypto.BarcodeScannerFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectBarcodeScannerFragment on it for BarcodeScannerFragment.
 */
public interface WalletNetworkInjector {
    void injectBarcodeScannerFragment(BarcodeScannerFragment fragment);
}
