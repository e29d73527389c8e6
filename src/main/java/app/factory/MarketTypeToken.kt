package app.factory

import com.cyvatro.rabex.data.model.p2p.Market
import qd.b_2

/**
 * Carries Market as the type that getSelectedMarket passes to e_2().k.
 */
class MarketTypeToken : b_2<Market>()
