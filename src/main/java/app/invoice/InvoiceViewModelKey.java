/*
 * Builds a view model key by passing InvoiceViewModelNames' class name through
 * ClassNameCodec.encode.
 */
package app.invoice;

import inject.AuthSupplier;

import checks.ClassNameCodec;

public final class InvoiceViewModelKey implements AuthSupplier {

  /**
   * Returns whatever ClassNameCodec.encode produces for the class name; no result is cached.
   */
  public static String getViewModelKey() {
      return ClassNameCodec.encode(InvoiceViewModelNames.getViewModelClassName());
  }

}
