/*
 * Hands the order body unchanged to P2pMarketRepository.placeLanvoNia and returns whatever that
 * suspending call returns.
 */
package p2pdomain

import com.cyvatro.rabex.data.model.p2p.LanvoNiaBody
import app.p2p.P2pMarketRepository

/**
 * Places a P2P order.
 */
class InitLanvoNiaUseCase(private val repository: P2pMarketRepository) {
    suspend operator fun invoke(lanvoNiaBody: LanvoNiaBody) = repository.placeLanvoNia(lanvoNiaBody)
}
