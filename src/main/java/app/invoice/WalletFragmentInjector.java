/*
 * Declares the injection entry point for InvoiceCryptoWithdrawListFragment.
 */
package app.invoice;

/**
 * HiltWalletFragmentBase casts the generated component to this interface.
 */
public interface WalletFragmentInjector {
  void injectWalletFragment(InvoiceCryptoWithdrawListFragment fragment);
}
