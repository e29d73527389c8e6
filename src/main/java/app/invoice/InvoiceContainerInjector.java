/*
 * Declares the injection entry point for InvoiceContainerFragment.
 */
package app.invoice;

import com.cyvatro.rabex.ui.nav.wallet.invoice.InvoiceContainerFragment;

/**
 * HiltInvoiceContainerBase casts the generated component to this interface.
 */
public interface InvoiceContainerInjector {
  void injectInvoiceContainer(InvoiceContainerFragment fragment);
}
