/*
 * Turns each P2pMarketResponse emitted by the view model's market flow into the fragment's spinner
 * adapter. Row 0 is the localized all title, and each market follows as marketBaseFa and
 * marketQuoteFa joined by a slash, so row n matches marketList[n - 1] in the fragment's selection
 * listener.
 */
package app.orderfilter

import android.widget.ArrayAdapter
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.p2p.P2pMarketResponse
import kotlinx.coroutines.flow.FlowCollector

class MarketListCollector(
    private val fragment: FilterHistoryOrdersBottomSheet,
) : FlowCollector<P2pMarketResponse> {
    override suspend fun emit(value: P2pMarketResponse) {
        populateMarkets(value)
    }

    private fun populateMarkets(response: P2pMarketResponse) {
        val marketList = emptyList<String>().toMutableList()
        marketList.add(fragment.resources.getString(R.string.title_all))
        response.marketList.forEach {
            marketList.add("${it.marketBaseFa} / ${it.marketQuoteFa}")
        }
        val adapter =
            ArrayAdapter(
                fragment.requireContext(),
                R.layout.simple_spinner_item,
                marketList,
            )
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
        // Requires the fragment's view to exist, since requireBinding throws once the binding is
        // cleared.
        fragment.requireBinding.marketSpinner.adapter = adapter
    }
}
