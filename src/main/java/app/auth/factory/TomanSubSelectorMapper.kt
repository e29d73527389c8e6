package app.auth.factory

import com.cyvatro.rabex.data.model.BaseAssetInfo
import com.cyvatro.rabex.data.model.QuoteAssetInfo
import com.cyvatro.rabex.data.model.SelectorResponse
import com.cyvatro.rabex.data.model.SubSelector

/**
 * Maps only the sub-selectors of the selector with symbol "TMN", sorted by order.
 */
object TomanSubSelectorMapper : Function1<List<SelectorResponse>, List<SubSelector>> {

    override fun invoke(it: List<SelectorResponse>): List<SubSelector> {
        val list: List<SelectorResponse> = buildList {
            for (i in it) {
                if (i.symbol == "TMN")  add(i)
            }
        }
        // Throws IndexOutOfBoundsException when no selector has symbol "TMN", including on an
        // empty response. If several match, only the first is used.
        return with(list[0]) {

                // A null subSelectors gives an empty list instead of an error.
                if (subSelectors != null) {

                    subSelectors
                        .mapNotNull {
                            // Entries without marketInfo are dropped before sorting. The field
                            // mapping matches SelectorListMapper.
                            it.marketInfo?.let { info ->
                                SubSelector(
                                    id = it.id.toLong(),
                                    nameEN = it.nameEn,
                                    nameFa = it.nameFa,
                                    symbol = it.symbol,
                                    logo = it.logo,
                                    order = it.order,
                                    refSymbol = info.refSymbol,
                                    market = it.market,
                                    baseAssetInfo = BaseAssetInfo(
                                        isAssetBuyable = info.buyStatus,
                                        isAssetSellable = info.sellStatus,
                                        assetName = info.base,
                                        buyWarningText = info.buyDesc,
                                        sellWarningText = info.sellDesc,
                                        minSellAmount = info.minSell.toDouble(),
                                        maxSellAmount = info.maxSell.toDouble(),
                                        minBuyAmount = info.minBuy.toDouble(),
                                        maxBuyAmount = info.maxBuy.toDouble(),
                                        precision = info.tick.toInt(),
                                        amountPrecision = info.basePrecision,
                                        defaultAmountValue = info.defaultBaseValue,
                                        baseSellFee = info.sellVisibility,
                                        baseBuyFee = info.buyVisibility,
                                    ),
                                    quoteAssetInfo = QuoteAssetInfo(
                                        assetName = info.quote,
                                        amountPrecision = info.quotePrecision,
                                        defaultAmountValue = info.defaultQuoteValue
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
      * Sorts ascending by order. compareValues puts null before any value, and sortedWith is
      * stable, so equal orders keep the response order.
      */
     class SubSelectorOrderComparator : Comparator<SubSelector> {
        override fun compare(o1: SubSelector, o2: SubSelector): Int {
            return compareValues(o1.order, o2.order)
        }
    }
}
