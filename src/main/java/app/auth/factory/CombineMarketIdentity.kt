/*
 * Identity mapper returning the combined-market response list unchanged, for callers that require
 * a mapping function.
 */
package app.auth.factory

import com.cyvatro.rabex.data.model.CombineMarketResponse

object CombineMarketIdentity : Function1<List<CombineMarketResponse>, List<CombineMarketResponse>> {

    override fun invoke(it: List<CombineMarketResponse>): List<CombineMarketResponse> {
        return it
    }
}
