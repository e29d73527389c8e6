/*
 * Static factory that builds a P2pRemoteDataSourceImpl from the socket and API given; each call
 * returns a fresh instance and nothing is cached.
 */
package app.p2p;

import inject.AuthSupplier;

import app.api.P2pApi;
import app.socket.OpenOrderSocket;

public final class RepositoryFactory implements AuthSupplier {

    public static P2pRemoteDataSourceImpl create(OpenOrderSocket socket, P2pApi api) {
        return new P2pRemoteDataSourceImpl(socket, api);
    }
}
