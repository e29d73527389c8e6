/*
 * Declares the injection entry point for InvoiceWithdrawListFragment.
 */
package app.invoice;

/**
 * HiltListFragmentBase casts the generated component to this interface.
 */
public interface ListFragmentInjector {
  void injectListFragment(InvoiceWithdrawListFragment fragment);
}
