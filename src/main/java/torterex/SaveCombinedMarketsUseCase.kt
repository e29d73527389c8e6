/*
 * Saves a combined market list by passing it unchanged to the repository's save call.
 */
package torterex

import app.p2p.P2pMarketRepository
import com.cyvatro.rabex.data.model.CombineMarketResponse

class SaveCombinedMarketsUseCase(private val p2pRepository: P2pMarketRepository) {

    suspend fun saveMarkets(list: List<CombineMarketResponse>) {
        p2pRepository.saveCombinedMarkets(list)
    }
}
