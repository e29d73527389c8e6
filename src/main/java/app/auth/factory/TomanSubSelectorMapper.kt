/*
 * Extracts the sub-selectors of the TMN selector as a flat list sorted by order. The responses are
 * first filtered by symbol, and only the first match is read. Its sub-selectors that have market
 * info are converted the same way as in SelectorListMapper, then sorted with the nested
 * comparator.
 */
package app.auth.factory

import com.cyvatro.rabex.data.model.BaseAssetInfo
import com.cyvatro.rabex.data.model.QuoteAssetInfo
import com.cyvatro.rabex.data.model.SelectorResponse
import com.cyvatro.rabex.data.model.SubSelector

object TomanSubSelectorMapper : Function1<List<SelectorResponse>, List<SubSelector>> {

    override fun invoke(it: List<SelectorResponse>): List<SubSelector> {
        // Keeps every response whose symbol is exactly "TMN", preserving order. Duplicates are
        // kept, but only the first is used below.
        val list: List<SelectorResponse> = buildList {
            for (i in it) {
                if (i.symbol == "TMN")  add(i)
            }
        }
        // If no response matched, list[0] throws IndexOutOfBoundsException rather than returning
        // an empty list.
        return with(list[0]) {

                // A TMN selector with null subSelectors yields an empty list.
                if (subSelectors != null) {

                    subSelectors
                        .mapNotNull {
                            // mapNotNull drops entries with null marketInfo before sorting.
                            it.marketInfo?.let { info ->
                                SubSelector(
                                    id = it.id.toLong(),
                                    enName = it.nameEn,
                                    faName = it.nameFa,
                                    symbol = it.symbol,
                                    logo = it.logo,
                                    order = it.order,
                                    refSymbol = info.refSymbol,
                                    market = it.market,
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
                                )
                            }
                        }.sortedWith(SubSelectorOrderComparator())
                } else {
                    listOf()
                }
            }
        }
     /**
      * Orders sub-selectors by ascending order. sortedWith is stable, so equal orders keep their
      * input order: orders 3, 1, 3 sort to 1, 3, 3, with the two 3s unchanged relative to each
      * other.
      */
     class SubSelectorOrderComparator : Comparator<SubSelector> {
        override fun compare(o1: SubSelector, o2: SubSelector): Int {
            return compareValues(o1.order, o2.order)
        }
    }
}
