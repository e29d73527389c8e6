/*
 * Returns the P2pTradeViewModel class name as its key, passed through ClassNameCodec.checkNotNull
 * before it is handed out.
 */
package app.p2p.trade;

import inject.AuthSupplier;

import checks.ClassNameCodec;

public final class P2pTradeViewModelKeyProvider implements AuthSupplier {
  public static String getViewModelKey() {
    return ClassNameCodec.checkNotNull(P2pTradeViewModelClassName.getViewModelClassName());
  }
}
