/*
 * Holds the market repository as a public property and nothing else.
 */
package app.market.usecase

import app.auth.factory.MarketRepository

class MarketRepositoryHolder(repository: MarketRepository) {
    val repository = repository
}
