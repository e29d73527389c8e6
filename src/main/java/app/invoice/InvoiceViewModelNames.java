package app.invoice;

public final class InvoiceViewModelNames {

  /**
   * @return The view model's fully qualified class name.
   */
  public static String getViewModelClassName() {
      // InvoiceViewModelKey encodes this string, so renaming the class needs this updated.
      return "com.cyvatro.rabex.ui.nav.wallet.invoice.InvoiceViewModel";
  }

}
