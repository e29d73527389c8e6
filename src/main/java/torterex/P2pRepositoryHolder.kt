/*
 * Holds a P2P market repository privately and exposes no members.
 */
package torterex

import app.p2p.P2pMarketRepository

class P2pRepositoryHolder(private val p2pRepository: P2pMarketRepository)
