/*
 * Loads the combined market list by passing the call straight to the P2P market repository.
 */
package torterex

import app.p2p.P2pMarketRepository
import com.cyvatro.rabex.data.model.CombineMarketResponse

class GetCombinedMarketsUseCase(private val p2pRepository: P2pMarketRepository) {

    suspend operator fun invoke(): List<CombineMarketResponse> {
        return p2pRepository.getCombinedMarkets()
    }
}
