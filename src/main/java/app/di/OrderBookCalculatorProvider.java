/*
 * Supplies the OrderBookCalculator, needing no inputs, from AppModule.provideCallAdapterFactory
 * through ClassNameCodec.checkNotNull.
 */
package app.di;

import app.orderbook2.OrderBookCalculator;
import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class OrderBookCalculatorProvider implements AuthSupplier {
  public static OrderBookCalculator provideOrderBookCalculator() {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideCallAdapterFactory());
  }
}
