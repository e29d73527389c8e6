/*
 * Builds the Selector tree from raw selector responses. Each top-level entry becomes a Selector
 * whose children are SubSelectors carrying base and quote asset trading info. Entries are filtered
 * at two levels, and numeric fields are converted along the way with no exception handling, so a
 * failing conversion escapes invoke. Input order is kept at both levels; nothing is sorted here.
 */
package app.auth.factory

import com.cyvatro.rabex.data.model.BaseAssetInfo
import com.cyvatro.rabex.data.model.QuoteAssetInfo
import com.cyvatro.rabex.data.model.Selector
import com.cyvatro.rabex.data.model.SelectorResponse
import com.cyvatro.rabex.data.model.SubSelector

object SelectorListMapper : Function1<List<SelectorResponse>, List<Selector>> {

    override fun invoke(it: List<SelectorResponse>): List<Selector> {
        // The builder collects Selectors in the same order as the responses arrive.
        return buildList<Selector> {
            for (it in it) {
                // A response with null subSelectors yields null and is left out, so three
                // responses with one lacking sub-selectors give two Selectors.
                val mainSelector = with(it) {
                    (if (subSelectors != null) Selector(
                        id = id.toLong(),
                        enName = nameEn,
                        faName = nameFa,
                        symbol = symbol,
                        logo = logo,
                        order = order,
                        subSelector = buildList {
                            for (subSelector in subSelectors) {
                                // Values from marketInfo fill both asset records. Limits become
                                // Double and tick becomes Int, and the base side also carries
                                // status, descriptions and visibility flags.
                                val x = with(subSelector) {
                                    // Copied to a local so the null check smart-casts for the
                                    // block below.
                                    val info = marketInfo
                                    // Sub-selectors without marketInfo are dropped, so a Selector
                                    // can end up with an empty subSelector list.
                                    if (info != null) SubSelector(
                                        id = id.toLong(),
                                        enName = nameEn,
                                        faName = nameFa,
                                        symbol = symbol,
                                        logo = logo,
                                        order = order,
                                        refSymbol = info.refSymbol,
                                        market = market,
                                        baseAssetInfo = BaseAssetInfo(
                                            buyStatus = info.buyStatus,
                                            sellStatus = info.sellStatus,
                                            name = info.base,
                                            buyDescription = info.buyDesc,
                                            sellDescription = info.sellDesc,
                                            minSell = info.minSell.toDouble(),
                                            maxSell = info.maxSell.toDouble(),
                                            minBuy = info.minBuy.toDouble(),
                                            maxBuy = info.maxBuy.toDouble(),
                                            tick = info.tick.toInt(),
                                            precision = info.basePrecision,
                                            defaultValue = info.defaultBaseValue,
                                            sellVisibility = info.sellVisibility,
                                            buyVisibility = info.buyVisibility,
                                        ),
                                        quoteAssetInfo = QuoteAssetInfo(
                                            name = info.quote,
                                            precision = info.quotePrecision,
                                            defaultValue = info.defaultQuoteValue
                                        )
                                    ) else null
                                }
                                if (x != null) add(x)
                            }
                        }
                    ) else null)
                }
                if (mainSelector != null) add(mainSelector)
            }
        }
    }
}
