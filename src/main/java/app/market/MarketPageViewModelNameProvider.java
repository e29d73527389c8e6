/*
 * Returns MarketPageViewModelNames.getViewModelClassName through ClassNameCodec.checkNotNull,
 * taking no inputs.
 */
package app.market;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class MarketPageViewModelNameProvider implements AuthSupplier {
  public static String provideViewModelName() {
    return ClassNameCodec.checkNotNull(MarketPageViewModelNames.getViewModelClassName());
  }
}
