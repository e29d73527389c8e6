// Stand-in for the exchange's server: its WebSocket streams. /stream carries tickers, order books and trades
// by subscription ({"method":"SUBSCRIBE","params":["btctmn@depth"],"id":2}); /ws/v1/ the OTC prices, every second;
// /fc/ws/open-orders a user's open-order changes (the token comes as the "Bearer_<token>" subprotocol).
package standin

import java.math.BigDecimal
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

internal class Streams(private val s: State) {
    private class Conn(val ws: WebSocket, val kind: String, val user: User?) {
        val subs = mutableSetOf<String>()
        var depth = 20
    }

    private val conns = mutableListOf<Conn>()

    /** The OTC prices go out every second, changed or not, as a live feed sends them: a form that starts to listen gets them. */
    private val feed = Executors.newSingleThreadScheduledExecutor { Thread(it, "otc-prices").apply { isDaemon = true } }.apply {
        scheduleAtFixedRate({ synchronized(s) { publish(conns.filter { it.kind == "prices" }) { s.klines() } } }, 1, 1, TimeUnit.SECONDS)
    }

    fun upgrade(path: String, req: RecordedRequest): MockResponse {
        val kind = when {
            path.startsWith("/ws/v1") -> "prices"
            path.startsWith("/fc/") -> "orders"
            else -> "market"
        }
        val token = req.getHeader("Sec-WebSocket-Protocol")?.substringAfter("Bearer_", "")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            var conn: Conn? = null

            override fun onOpen(webSocket: WebSocket, response: Response) {
                synchronized(s) {
                    val c = Conn(webSocket, kind, token?.let { s.sessions[it]?.user })
                    conn = c
                    conns += c
                    if (kind == "prices") c.send(s.klines())
                    if (kind == "orders") snapshot(c, Int.MAX_VALUE)
                }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                synchronized(s) { conn?.let { receive(it, text) } }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
                synchronized(s) { conns.remove(conn) }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                synchronized(s) { conns.remove(conn) }
            }
        })
    }

    /** The streams sent now: the subscriptions, and "orders PHONE" for a user's open-order stream. */
    fun names() = conns.flatMap { c -> c.subs + listOfNotNull(c.user?.let { "${c.kind} ${it.phone}" }) }.toSet()

    fun closeAll() = synchronized(s) {
        feed.shutdownNow()
        conns.forEach { it.ws.close(1001, null) }
        conns.clear()
    }

    private fun receive(c: Conn, text: String) {
        val msg = runCatching { Json.read(text) }.getOrNull()
        if (msg is Double) {
            // A bare number: the depth limit on /stream, the snapshot size on the open-order stream.
            if (c.kind == "orders") snapshot(c, msg.toInt()) else c.depth = msg.toInt()
            return
        }
        if (msg !is Map<*, *>) return
        val params = (msg["params"] as? List<*>).orEmpty().map { it.toString().lowercase() }
        when (msg["method"]) {
            "SUBSCRIBE" -> c.subs += params
            "UNSUBSCRIBE" -> c.subs -= params.toSet()
            else -> return
        }
        c.send(mapOf("id" to ((msg["id"] as? Double)?.toInt() ?: 0), "result" to null))
        if (msg["method"] == "SUBSCRIBE") params.forEach { stream -> current(c, stream) }
    }

    /** What a new subscriber gets at once: the current tickers or book; trades only come as they happen. */
    private fun current(c: Conn, stream: String) {
        if (stream == "!all@ticker@rabex") c.send(allTickers())
        val m = s.markets.firstOrNull { stream.startsWith(it.symbol.lowercase() + "@") } ?: return
        when (stream.substringAfter("@")) {
            "ticker@rabex" -> c.send(mapOf("stream" to stream, "data" to tickerData(m)))
            "depth" -> c.send(mapOf("stream" to stream, "data" to s.depth(m, c.depth)))
        }
    }

    private fun snapshot(c: Conn, limit: Int) {
        s.orders.filter { it.user == c.user && it.status == NEW }.take(limit).forEach { c.send(it.row()) }
    }

    fun priceChanged(m: Market) {
        publish("!all@ticker@rabex") { allTickers() }
        val stream = m.symbol.lowercase() + "@ticker@rabex"
        publish(stream) { mapOf("stream" to stream, "data" to tickerData(m)) }
        publish(conns.filter { it.kind == "prices" }) { s.klines() }
    }

    fun depthChanged(m: Market) {
        val stream = m.symbol.lowercase() + "@depth"
        conns.filter { stream in it.subs }.forEach { it.send(mapOf("stream" to stream, "data" to s.depth(m, it.depth))) }
    }

    fun traded(m: Market, t: Triple<Long, BigDecimal, BigDecimal>) {
        val stream = m.symbol.lowercase() + "@aggtrade"
        publish(stream) {
            mapOf("stream" to stream, "data" to mapOf("symbol" to m.symbol, "t" to (t.first / 1000).toString(), "p" to money(t.second),
                "q" to money(t.third)))
        }
    }

    fun orderChanged(o: Order) {
        publish(conns.filter { it.kind == "orders" && it.user == o.user }) { o.row() }
    }

    private fun publish(stream: String, message: () -> Any) = publish(conns.filter { stream in it.subs }, message)

    /** Builds the message once, and only if someone receives it. */
    private fun publish(to: List<Conn>, message: () -> Any) {
        if (to.isNotEmpty()) message().let { msg -> to.forEach { it.send(msg) } }
    }

    private fun allTickers() = mapOf("stream" to "!all@ticker@rabex", "data" to s.markets.map { tickerData(it) })

    /** A ticker in the stream's short keys (TickerSocketData). */
    private fun tickerData(m: Market): Map<String, Any?> {
        val t = s.ticker(m)
        return mapOf("T" to t["total"], "V" to t["volume"], "c" to t["close"], "h" to t["high"], "l" to t["low"],
            "o" to t["open"], "s" to m.symbol, "t" to now(), "u" to t["universal"], "x" to t["change"])
    }

    private fun Conn.send(message: Any) {
        ws.send(Json.write(message))
    }
}
