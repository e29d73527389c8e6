package app.model.trade

import com.cyvatro.rabex.data.model.TierResponse

/** The user level catalogue: one entry per tier, empty until it has loaded. */
data class TradeStatus(
    val tiers: List<TierResponse> = emptyList()
)
