/*
 * Builds a MarketRemoteDataSourceImp by passing the given MarketApi and KlineService straight to
 * its constructor.
 */
package app.auth.factory;

import inject.AuthSupplier;

import app.api.MarketApi;

import app.socket.KlineService;

public final class AuthComponentFactory implements AuthSupplier {

    public static MarketRemoteDataSourceImp create(
            MarketApi marketApi,
            KlineService klineService
    ) {
        return new MarketRemoteDataSourceImp(marketApi, klineService);
    }
}
