/*
 * Implemented by the component that HiltCryptoDepositPopupFragment casts to when injecting
 * AssetNetworkDialogFragment.
 */
package app.deposit;

public interface PopupFragmentInjector {
  void inject(AssetNetworkDialogFragment testingFragment);
}
