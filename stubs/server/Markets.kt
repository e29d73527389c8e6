// Stand-in for the exchange's server: markets, prices, tickers and candles, P2P orders (listed until
// cancelled; market orders fill at once at the last price, no matching engine) and OTC trades that move
// balances at the quoted price.
package standin

import java.math.BigDecimal
import java.math.RoundingMode
import okhttp3.mockwebserver.MockResponse

internal const val NEW = "ORDER_STATUS_NEW"

internal class Market(m: Map<*, *>) {
    val id = (m["id"] as Number).toInt()
    val base = m["base"] as String
    val quote = m["quote"] as String
    val symbol = base + quote
    val basePrecision = (m["basePrecision"] as Number).toInt()
    val quotePrecision = (m["quotePrecision"] as Number).toInt()
    val min = m["min"] as String
    val max = m["max"] as String
    val arrangement = (m["arrangement"] as Number).toInt()
    var price = BigDecimal(m["price"] as String)

    /** Trades, oldest first: (time, price, quantity); the seed price stands as the first point. */
    val trades = mutableListOf(Triple(now(), price, BigDecimal.ZERO))

    fun day() = trades.filter { it.first > now() - 86_400_000L }
    fun open(): BigDecimal = trades.lastOrNull { it.first <= now() - 86_400_000L }?.second ?: trades.first().second
    fun change(): String = percent(open(), price)
    fun volume(): BigDecimal = day().fold(BigDecimal.ZERO) { a, t -> a + t.third }
    fun total(): BigDecimal = day().fold(BigDecimal.ZERO) { a, t -> a + t.second * t.third }.down(quotePrecision)
    fun otcBuy(spread: BigDecimal): BigDecimal = (price * (BigDecimal.ONE + spread)).up(quotePrecision)
    fun otcSell(spread: BigDecimal): BigDecimal = (price * (BigDecimal.ONE - spread)).down(quotePrecision)
    /** A limit given in the quote asset, as an amount of the base asset at the current price (the OTC forms compare that). */
    fun inBase(limit: String): String = money(BigDecimal(limit).divide(price, basePrecision, java.math.RoundingMode.UP))
}

internal fun percent(from: BigDecimal, to: BigDecimal): String =
    ((to - from) * BigDecimal(100)).divide(from, 2, RoundingMode.HALF_UP).toPlainString()

internal class Order(val id: String, val user: User, val market: Market, val side: String, val type: String,
                     val price: BigDecimal, val qty: BigDecimal) {
    var status = NEW
    var executed: BigDecimal = BigDecimal.ZERO
    var cumQuote: BigDecimal = BigDecimal.ZERO
    val time = now()
    var updated = time
    var fills = listOf<Map<String, Any?>>()
    /** The order's worth in the quote asset, which a buy order holds while it is open. */
    val quoteQty: BigDecimal = (price * qty).up(market.quotePrecision)

    fun row(): Map<String, Any?> = mapOf(
        "invoiceId" to id, "clientId" to id, "symbol" to market.symbol, "base" to market.base, "quote" to market.quote,
        "side" to side, "type" to type, "status" to status, "timeInForce" to "GTC", "price" to money(price),
        "origQty" to money(qty), "origQuoteQty" to money(quoteQty),
        "executedQty" to money(executed), "cummulativeQuoteQty" to money(cumQuote),
        "avgPrice" to if (executed.signum() == 0) "0" else money(cumQuote.divide(executed, market.quotePrecision, RoundingMode.HALF_UP)),
        "fills" to fills, "transactTime" to (time / 1000).toString(), "updateTime" to (updated / 1000).toString(),
    )
}

internal fun ExchangeServer.marketRoutes() {
    val s = state

    on("GET", "market/conf/v2/list", OPEN) {
        s.markets.map { m ->
            mapOf("id" to m.id, "symbol" to m.symbol, "base" to m.base, "quote" to m.quote, "baseFa" to s.faName(m.base),
                "quoteFa" to s.faName(m.quote), "otc" to s.marketJson(m, true), "p2p" to s.marketJson(m, false),
                "arrangement" to m.arrangement)
        }
    }
    on("POST", "market/p2p/v2/filter", OPEN) { mapOf("p2ps" to s.markets.map { s.marketJson(it, false) }, "isLoading" to false) }
    // A selector per asset that can be paid: toman, and each crypto traded against another crypto; its sub-selectors
    // are the assets it trades with, each by their market.
    on("GET", "market/selectors", OPEN) {
        val paid = s.assets.map { it["symbol"] as String }.filter { a -> s.markets.any { a == it.quote || (it.quote != "TMN" && a == it.base) } }
        paid.map { symbol ->
            val asset = s.asset(symbol)
            mapOf("id" to text(asset["order"]), "NameEn" to asset["nameEn"], "NameFa" to asset["nameFa"], "symbol" to symbol,
                "logo" to "", "order" to (asset["order"] as Number).toInt(),
                "SubSelector" to s.markets.filter { symbol == it.quote || symbol == it.base }.map { m ->
                    val other = s.asset(if (symbol == m.base) m.quote else m.base)
                    mapOf("id" to m.id.toString(), "nameEn" to other["nameEn"], "nameFa" to other["nameFa"], "symbol" to other["symbol"],
                        "logo" to "", "selectorId" to text(asset["order"]), "order" to m.arrangement, "Market" to m.symbol,
                        "MarketInfo" to mapOf("BuyStatus" to true, "SellStatus" to true, "Quote" to m.quote, "Base" to m.base,
                            "BuyDesc" to "", "SellDesc" to "", "MinSell" to m.inBase(m.min), "MaxSell" to m.inBase(m.max), "MinBuy" to m.inBase(m.min),
                            "MaxBuy" to m.inBase(m.max), "Tick" to m.quotePrecision.toString(), "Category" to "crypto",
                            "BasePrecision" to m.basePrecision, "QuotePrecision" to m.quotePrecision,
                            "DefaultQuoteValue" to "", "DefaultBaseValue" to "", "SellVisibility" to true,
                            "BuyVisibility" to true, "RefSymbol" to m.base + "USDT"))
                })
        }
    }
    on("GET", "market/otc/ticker", OPEN) { s.klines() }
    on("POST", "market/get-prices", OPEN) {
        s.markets.map { m ->
            mapOf("market" to m.symbol, "price" to money(m.price), "time" to now().toString(),
                "sellPrice" to money(m.otcSell(s.otcSpread)), "buyPrice" to money(m.otcBuy(s.otcSpread)),
                "realPrice" to money(s.usd(m.base)))
        }
    }
    on("GET", "market/market-status", OPEN) { s.seed["otcStatus"] }
    on("GET", "market/otc/kline", OPEN) { c ->
        val symbol = c.query("symbol")?.uppercase() ?: throw Fail(400, "symbol is required")
        // The home chart asks by RefSymbol, the base against USDT: where no such market is, the toman one is drawn in USDT.
        val m = s.markets.firstOrNull { it.symbol == symbol } ?: s.market(symbol.removeSuffix("USDT"), "TMN")
        val per = if (m.symbol == symbol) BigDecimal.ONE else s.market("USDT", "TMN").price
        // The interval comes as INTERVAL_5m.
        s.candles(m, c.query("interval")?.substringAfterLast('_') ?: "1h", c.query("limit")?.toIntOrNull() ?: 100, per)
    }
    on("GET", "market/p2p/ticker", OPEN) { s.markets.map { s.ticker(it) } }
    on("GET", "market/p2p/depth", OPEN) { c -> s.depth(s.market(c.query("symbol") ?: ""), 50) }
    on("GET", "market/p2p/aggTrades", OPEN) { c ->
        s.market(c.query("symbol") ?: "").trades.drop(1).asReversed().take(100).map {
            mapOf("time" to (it.first / 1000).toString(), "price" to money(it.second), "quantity" to money(it.third))
        }
    }

    on("POST", "financial-coordinator/p2p/order/init") { c ->
        val m = s.market(c.str("base"), c.str("quote"))
        // side 1 buys the base and 2 sells it; Type 1 is a market order, any other a limit order.
        val side = if (c.int("side") == 2) "ORDER_SIDE_SELL" else "ORDER_SIDE_BUY"
        val isMarket = c.int("Type") == 1
        val price = if (isMarket) m.price else c.amount("price")
        val qty = (if (c.opt("quantity") != null) c.amount("quantity") else c.amount("quoteOrderQty")
            .divide(price, m.basePrecision, RoundingMode.DOWN)).down(m.basePrecision)
        if (qty.signum() <= 0) throw Fail(400, "the amount is too small")
        s.place(c.user, m, side, isMarket, price, qty).row()
    }
    on("POST", "financial-coordinator/p2p/order/cancel") { c ->
        val groups = (c.body["data"] as? List<*>)?.map { it as Map<*, *> } ?: throw Fail(400, "data is required")
        val result = groups.map { g ->
            val ids = (g["idList"] as? List<*>).orEmpty().map { text(it) }
            val cancelled = s.orders.filter { it.user == c.user && it.status == NEW && it.id in ids }
            cancelled.forEach { o ->
                o.status = "ORDER_STATUS_CANCELLED"
                o.updated = now()
                if (o.side == "ORDER_SIDE_BUY") o.user.unlock(o.market.quote, o.quoteQty)
                else o.user.unlock(o.market.base, o.qty)
                s.streams.orderChanged(o)
                s.streams.depthChanged(o.market)
            }
            mapOf("symbol" to (g["symbol"] ?: ""), "orders" to cancelled.map { it.row() })
        }
        if (result.all { (it["orders"] as List<*>).isEmpty() }) throw Fail(400, "no open order has these ids")
        result
    }
    on("GET", "financial-coordinator/p2p/order/open/{page}/{pageLimit}") { c ->
        val rows = s.userOrders(c.user, c.query("side"), c.query("symbol")).filter { it.status == NEW }.map { it.row() }
        page(rows, c.params.getValue("page").toInt(), c.params.getValue("pageLimit").toInt())
    }
    on("POST", "financial-coordinator/p2p/order/history") { c ->
        fun ms(key: String) = c.opt(key)?.toLongOrNull()?.let { if (it < 100_000_000_000L) it * 1000 else it }
        val floor = ms("transactTimeFloor") ?: 0L
        val ceil = ms("transactTimeCeil") ?: Long.MAX_VALUE
        val rows = s.userOrders(c.user, c.opt("side"), c.opt("symbol"))
            .filter { it.status != NEW && it.time in floor..ceil }.map { it.row() }
        c.page(rows, "pageLimit", 10)
    }

    on("POST", "financial-coordinator/otc/order/init") { c ->
        val m = s.market(c.str("base"), c.str("quote"))
        // side 2 buys the base (the app's payBy 2, paying with the quote), 1 sells it.
        val buy = when (c.int("side")) { 2 -> true; 1 -> false; else -> throw Fail(400, "side must be 1 or 2") }
        val price = if (buy) m.otcBuy(s.otcSpread) else m.otcSell(s.otcSpread)
        val qty = if (c.opt("qty") != null) c.amount("qty").down(m.basePrecision)
        else c.amount("quote_qty").divide(price, m.basePrecision, RoundingMode.DOWN)
        if (qty.signum() <= 0) throw Fail(400, "the amount is too small")
        val quoteQty = (price * qty).down(m.quotePrecision)
        val fee = BigDecimal(text(s.tier(c.user)["otcPercentage"])).divide(BigDecimal(100))
        val paid = if (buy) m.quote else m.base
        val paidQty = if (buy) quoteQty else qty
        val got = if (buy) m.base else m.quote
        val gotQty = if (buy) qty else quoteQty
        val feeQty = (gotQty * fee).up(if (buy) m.basePrecision else m.quotePrecision)
        c.user.debit(paid, paidQty)
        c.user.credit(got, gotQty - feeQty)
        c.user.volume += s.toman(m.quote, quoteQty)
        val invoice = "OTC" + s.nextId()
        c.user.otcTrades += mapOf("id" to s.nextId(), "maker" to c.user.id, "makerWarehouse" to c.user.id,
            "makerAsset" to paid, "makerAssetFa" to s.faName(paid), "makerQty" to money(paidQty),
            "takerAsset" to got, "takerAssetFa" to s.faName(got), "takerQty" to money(gotQty - feeQty),
            "side" to if (buy) "ORDER_SIDE_BUY" else "ORDER_SIDE_SELL", "base" to m.base, "quote" to m.quote,
            "price" to money(price), "status" to "STATUS_COMPLETED", "invoiceNumber" to invoice, "created" to iso(now()),
            "filled" to iso(now()), "makerFeeAsset" to got, "makerFeeQty" to money(feeQty))
        s.referralShare(c.user, got, feeQty)
        mapOf("invoiceNumber" to invoice, "symbol" to m.symbol, "base" to m.base, "quote" to m.quote, "price" to money(price),
            "executedQty" to money(qty), "cumulativeQuoteQty" to money(quoteQty), "status" to "STATUS_COMPLETED",
            "feeQty" to money(feeQty))
    }
}

/** An order placed by a user: a market order fills at once at the last price, a limit order is held open. */
internal fun State.place(u: User, m: Market, side: String, isMarket: Boolean, price: BigDecimal, qty: BigDecimal): Order {
    val order = Order(nextId(), u, m, side, if (isMarket) "ORDER_TYPE_MARKET" else "ORDER_TYPE_LIMIT", price, qty)
    val quoteQty = order.quoteQty
    if (isMarket) {
        val fee = BigDecimal(text(tier(u)["p2pPercentage"])).divide(BigDecimal(100))
        val feeAsset = if (side == "ORDER_SIDE_BUY") m.base else m.quote
        val commission: BigDecimal
        if (side == "ORDER_SIDE_BUY") {
            u.debit(m.quote, quoteQty)
            commission = (qty * fee).up(m.basePrecision)
            u.credit(m.base, qty - commission)
        } else {
            u.debit(m.base, qty)
            commission = (quoteQty * fee).up(m.quotePrecision)
            u.credit(m.quote, quoteQty - commission)
        }
        order.status = "ORDER_STATUS_FILLED"
        order.executed = qty
        order.cumQuote = quoteQty
        order.fills = listOf(mapOf("commission" to money(commission), "commissionAsset" to feeAsset,
            "price" to money(price), "qty" to money(qty), "transactTime" to (order.time / 1000).toString(), "isMaker" to false))
        u.volume += toman(m.quote, quoteQty)
        orders += order
        trade(m, price, qty)
    } else {
        if (side == "ORDER_SIDE_BUY") u.lock(m.quote, quoteQty) else u.lock(m.base, qty)
        orders += order
        streams.depthChanged(m)
    }
    streams.orderChanged(order)
    return order
}

/** The referrer's part of a fee (the group's ReferralPercentage), paid to the referrer and listed as income. */
private fun State.referralShare(u: User, asset: String, fee: BigDecimal) {
    val referrer = users.values.firstOrNull { u.referrer.isNotEmpty() && it.referralCode == u.referrer } ?: return
    val share = (fee * BigDecimal((seed["group"] as Map<*, *>)["ReferralPercentage"] as String)).divide(BigDecimal(100))
    if (share.signum() == 0) return
    referrer.credit(asset, share)
    referrer.incomes += mapOf("id" to nextId(), "user" to referrer.id, "userWarehouse" to referrer.id,
        "quantity" to money(share), "asset" to asset, "created" to iso(now()), "updated" to iso(now()), "type" to "TYPE_REFERRAL")
}

private fun State.userOrders(u: User, side: String?, symbol: String?) = orders.filter {
    it.user == u && (side.isNullOrEmpty() || it.side == side) && (symbol.isNullOrEmpty() || it.market.symbol.equals(symbol, true))
}.asReversed()

/** A market trade at a price: recorded, and sent to the trade, ticker and price streams. */
internal fun State.trade(m: Market, price: BigDecimal, qty: BigDecimal) {
    m.price = price
    m.trades += Triple(now(), price, qty)
    streams.traded(m, m.trades.last())
    streams.priceChanged(m)
}

internal fun State.marketJson(m: Market, otc: Boolean): Map<String, Any?> = mapOf(
    "id" to m.id, "symbol" to m.symbol, "marketId" to m.id, "marketSymbol" to m.symbol, "marketBase" to m.base,
    "marketQuote" to m.quote, "marketBaseFa" to faName(m.base), "marketQuoteFa" to faName(m.quote),
    "status" to "MARKET_STATUS_ACTIVE", "min" to m.min, "max" to m.max, "minNotional" to m.min,
    "tick" to BigDecimal.ONE.movePointLeft(m.quotePrecision).toDouble(), "basePrecision" to m.basePrecision,
    "quotePrecision" to m.quotePrecision, "pricePrecision" to m.quotePrecision, "arrangement" to m.arrangement,
    "commissionPercentage" to (tierPercent(if (otc) "otcPercentage" else "p2pPercentage")),
    "buyPrice" to money(if (otc) m.otcBuy(otcSpread) else m.price), "sellPrice" to money(if (otc) m.otcSell(otcSpread) else m.price),
    "price" to money(m.price), "priceChange" to m.change(), "volume" to money(m.volume()), "total" to money(m.total()),
    "rabexChartStatus" to "P2P_STATUS_OPEN",
)

private fun State.tierPercent(key: String) = ((seed["tiers"] as List<*>).first() as Map<*, *>)[key]

/** OTC prices in the kline-stream shape (KlineResponse). */
internal fun State.klines() = markets.map { m ->
    // The event time in seconds, as the landing screen shows it.
    mapOf("E" to (now() / 1000).toString(), "s" to m.symbol, "R" to money(usd(m.base)), "p" to m.change(),
        "B" to money(m.otcBuy(otcSpread)), "S" to money(m.otcSell(otcSpread)), "L" to money(usd(m.base)))
}

/** 24-hour statistics of a P2P market (TickerResponseItem). */
internal fun State.ticker(m: Market): Map<String, Any?> {
    val prices = m.day().map { it.second } + m.price
    return mapOf("symbol" to m.symbol, "open" to money(m.open()), "close" to money(m.price), "high" to money(prices.max()),
        "low" to money(prices.min()), "change" to m.change(), "volume" to money(m.volume()), "total" to money(m.total()),
        "universal" to money(usd(m.base)), "time" to now().toString())
}

/** Candles of the last `limit` intervals, from the trades (the price carries over empty intervals). */
private fun State.candles(m: Market, interval: String, limit: Int, per: BigDecimal): List<Map<String, Any?>> {
    fun price(p: BigDecimal) = money(p.divide(per, 8, RoundingMode.HALF_UP))
    val unit = mapOf('m' to 60_000L, 'h' to 3_600_000L, 'd' to 86_400_000L, 'w' to 604_800_000L)
    val step = (interval.dropLast(1).toLongOrNull() ?: 1) * (unit[interval.lastOrNull()] ?: 3_600_000L)
    val end = now() / step * step + step
    return (limit downTo 1).map { i ->
        val from = end - i * step
        val inside = m.trades.filter { it.first >= from && it.first < from + step }
        val open = m.trades.lastOrNull { it.first < from }?.second ?: m.trades.first().second
        val prices = listOf(open) + inside.map { it.second }
        val volume = inside.fold(BigDecimal.ZERO) { a, t -> a + t.third }
        mapOf("symbol" to m.symbol, "time" to from.toString(), "open" to price(open), "close" to price(prices.last()),
            "high" to price(prices.max()), "low" to price(prices.min()), "volume" to money(volume),
            "total" to price(inside.fold(BigDecimal.ZERO) { a, t -> a + t.second * t.third }),
            "change" to percent(open, prices.last()), "universal" to money(usd(m.base)))
    }
}

/** A market's chart page: its hourly candles of the last day. */
internal fun State.chartPage(symbol: String): MockResponse {
    val m = markets.firstOrNull { it.symbol.equals(symbol, true) } ?: return envelope(404, "unknown market", null)
    val rows = candles(m, "1h", 24, BigDecimal.ONE).joinToString("") { "<tr><td>${it["time"]}</td><td>${it["open"]}</td><td>${it["close"]}</td></tr>" }
    return MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body><h1>${m.symbol}</h1><table>$rows</table></body></html>")
}

/** The book of open limit orders, by price: asks from the lowest, bids from the highest. */
internal fun State.depth(m: Market, limit: Int): Map<String, Any?> {
    val open = orders.filter { it.market == m && it.status == NEW }
    fun levels(side: String, descending: Boolean) = open.filter { it.side == side }.groupBy { it.price }
        .mapValues { e -> e.value.fold(BigDecimal.ZERO) { a, o -> a + o.qty - o.executed } }
        .toSortedMap(if (descending) reverseOrder() else naturalOrder()).entries.take(limit)
        .map { mapOf("price" to money(it.key), "amount" to money(it.value), "total" to money(it.key * it.value), "detail" to emptyList<Any>()) }
    val asks = levels("ORDER_SIDE_SELL", false)
    val bids = levels("ORDER_SIDE_BUY", true)
    fun sum(l: List<Map<String, Any?>>) = money(l.fold(BigDecimal.ZERO) { a, x -> a + BigDecimal(x["amount"] as String) })
    return mapOf("symbol" to m.symbol, "asks" to asks, "bids" to bids, "askQty" to sum(asks), "bidQty" to sum(bids))
}
