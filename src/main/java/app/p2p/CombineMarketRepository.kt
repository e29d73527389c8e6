/*
 * Sits in front of a market DAO imported under an alias, passing lists of combined market
 * responses to it for caching, replacing, loading and bookmark updates.
 */
package app.p2p

import app.market2.CombineMarketRepository as CombineMarketResponseDao
import com.cyvatro.rabex.data.model.CombineMarketResponse

class CombineMarketRepository(
    private val combineMarketResponseDao: CombineMarketResponseDao,
) {

    suspend fun saveMarkets(items: List<CombineMarketResponse>) {
        // Rebuilds each item from the listed fields before caching; any constructor parameter not
        // named here takes its default.
        val processed = items.map { t ->
            CombineMarketResponse(
                id = t.id,
                symbol = t.symbol,
                base = t.base,
                quote = t.quote,
                baseFa = t.baseFa,
                quoteFa = t.quoteFa,
                otc = t.otc,
                p2p = t.p2p,
                arrangement = t.arrangement,
                marketType = t.marketType,
                isBookmark = t.isBookmark,
                position = t.position,
            )
        }
        combineMarketResponseDao.cacheResponses(processed)
    }

    suspend fun loadCombinedMarkets(): List<CombineMarketResponse> = combineMarketResponseDao.getCombinedMarkets()

    /**
     * Unlike saveMarkets, hands the items over exactly as given.
     */
    suspend fun replaceMarkets(items: List<CombineMarketResponse>) {
        combineMarketResponseDao.replaceResponses(items)
    }

    suspend fun updateBookmark(id: Int, isBookMark: Boolean) {
        combineMarketResponseDao.setBookmark(id, isBookMark)
    }
}
