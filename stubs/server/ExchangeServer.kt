// Stand-in for the exchange's server: the REST API under /api/v1/, the price and order streams and the
// feature-flag proxy, on a free localhost port in the same JVM, for the app's tests and its start command.
// It keeps its data in memory and computes every answer from the requests; seed markets and assets come from
// exchange-seed.json. Started by start(), stopped by shutdown().
package standin

import com.squareup.moshi.Moshi
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class ExchangeServer {
    private val web = MockWebServer()
    internal val state = State(Json.whole(Json.read(seedText())) as Map<*, *>)
    internal val routes = mutableListOf<Route>()

    init {
        userRoutes()
        marketRoutes()
        walletRoutes()
    }

    /** Starts the server on a free port of 127.0.0.1 and returns its base URL, http://127.0.0.1:PORT/. */
    fun start(): String {
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
        web.start(InetAddress.getByName("127.0.0.1"), 0)
        state.baseUrl = "http://127.0.0.1:${web.port}/"
        return state.baseUrl
    }

    fun shutdown() {
        state.streams.closeAll()
        web.shutdown()
    }

    /** The last one-time code sent to a phone number or an e-mail address. */
    fun lastOtp(phoneOrEmail: String): String? = synchronized(state) { state.sent[phoneOrEmail] }

    /** The current Google-Authenticator code of a user who has turned it on (or is turning it on). */
    fun gaCode(phone: String): String? = synchronized(state) {
        state.users[phone]?.let { it.gaSecret ?: it.pendingGa }?.let { totp(it, now() / 30_000) }
    }

    /** A user's available balances by asset. */
    fun balances(phone: String): Map<String, String> = synchronized(state) {
        state.users[phone]?.balances?.mapValues { money(it.value) }.orEmpty()
    }

    /** The P2P orders listed as open, of one user or of everyone, in the wire shape. */
    fun openOrders(phone: String? = null): List<Map<String, Any?>> = synchronized(state) {
        state.orders.filter { it.status == NEW && (phone == null || it.user.phone == phone) }.map { it.row() }
    }

    /** The streams the stand-in sends now: subscriptions such as "!all@ticker@rabex", and "orders PHONE". */
    fun streams(): Set<String> = synchronized(state) { state.streams.names() }

    /** A P2P order of a user, as the app places it: side 1 buys and 2 sells; without a price, a market order. Its id. */
    fun order(phone: String, symbol: String, side: Int, qty: String, price: String? = null): String = synchronized(state) {
        val m = state.market(symbol)
        state.place(state.users.getValue(phone), m, if (side == 2) "ORDER_SIDE_SELL" else "ORDER_SIDE_BUY", price == null,
            price?.let { BigDecimal(it) } ?: m.price, BigDecimal(qty)).id
    }

    /** A trade of other users at a price, as the exchange's matching would make it: sent to the trade, ticker and price streams. */
    fun trade(symbol: String, price: String, qty: String) = synchronized(state) {
        state.trade(state.market(symbol), BigDecimal(price), BigDecimal(qty))
    }

    /** A registered user, as if registration and its OTP were done; kycLevel 0..2. */
    fun addUser(phone: String, password: String, firstName: String = "", lastName: String = "",
                kycLevel: Int = 0, referrer: String = "") = synchronized(state) {
        state.users[phone] = User(state.nextId(), phone, password, firstName, lastName, referrer).also {
            it.verified = true
            it.kycLevel = kycLevel
        }
    }

    /** Credits an asset to a user, as a confirmed deposit would. */
    fun credit(phone: String, asset: String, amount: String) = synchronized(state) {
        state.users.getValue(phone).credit(asset, BigDecimal(amount))
    }

    private fun handle(req: RecordedRequest): MockResponse {
        val path = req.requestUrl!!.encodedPath
        return when {
            path == "/stream" || path.startsWith("/ws/v1") || path.startsWith("/fc/ws/open-orders") ->
                state.streams.upgrade(path, req)
            // Unleash frontend (proxy) API: GET gives the toggles, POSTs (metrics, register) are acknowledged.
            path.startsWith("/api/frontend") ->
                reply(200, if (req.method == "GET") mapOf("toggles" to state.flags()) else emptyMap<String, Any>())
            // The chart pages the market screen shows in its web view.
            path.startsWith("/fa/trade/chart/") -> synchronized(state) { state.chartPage(path.substringAfterLast('/')) }
            path.startsWith("/pay/") -> synchronized(state) { state.payTomanDeposit(path.removePrefix("/pay/")) }
            path.startsWith("/api/v1/") -> api(req, path.removePrefix("/api/v1/"))
            else -> envelope(404, "not found", null)
        }
    }

    private fun api(req: RecordedRequest, rel: String): MockResponse {
        for (route in routes) {
            if (route.method != req.method) continue
            val match = route.regex.matchEntire(rel) ?: continue
            val params = route.names.zip(match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
            return synchronized(state) {
                try {
                    val token = req.getHeader("Authorization")?.removePrefix("Bearer ")
                    val session = token?.let { state.sessions[it] }
                    if (route.auth != OPEN) {
                        if (session == null || session.accessExp < now()) throw Fail(401, "token is not valid")
                        if (route.auth == FULL && session.stage != "full") throw Fail(403, "verification is not complete")
                    }
                    when (val data = route.handler(Call(req, params, session))) {
                        is ByteArray -> MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(data))
                        else -> envelope(200, "OK", data)
                    }
                } catch (f: Fail) {
                    envelope(f.code, f.message.orEmpty(), f.data)
                } catch (e: RuntimeException) {
                    envelope(400, e.message ?: "bad request", null)
                }
            }
        }
        return envelope(404, "no such endpoint: ${req.method} $rel", null)
    }

    internal fun on(method: String, pattern: String, auth: Int = FULL, handler: (Call) -> Any?) {
        routes += Route(method, pattern, auth, handler)
    }

    private fun seedText() = ExchangeServer::class.java.getResourceAsStream("/exchange-seed.json")!!
        .bufferedReader().use { it.readText() }
}

internal const val OPEN = 0
internal const val ANY = 1
internal const val FULL = 2

internal class Route(val method: String, pattern: String, val auth: Int, val handler: (Call) -> Any?) {
    val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    val regex = Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
}

/** An answer other than 200: the app reads "message" (and data.service_id for 499). */
internal class Fail(val code: Int, message: String, val data: Any? = null) : Exception(message)

internal class Call(val req: RecordedRequest, val params: Map<String, String>, val session: Session?) {
    val body: Map<*, *> by lazy { Json.read(req.body.clone().readUtf8()) as? Map<*, *> ?: emptyMap<String, Any>() }
    val user: User get() = session!!.user

    fun opt(key: String): String? = text(body[key])?.takeIf { it.isNotEmpty() }
    fun str(key: String): String = opt(key) ?: throw Fail(400, "$key is required")
    fun int(key: String): Int = str(key).toBigDecimalOrNull()?.toInt() ?: throw Fail(400, "$key must be a number")
    fun amount(key: String): BigDecimal =
        str(key).toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: throw Fail(400, "$key must be a positive number")
    fun query(key: String): String? = req.requestUrl?.queryParameter(key)
    /** The page the body asks for ("page", 0-based, and the limit under limitKey), else the first of `limit` rows. */
    fun page(rows: List<Any?>, limitKey: String, limit: Int) = standin.page(rows, opt("page")?.toInt() ?: 0, opt(limitKey)?.toInt() ?: limit)
}

internal object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    fun read(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)
    fun write(value: Any?): String = adapter.toJson(value)

    /** Whole numbers read as Long, so that they are written back without a fraction. */
    fun whole(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.mapValues { whole(it.value) }
        is List<*> -> value.map { whole(it) }
        is Double -> if (value % 1.0 == 0.0) value.toLong() else value
        else -> value
    }
}

/** The API's answer: the status code, repeated in the body with a message and the data. */
internal fun envelope(code: Int, message: String, data: Any?) =
    reply(code, mapOf("status" to code, "message" to message, "data" to data))

internal fun reply(code: Int, body: Any?) =
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(Json.write(body))

internal fun text(value: Any?): String? = when (value) {
    null -> null
    is Double -> money(BigDecimal(value.toString()))
    else -> value.toString()
}

internal fun money(value: BigDecimal): String =
    if (value.signum() == 0) "0" else value.stripTrailingZeros().toPlainString()

internal fun BigDecimal.down(scale: Int): BigDecimal = setScale(scale, RoundingMode.DOWN)
internal fun BigDecimal.up(scale: Int): BigDecimal = setScale(scale, RoundingMode.UP)

internal fun now() = System.currentTimeMillis()

internal fun iso(ms: Long, seconds: String = "ss"): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:$seconds'Z'", Locale.US)
    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(ms)

internal val random = SecureRandom()

internal fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

/** The whole in-memory state; every access holds its monitor. */
internal class State(val seed: Map<*, *>) {
    var baseUrl = ""
    val streams = Streams(this)
    val secret = ByteArray(32).also { random.nextBytes(it) }
    val users = LinkedHashMap<String, User>()
    val sessions = HashMap<String, Session>()
    val sent = HashMap<String, String>()
    val live = HashMap<String, String>()
    val services = HashMap<String, Service>()
    val assets = (seed["assets"] as List<*>).map { it as Map<*, *> }
    val markets = (seed["markets"] as List<*>).map { Market(it as Map<*, *>) }
    val orders = mutableListOf<Order>()
    val otcSpread = BigDecimal(seed["otcSpread"] as String)
    private var seq = 1000L

    fun nextId() = (++seq).toString()

    fun asset(symbol: String): Map<*, *> =
        assets.firstOrNull { it["symbol"] == symbol } ?: throw Fail(400, "unknown asset $symbol")

    fun faName(symbol: String) = assets.firstOrNull { it["symbol"] == symbol }?.get("nameFa") as String? ?: symbol

    fun market(symbol: String): Market = markets.firstOrNull { it.symbol.equals(symbol, true) }
        ?: throw Fail(400, "unknown market $symbol")

    fun market(base: String, quote: String) = market(base + quote)

    fun flags() = (seed["flags"] as List<*>).map {
        it as Map<*, *>
        mapOf("name" to it["name"], "enabled" to it["enabled"], "variant" to mapOf("name" to "disabled", "enabled" to false))
    }

    /** Price of one unit of an asset in USDT, through its market with USDT or with toman. */
    fun usd(asset: String): BigDecimal {
        if (asset == "USDT") return BigDecimal.ONE
        val usdt = markets.firstOrNull { it.base == "USDT" && it.quote == "TMN" }?.price ?: return BigDecimal.ZERO
        if (asset == "TMN") return BigDecimal.ONE.divide(usdt, 10, RoundingMode.HALF_UP)
        markets.firstOrNull { it.base == asset && it.quote == "USDT" }?.let { return it.price }
        markets.firstOrNull { it.base == asset && it.quote == "TMN" }?.let { return it.price.divide(usdt, 10, RoundingMode.HALF_UP) }
        return BigDecimal.ZERO
    }

    fun toman(asset: String, qty: BigDecimal): BigDecimal {
        if (asset == "TMN") return qty
        val usdt = markets.firstOrNull { it.base == "USDT" && it.quote == "TMN" }?.price ?: BigDecimal.ZERO
        return (qty * usd(asset) * usdt).down(0)
    }

    /** A one-time code, sent to a phone number or e-mail address (kept for the tests' lastOtp). */
    fun send(to: String): String {
        val code = "%06d".format(Locale.ROOT, random.nextInt(1_000_000))
        sent[to] = code
        live[to] = code
        return code
    }

    fun check(to: String, code: String?) {
        if (code == null || live[to] != code) throw Fail(400, "the code is wrong")
        live.remove(to)
    }
}

internal class User(val id: String, val phone: String, var password: String, val firstName: String,
                    val lastName: String, val referrer: String = "") {
    var verified = false
    var email = ""
    var pendingEmail = ""
    var mfa = listOf("sms")
    var pendingFactor = ""
    var gaSecret: ByteArray? = null
    var pendingGa: ByteArray? = null
    var kycLevel = 0
    val kyc = HashMap<String, String>()
    val kycFiles = HashMap<String, ByteArray>()
    var address = mapOf("address" to "", "zipcode" to "", "province" to "", "city" to "")
    var accepted = arrayOf("", "")
    var updated = iso(now())
    val balances = LinkedHashMap<String, BigDecimal>()
    val locked = HashMap<String, BigDecimal>()
    val balanceTime = HashMap<String, Long>()
    var volume: BigDecimal = BigDecimal.ZERO
    val referralCode = "RX$id"
    val cards = mutableListOf<MutableMap<String, Any?>>()
    val otcTrades = mutableListOf<Map<String, Any?>>()
    val incomes = mutableListOf<Map<String, Any?>>()
    val cryptoDeposits = mutableListOf<MutableMap<String, Any?>>()
    val cryptoWithdrawals = mutableListOf<Map<String, Any?>>()
    val tomanDeposits = mutableListOf<MutableMap<String, Any?>>()
    val tomanWithdrawals = mutableListOf<Map<String, Any?>>()

    /** The second factor the app asks for, as it reads the MFA claim: the first one other than sms. */
    fun factor() = mfa.firstOrNull { it != "sms" } ?: "sms"

    fun available(asset: String): BigDecimal = balances[asset] ?: BigDecimal.ZERO

    fun credit(asset: String, qty: BigDecimal) {
        balances[asset] = available(asset) + qty
        balanceTime[asset] = now()
    }

    fun checkBalance(asset: String, qty: BigDecimal) {
        if (available(asset) < qty) throw Fail(400, "your $asset balance is too small")
    }

    fun debit(asset: String, qty: BigDecimal) {
        checkBalance(asset, qty)
        credit(asset, qty.negate())
    }

    fun lock(asset: String, qty: BigDecimal) {
        debit(asset, qty)
        locked[asset] = (locked[asset] ?: BigDecimal.ZERO) + qty
    }

    fun unlock(asset: String, qty: BigDecimal) {
        locked[asset] = (locked[asset] ?: BigDecimal.ZERO) - qty
        credit(asset, qty)
    }
}

/** Tokens of one sign-in; stage is register, login, forgot, reset or full (verified). */
internal class Session(val user: User, var stage: String) {
    var access = ""
    var refresh = ""
    /** Every refresh token issued to the session; each stays valid until the session's refresh expiry. */
    val refreshes = mutableSetOf<String>()
    var accessExp = 0L
    var refreshExp = 0L
}

/** An operation waiting for the user's second factor (answered with 499 and its service_id). */
internal class Service(val id: String, val user: User, val action: String) {
    var verified = false
}
