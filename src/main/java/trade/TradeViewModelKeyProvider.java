/*
 * Produces a key for TradeViewModel by encoding the class name from TradeViewModelNames with
 * ClassNameCodec; each call recomputes it.
 */
package trade;

import inject.AuthSupplier;

import checks.ClassNameCodec;

public final class TradeViewModelKeyProvider implements AuthSupplier {

    public static String getViewModelKey() {
        return ClassNameCodec.encode(TradeViewModelNames.getViewModelClassName());
    }
}
