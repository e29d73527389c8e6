/*
 * Declares suspending calls that read combined market responses, replace or cache them, and set a
 * bookmark flag by id.
 */
package app.market2

import com.cyvatro.rabex.data.model.CombineMarketResponse

interface CombineMarketRepository {
    suspend fun getCombinedMarkets(): List<CombineMarketResponse>
    suspend fun replaceResponses(responses: List<CombineMarketResponse>)
    suspend fun cacheResponses(responses: List<CombineMarketResponse>)
    suspend fun setBookmark(id: Int, isBookmark: Boolean)
}
