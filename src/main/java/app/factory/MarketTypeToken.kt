package app.factory

import com.cyvatro.rabex.data.model.p2p.Market
import com.google.gson.reflect.TypeToken

/**
 * Carries Market as the type that getSelectedMarket passes to Gson().fromJson.
 */
class MarketTypeToken : TypeToken<Market>()
