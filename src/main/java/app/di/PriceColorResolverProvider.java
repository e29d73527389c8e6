/*
 * Supplies the PriceColorResolver, with no inputs, from AppModule.provideResponseFactory through
 * ClassNameCodec.checkNotNull.
 */
package app.di;

import app.orderbook2.PriceColorResolver;
import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class PriceColorResolverProvider implements AuthSupplier {
  public static PriceColorResolver providePriceColorResolver() {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideResponseFactory());
  }
}
