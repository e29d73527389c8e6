// Stand-in for the exchange's server: users, sign-in with password and one-time codes, tokens (HS256 JWTs
// carrying the claims the app reads), second factors (sms, e-mail, Google Authenticator), KYC, bank cards and
// IBANs, referral, tiers and update info.
package standin

import java.math.BigDecimal
import java.nio.ByteBuffer
import java.util.Base64
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.MultipartReader
import okio.Buffer

private val kycLevels = listOf("KYC_LEVEL_ZERO", "KYC_LEVEL_ONE", "KYC_LEVEL_TWO")
private const val SUBMITTED = "KYC_STATUS_SUBMITTED"
private const val APPROVED = "KYC_STATUS_APPROVED"

internal fun ExchangeServer.userRoutes() {
    val s = state
    val done = mapOf("status" to "OK")

    on("POST", "user/register", OPEN) { c ->
        val phone = c.str("phone")
        if (s.users[phone]?.verified == true) throw Fail(400, "this phone number is already registered")
        val user = User(s.nextId(), phone, c.str("password"), c.str("first_name"), c.str("last_name"))
        s.users[phone] = user
        s.send(phone)
        s.issue(Session(user, "register"))
    }
    on("GET", "user/register/sms/resend", ANY) { c -> s.send(c.user.phone); done }
    on("POST", "user/register/verify", ANY) { c ->
        val session = c.session!!
        if (session.stage != "register") throw Fail(400, "there is no registration to verify")
        s.check(c.user.phone, c.str("code"))
        c.user.verified = true
        session.stage = "full"
        s.issue(session)
    }
    on("POST", "user/login", OPEN) { c ->
        val user = s.users[c.str("phone_number")]
        if (user == null || user.password != c.str("password")) throw Fail(400, "the phone number or password is wrong")
        s.sendFactor(user, user.factor())
        s.issue(Session(user, "login"))
    }
    // The second factor of a sign-in, or (with service_id) of an operation that answered 499.
    on("POST", "user/verify/mfa", ANY) { c ->
        val user = c.user
        val factor = user.factor()
        val code = c.opt(mapOf("ga" to "ga_code", "email" to "email_code")[factor] ?: "sms_code")
        val serviceId = c.opt("service_id")
        if (serviceId != null) {
            val service = s.services[serviceId]?.takeIf { it.user == user } ?: throw Fail(400, "unknown service_id")
            s.checkFactor(user, factor, code)
            service.verified = true
            return@on mapOf("accessToken" to c.session!!.access, "refreshToken" to c.session.refresh)
        } else {
            if (c.session!!.stage != "login") throw Fail(400, "there is nothing to verify")
            s.checkFactor(user, factor, code)
            c.session.stage = "full"
        }
        s.issue(c.session!!)
    }
    for (factor in listOf("sms", "email", "ga")) {
        on("POST", "user/mfa/verify/$factor", ANY) { c ->
            val session = c.session!!
            val user = c.user
            if (session.stage == "login" && user.factor() == factor) {
                s.checkFactor(user, factor, c.str("code"))
                session.stage = "full"
            } else if (session.stage == "full" && user.pendingFactor == factor) {
                s.checkFactor(user, factor, c.str("code"), user.pendingGa)
                if (factor == "ga") user.gaSecret = user.pendingGa
                user.mfa = if (factor == "sms") listOf("sms") else listOf("sms", factor)
                user.pendingFactor = ""
                user.pendingGa = null
            } else {
                throw Fail(400, "there is nothing to verify")
            }
            s.issue(session)
        }
        on("POST", "user/mfa/active/$factor") { c ->
            val user = c.user
            if (factor == "email" && user.email.isEmpty()) throw Fail(400, "set an e-mail address first")
            s.guard(c, "mfa-$factor")
            user.pendingFactor = factor
            if (factor == "ga") {
                user.pendingGa = ByteArray(10).also { random.nextBytes(it) }
                mapOf("message" to base32(user.pendingGa!!))
            } else {
                s.sendFactor(user, factor)
                mapOf("message" to "the code is sent")
            }
        }
    }
    // A sign-in, or an operation waiting on its check (guard), resends the user's factor; else the factor being turned on.
    on("GET", "user/active/mfa/resend", ANY) { c ->
        val user = c.user
        val waiting = user.pendingFactor.isEmpty() && s.services.values.any { it.user == user && !it.verified }
        val factor = if (c.session!!.stage == "login" || waiting) user.factor() else user.pendingFactor
        if (factor.isEmpty()) throw Fail(400, "there is nothing to resend")
        s.sendFactor(user, factor)
        mapOf("message" to "the code is sent")
    }
    on("POST", "user/mfa/send") { c ->
        val service = s.services[c.str("serviceId")]?.takeIf { it.user == c.user } ?: throw Fail(400, "unknown serviceId")
        s.sendFactor(service.user, service.user.factor())
        done
    }

    on("POST", "user/password/forget/send", OPEN) { c ->
        val user = s.users[c.str("phone_number")] ?: throw Fail(400, "no user has this phone number")
        s.send(user.phone)
        s.issue(Session(user, "forgot"))
    }
    on("POST", "user/password/forget/verify", ANY) { c ->
        val session = c.session!!
        if (session.stage != "forgot") throw Fail(400, "there is nothing to verify")
        s.check(c.user.phone, c.str("code"))
        session.stage = "reset"
        s.issue(session)
    }
    on("POST", "user/password/forget/change", ANY) { c ->
        val session = c.session!!
        if (session.stage != "reset") throw Fail(400, "verify the code first")
        c.user.password = newPassword(c)
        s.sessions.values.removeIf { it === session }
        done
    }
    on("POST", "user/password/reset") { c ->
        val password = newPassword(c)
        if (c.str("old_password") != c.user.password) throw Fail(400, "the current password is wrong")
        s.guard(c, "password")
        c.user.password = password
        done
    }
    on("POST", "user/email/change/init") { c ->
        val email = c.str("email")
        s.guard(c, "email")
        c.user.pendingEmail = email
        s.send(c.user.pendingEmail)
        null // the app reads an answer without data as "code sent"
    }
    on("POST", "user/email/change/verify") { c ->
        val user = c.user
        if (user.pendingEmail.isEmpty()) throw Fail(400, "there is no e-mail to verify")
        s.check(user.pendingEmail, c.str("code"))
        user.email = user.pendingEmail
        user.pendingEmail = ""
        user.updated = iso(now())
        null // the app reads an answer without data as "verified"
    }
    on("GET", "user/logout") { c -> s.sessions.values.removeIf { it === c.session }; done }
    on("POST", "user/token/reset", OPEN) { c ->
        val token = c.str("refresh_token")
        // An earlier refresh token still counts: the app refreshes from several screens at once.
        val session = s.sessions.values.firstOrNull { token in it.refreshes && it.refreshExp > now() }
            ?: throw Fail(400, "the refresh token is not valid")
        s.issue(session)
    }

    on("GET", "user/kyc/brief") { c -> kyc(c.user) }
    on("POST", "user/kyc/upload/{path}") { c ->
        val kind = c.params.getValue("path")
        val type = c.req.getHeader("Content-Type") ?: ""
        val boundary = type.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) throw Fail(400, "the image is required")
        val image = MultipartReader(Buffer().write(c.req.body.clone().readByteArray()), boundary).use { reader ->
            (reader.nextPart() ?: throw Fail(400, "the image is required")).body.readByteArray()
        }
        c.user.kycFiles[kind] = image
        c.user.kyc[kind] = SUBMITTED
        null // the app reads an upload answered without data as stored, and then submits the level
    }
    on("GET", "user/kyc/serve/user") { c ->
        c.user.kycFiles[c.query("type") ?: ""] ?: throw Fail(404, "no such image")
    }
    on("POST", "user/kyc/batch-two/address") { c ->
        c.user.address = listOf("address", "zipcode", "province", "city").associateWith { c.str(it) }
        c.user.kyc["address"] = SUBMITTED
        kyc(c.user)
    }
    on("GET", "user/kyc/submit/{level}") { c ->
        val user = c.user
        val level = when (c.params["level"]) {
            "KYC_BATCH_ONE" -> 1
            "KYC_BATCH_TWO" -> 2
            else -> throw Fail(400, "unknown level")
        }
        val needed = if (level == 1) listOf("identity-pic") else listOf("selfie", "address")
        needed.firstOrNull { user.kyc[it] == null }?.let { throw Fail(400, "$it is missing") }
        if (level == 2 && user.kycLevel < 1) throw Fail(400, "complete level one first")
        // No reviewer here: what is submitted is approved at once.
        (needed + if (level == 1) "one" else "two").forEach { user.kyc[it] = APPROVED }
        user.kycLevel = maxOf(user.kycLevel, level)
        user.accepted[level - 1] = iso(now())
        user.updated = iso(now())
        kyc(user)
    }

    on("GET", "user/get/bank/account") { c -> c.user.cards }
    on("POST", "user/bank/account/add") { c ->
        c.user.cards += mutableMapOf("id" to s.nextId(), "userId" to c.user.id, "cardNumber" to cardNumber(c, "card_number"),
            "iban" to null, "status" to 3)
        done
    }
    on("POST", "user/card/update") { c ->
        card(c, "cardNumber").apply { put("cardNumber", cardNumber(c, "cardNumber")); put("status", 2) }
        done
    }
    on("POST", "user/bank/account/iban/create") { c ->
        c.user.cards += mutableMapOf("id" to s.nextId(), "userId" to c.user.id, "cardNumber" to null,
            "iban" to iban(c), "status" to 3)
        done
    }
    on("POST", "user/iban/update") { c ->
        card(c, "iban").apply { put("iban", iban(c)); put("status", 2) }
        done
    }

    on("GET", "user/referral/count") { c -> mapOf("count" to s.users.values.count { it.referrer == c.user.referralCode }) }
    on("GET", "financial-coordinator/distributions/referral/sum") { c ->
        val sum = c.user.incomes.fold(BigDecimal.ZERO) { a, i -> a + s.toman(i["asset"] as String, BigDecimal(i["quantity"] as String)) }
        mapOf("settledSum" to money(sum), "unsettledSum" to "0")
    }
    on("POST", "financial-coordinator/distributions/history") { c ->
        page(c.user.incomes.asReversed(), c.int("page"), c.int("pageLimit"))
    }
    on("GET", "user/tier/catalogue", OPEN) { s.seed["tiers"] }
    on("GET", "financial-coordinator/tier/sum") { c -> mapOf("sum" to money(c.user.volume)) }
    on("GET", "user/android", OPEN) { s.seed["update"] }
}

private fun newPassword(c: Call): String {
    val password = c.str("new_password1")
    if (password != c.str("new_password2")) throw Fail(400, "the two passwords differ")
    return password
}

private fun cardNumber(c: Call, key: String) =
    c.str(key).takeIf { it.matches(Regex("\\d{16}")) } ?: throw Fail(400, "a card number has 16 digits")

private fun iban(c: Call): String {
    val digits = c.str("iban").uppercase().removePrefix("IR")
    if (!digits.matches(Regex("\\d{24}"))) throw Fail(400, "an IBAN is IR and 24 digits")
    return "IR$digits"
}

private fun card(c: Call, kind: String) =
    c.user.cards.firstOrNull { it["id"] == c.str("id") && it[kind] != null } ?: throw Fail(400, "no such $kind")

private fun kyc(u: User): Map<String, Any?> {
    fun status(key: String) = u.kyc[key] ?: "KYC_STATUS_UNSPECIFIED"
    val none = emptyList<Any>()
    return u.address + mapOf(
        "kycLevel" to kycLevels[u.kycLevel], "identitySc" to if ("identity-pic" in u.kycFiles) "identity-pic" else "",
        "selfie" to if ("selfie" in u.kycFiles) "selfie" else "", "id" to u.id, "userId" to u.id,
        "levelOneBatch" to mapOf("statusAll" to status("one"), "rejectionReasonLvl1" to none,
            "statusIdentityPics" to status("identity-pic"), "rejectionReasonPics" to none, "submittedAt" to u.accepted[0]),
        "levelTwoBatch" to mapOf("statusAll" to status("two"), "rejectionReasonLvl2" to none,
            "statusAddress" to status("address"), "rejectionReasonAddress" to none, "statusSelfie" to status("selfie"),
            "rejectionReasonSelfie" to none, "submittedAt" to u.accepted[1]),
    )
}

/** Rows of one page (0-based) with the total, in the {rows, total} shape of the histories. */
internal fun page(rows: List<Any?>, page: Int, limit: Int) =
    mapOf("rows" to rows.drop(page * limit).take(limit), "total" to rows.size.toString())

/**
 * New tokens for a session; the access token lives 15 minutes, the refresh token 7 days. The earlier access
 * token stays valid with its session (requests already under way still carry it) until the session ends.
 */
internal fun State.issue(session: Session): Map<String, String> {
    session.accessExp = now() + 15 * 60_000L
    session.refreshExp = now() + 7 * 86_400_000L
    session.access = jwt(claims(session.user, session.accessExp))
    session.refresh = jwt(claims(session.user, session.refreshExp))
    session.refreshes += session.refresh
    sessions[session.access] = session
    return mapOf("accessToken" to session.access, "refreshToken" to session.refresh)
}

internal fun State.tier(u: User): Map<*, *> = (seed["tiers"] as List<*>).map { it as Map<*, *> }
    .let { tiers -> tiers.firstOrNull { u.volume < BigDecimal(it["upperBound"] as String) } ?: tiers.last() }

private fun State.claims(u: User, exp: Long): Map<String, Any?> {
    val tier = tier(u)
    return mapOf(
        "sub" to u.id, "jti" to hex(8), "iat" to now() / 1000, "exp" to exp / 1000,
        "UUID" to u.id, "FirstName" to u.firstName, "LastName" to u.lastName, "Email" to u.email, "Mobile" to u.phone,
        "KycLevel" to u.kycLevel, "Referrer" to u.referrer, "Referee" to u.referralCode, "IsChanged" to false,
        "FiatWithdraw" to (u.kycLevel >= 1), "FiatDeposit" to (u.kycLevel >= 1), "InternalExchangeBuy" to (u.kycLevel >= 1),
        "CryptoDeposit" to (u.kycLevel >= 1), "CryptoWithdraw" to (u.kycLevel >= 2),
        "LastUpdateAccount" to u.updated, "AcceptedTimeLvl1" to u.accepted[0], "AcceptedTimeLvl2" to u.accepted[1],
        "Tier" to (tier["tier"] as Number).toInt(), "TierOtcPercent" to text(tier["otcPercentage"]),
        "TierP2PPercent" to text(tier["p2pPercentage"]), "MFA" to u.mfa, "Group" to seed["group"],
    )
}

private fun State.jwt(claims: Map<String, Any?>): String {
    val b64 = Base64.getUrlEncoder().withoutPadding()
    val head = b64.encodeToString(Json.write(mapOf("alg" to "HS256", "typ" to "JWT")).toByteArray())
    val body = b64.encodeToString(Json.write(claims).toByteArray())
    val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
    return "$head.$body." + b64.encodeToString(mac.doFinal("$head.$body".toByteArray()))
}

internal fun State.sendFactor(u: User, factor: String) {
    when (factor) {
        "email" -> send(u.email)
        "ga" -> Unit
        else -> send(u.phone)
    }
}

internal fun State.checkFactor(u: User, factor: String, code: String?, ga: ByteArray? = u.gaSecret) {
    when (factor) {
        "email" -> check(u.email, code)
        "ga" -> {
            val step = now() / 30_000
            if (ga == null || code == null || (code != totp(ga, step) && code != totp(ga, step - 1))) {
                throw Fail(400, "the code is wrong")
            }
        }
        else -> check(u.phone, code)
    }
}

/** Lets an operation pass once its second factor is verified; else answers 499 with a new service_id. */
internal fun State.guard(c: Call, action: String) {
    val user = c.user
    services.values.firstOrNull { it.user == user && it.action == action && it.verified }?.let {
        services.remove(it.id)
        return
    }
    val service = Service(hex(8), user, action)
    services[service.id] = service
    sendFactor(user, user.factor())
    throw Fail(499, "verify this operation", mapOf("service_id" to service.id))
}

/** RFC 6238 code (HMAC-SHA1, 30 s steps, 6 digits). */
internal fun totp(secret: ByteArray, step: Long): String {
    val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secret, "HmacSHA1")) }
    val h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array())
    val o = h[19].toInt() and 15
    val bin = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or
        ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
    return "%06d".format(Locale.ROOT, bin % 1_000_000)
}

internal fun base32(bytes: ByteArray): String {
    val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
    val out = StringBuilder()
    var buffer = 0
    var bits = 0
    for (b in bytes) {
        buffer = (buffer shl 8) or (b.toInt() and 0xff)
        bits += 8
        while (bits >= 5) {
            out.append(alphabet[(buffer shr (bits - 5)) and 31])
            bits -= 5
        }
    }
    if (bits > 0) out.append(alphabet[(buffer shl (5 - bits)) and 31])
    return out.toString()
}
