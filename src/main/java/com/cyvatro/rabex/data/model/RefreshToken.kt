/*
 * Wraps an encoded JWT refresh token and turns its claims into typed account fields. All claims
 * are read once in init, with missing ones replaced by defaults, so the fields never change
 * afterwards. The three time getters parse their stored strings in Tehran time on every access.
 * getMfaType and mfaDirection choose the second-factor login method, and the UserAccessibility
 * overrides report the permission flags.
 */
package com.cyvatro.rabex.data.model

import app.auth.inject.LoginMethod

import com.auth0.android.jwt.JWT

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import app.common.PersianCalendar

/**
 * As a data class, equality and hashCode depend only on tokenEncoded, not on the decoded fields.
 */
data class RefreshToken(
    val tokenEncoded: String
) : UserAccessibility {
    /**
     * Decoding happens at construction, so a malformed token fails as soon as the object is
     * created.
     */
    private val jwt = JWT(tokenEncoded)

    val userInfo: UserInfo

    val uuid: String?
    val email: String
    val kycLevel: Int
    val referrer: String
    val referee: String

    val isChanged: Boolean
    val fiatWithdraw: Boolean
    val fiatDeposit: Boolean
    val cryptoWithdraw: Boolean
    val cryptoDeposit: Boolean
    val internalExchangeBuy: Boolean
    private val lastUpdatedString: String
    private val normalLevelTimeString: String
    private val proLevelTimeString: String
    val tier: Int
    val tierOtcPercent: String
    val tierP2PPercent: String

    private val mfaList: List<String>

    init {
        userInfo = UserInfo(
            jwt.getClaim("FirstName").asString() ?: "",
            jwt.getClaim("LastName").asString() ?: "",
            jwt.getClaim("Email").asString() ?: "",
            jwt.getClaim("Mobile").asString() ?: ""
        )

        uuid = jwt.getClaim("UUID").asString()
        email = jwt.getClaim("Email").asString() ?: ""
        // A missing KYC level counts as level 1, while a missing tier below counts as 0 and
        // missing tier percents as "0.0".
        kycLevel = jwt.getClaim("KycLevel").asInt()?.toInt() ?: 1
        referrer = jwt.getClaim("Referrer").asString() ?: ""
        referee = jwt.getClaim("Referee").asString() ?: ""

        isChanged = jwt.getClaim("IsChanged").asBoolean() ?: false

        fiatWithdraw = jwt.getClaim("FiatWithdraw").asBoolean() ?: false
        fiatDeposit = jwt.getClaim("FiatDeposit").asBoolean() ?: false
        cryptoWithdraw = jwt.getClaim("CryptoWithdraw").asBoolean() ?: false
        cryptoDeposit = jwt.getClaim("CryptoDeposit").asBoolean() ?: false
        internalExchangeBuy = jwt.getClaim("InternalExchangeBuy").asBoolean() ?: false

        lastUpdatedString = jwt.getClaim("LastUpdateAccount").asString() ?: ""
        normalLevelTimeString = jwt.getClaim("AcceptedTimeLvl1").asString() ?: ""
        proLevelTimeString = jwt.getClaim("AcceptedTimeLvl2").asString() ?: ""

        tier = jwt.getClaim("Tier").asInt()?.toInt() ?: 0
        tierOtcPercent = jwt.getClaim("TierOtcPercent").asString() ?: "0.0"
        tierP2PPercent = jwt.getClaim("TierP2PPercent").asString() ?: "0.0"
        // The MFA list stays private; callers reach it only through getMfaType and mfaDirection.
        mfaList = jwt.getClaim("MFA").asList(String::class.java)
    }

    /**
     * Parses lastUpdatedString without a trailing Z; any parse failure, including the empty
     * default, returns null instead of throwing.
     */
    val lastUpdated: Long?
        get() {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("Asia/Tehran")
            return try {
                val date = sdf.parse(lastUpdatedString)
                val calendar = PersianCalendar()
                calendar.timeInMillis = date?.time ?: 0
                calendar.timeInMillis
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Unrecognised MFA types fall back to SMS login, just like "sms".
     */
    val mfaDirection: LoginMethod get() {
        return when (getMfaType()) {
            "sms" -> LoginMethod.BY_NUMBER
            "ga" -> LoginMethod.BY_GOOGLE
            "email" -> LoginMethod.BY_EMAIL
            else -> LoginMethod.BY_NUMBER
        }
    }

    // Prefers the first MFA method other than SMS; SMS is the fallback
    fun getMfaType(): String {
        // For example, ["sms", "ga"] gives "ga", while ["sms"] or an empty list gives "sms".
        return mfaList.filter { it != "sms" }.firstOrNull() ?: "sms"
    }

    /**
     * Unlike the other two time getters, this pattern expects a literal Z suffix, so a string
     * without it fails to parse and yields null.
     */
    val normalLevelTime: Long?
        get() {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("Asia/Tehran")
            return try {
                val date = sdf.parse(normalLevelTimeString)
                val calendar = PersianCalendar()
                calendar.timeInMillis = date?.time ?: 0
                calendar.timeInMillis
            } catch (e: Exception) {
                null
            }
        }

    val proLevelTime: Long?
        get() {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("Asia/Tehran")
            return try {
                val date = sdf.parse(proLevelTimeString)
                val calendar = PersianCalendar()
                calendar.timeInMillis = date?.time ?: 0
                calendar.timeInMillis
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Decodes the Group claim on every call rather than once in init; the safe call returns null
     * when no object is decoded.
     */
    fun getReferralPercent(): String? {
        return jwt.getClaim("Group").asObject<Group>(Group::class.java)?.referralPercentage
    }

    /**
     * Any holder of a refresh token is reported as having access; the finer permissions come from
     * the claim flags.
     */
    override fun hasAccess(): Boolean = true

    override fun hasCryptoDeposit(): Boolean = cryptoDeposit

    override fun hasCryptoWithdraw(): Boolean = cryptoWithdraw

    override fun hasFiatDeposit(): Boolean = fiatDeposit

    override fun hasFiatWithdraw(): Boolean = fiatWithdraw

    override fun hasInternalExchangeBuy(): Boolean = internalExchangeBuy
}
