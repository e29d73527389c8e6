/*
 * Updates the stored combined markets by passing the list unchanged to the repository's update
 * call.
 */
package torterex

import app.p2p.P2pMarketRepository
import com.cyvatro.rabex.data.model.CombineMarketResponse

class UpdateMarketsUseCase(private val p2pRepository: P2pMarketRepository) {

    suspend fun updateMarkets(list: List<CombineMarketResponse>) {
        p2pRepository.updateCombinedMarkets(list)
    }
}
