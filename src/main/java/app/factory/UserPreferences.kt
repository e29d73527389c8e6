/*
 * Keeps session tokens, claims read from the refresh token, access flags, PIN counters and cached
 * JSON data in one private SharedPreferences file, and serves them through the SessionState and
 * RetryCounter interfaces. saveUserToken fills the token keys that hasSession, getSessionStatus,
 * getKycLevel and the token-decoding getters later read. clearSession resets only part of that
 * state. Every write goes through an editor with apply, and lists, maps and markets round-trip as
 * Gson JSON strings.
 */
package app.factory

import android.content.Context
import android.content.SharedPreferences
import app.auth.RetryCounter
import app.auth.SessionState
import app.auth.inject.LoginMethod
import com.cyvatro.rabex.data.model.KlineResponse
import com.cyvatro.rabex.data.model.Province
import com.cyvatro.rabex.data.model.RefreshToken
import com.cyvatro.rabex.data.model.UserAccessibility
import com.cyvatro.rabex.data.model.UserInfo
import com.cyvatro.rabex.data.model.UserToken
import com.cyvatro.rabex.data.model.p2p.Market
import com.google.gson.Gson

/**
 * Both interfaces read and write the same prefs file that the save methods use, so a write through
 * either side is seen by the other.
 */
class UserPreferences(context: Context) : SessionState, RetryCounter {

    /**
     * The retry count lives under the key user_pin, the same key that resetPin sets back to 0.
     */
    override fun getCount(): Int {
        return prefs.getInt("user_pin", 0)
    }
    /**
     * Any count written here, even 0, also makes hasPin true until resetPin or clearSession clears
     * it.
     */
    override fun setCount(pinCodeCount: Int) {
        with(prefs.edit()) {
            putInt("user_pin", pinCodeCount)
            putBoolean("user_has_pin", true)
            apply()
        }
    }
    /**
     * getKlineMap reads this JSON back with KlineMapTypeToken.
     */
    fun saveKlineMap(klineList: HashMap<String, KlineResponse>) {
        prefs.edit().putString("kline_hashmap", Gson().toJson(klineList)).apply()
    }

    /**
     * Gson turns a null market into the text "null", which getSelectedMarket parses back to null.
     */
    fun saveSelectedMarket(market: Market?) {
        prefs.edit().putString("MarketSelected", Gson().toJson(market)).apply()
    }

    /**
     * This lock timestamp and the error count below are separate from the user_pin retry count,
     * and clearSession sets both to 0.
     */
    fun savePinLockTimestamp(timestamp: Long) {
        prefs.edit().putLong("pin_code_lock_timestamp", timestamp).apply()
    }

    fun savePinErrorCount(errorCount: Int) {
        prefs.edit().putInt("pin_code_lock_error_count", errorCount).apply()
    }

    fun saveProvinceList(provinces: List<Province>) {
        prefs.edit().putString("province_list", Gson().toJson(provinces)).apply()
    }

    /**
     * clearSession does not remove the referral code, so it outlives a logout.
     */
    fun saveReferralCode(code: String) {
        prefs.edit().putString("referral_code", code).apply()
    }

    fun saveShowConfirmMessage(showConfirmMessage: Boolean) {
        prefs.edit().putBoolean("show_confirm_message_for_p2p_trade", showConfirmMessage).apply()
    }

    fun saveMinutesTransactionTimer(timer: Int) {
        prefs.edit().putInt("minutesTransactionTimer", timer).apply()
    }

    /**
     * The six keys are the same ones clearSession sets to false, and the is…Allowed getters read
     * four of them.
     */
    fun saveUserAccessibility(userAccess: UserAccessibility) {
        with(prefs.edit()) {
            putBoolean("user_access", userAccess.hasAccess()).apply()
            putBoolean("user_fiat_withdraw", userAccess.hasFiatWithdraw()).apply()
            putBoolean("user_fiat_deposit", userAccess.hasFiatDeposit()).apply()
            putBoolean("user_crypto_withdraw", userAccess.hasCryptoWithdraw()).apply()
            putBoolean("user_crypto_deposit", userAccess.hasCryptoDeposit()).apply()
            putBoolean("user_internal_exchange", userAccess.hasInternalExchangeBuy()).apply()
        }
    }

    /**
     * clearSession does not touch these fields, so getUserInfo keeps returning the last user after
     * a logout.
     */
    fun saveUserInfo(user: UserInfo) {
        with(prefs.edit()) {
            putString("user_firstname", user.firstName).apply()
            putString("user_lastname", user.lastName).apply()
            putString("user_email", user.email).apply()
            putString("user_mobile", user.mobile).apply()
        }
    }

    /**
     * SharedPreferences has no double type, so the percentages are narrowed to Float. The single
     * apply at the end writes all three values.
     */
    fun saveTierInfo(refreshToken: RefreshToken) {
        with(prefs.edit()) {
            putInt("tier", refreshToken.tier)
            putFloat("tier_otc_percent", refreshToken.tierOtcPercent.toFloat())
            putFloat("tier_p2p_percent", refreshToken.tierP2PPercent.toFloat()).apply()
        }
    }

    /**
     * Both branches default to true, so this returns false only when false was saved explicitly.
     */
    fun shouldShowConfirmMessage(): Boolean {
        return if (prefs.contains("show_confirm_message_for_p2p_trade"))
            prefs.getBoolean("show_confirm_message_for_p2p_trade", true) else true
    }

    /**
     * Writes false and 0 rather than removing keys, so readers get the same values as their
     * defaults. Passing null to putString removes the token keys, after which getAccessToken and
     * getRefreshToken return an empty string.
     */
    fun clearSession() {
        // The user_pin count, user info, KYC level, MFA direction, tier and cached JSON keys are
        // left as they were.
        with(prefs.edit()) {
            putString("user_access_token", null)
            putString("user_refresh_token", null)
            putBoolean("user_login", false)
            putBoolean("user_has_token", false)
            putBoolean("user_access", false)
            putBoolean("user_fiat_withdraw", false)
            putBoolean("user_fiat_deposit", false)
            putBoolean("user_crypto_withdraw", false)
            putBoolean("user_crypto_deposit", false)
            putBoolean("user_internal_exchange", false)
            putBoolean("user_has_pin", false)
            putLong("pin_code_lock_timestamp", 0L)
            putInt("pin_code_lock_error_count", 0).apply()

        }
    }

    /**
     * Builds a UserToken from the two stored strings and returns the uuid from its refreshToken.
     * getUserId only calls this while a session exists.
     */
    fun getRefreshTokenUuid() : String?{
        val accessToken = getAccessToken()
        val refreshToken = getRefreshToken()
        val refreshTokenObject = UserToken(accessToken, refreshToken).refreshToken

        return refreshTokenObject.uuid
    }

    fun getUserToken(): UserToken = UserToken(getAccessToken(), getRefreshToken())

    /**
     * The signed-in user's UUID, or null while there is no session (no token to decode).
     */
    fun getUserId(): String? = if (hasSession()) getRefreshTokenUuid() else null


    /**
     * A null token returns early and leaves the stored session unchanged.
     */
    fun saveUserToken(userToken: UserToken?) {
        if (userToken == null) {
            return
        }
        // Stores a short code per login method, which getSessionStatus maps back to the same
        // LoginMethod.
        val mfaDirection = when (userToken.refreshToken.mfaDirection) {
            LoginMethod.BY_NUMBER -> "sms"
            LoginMethod.BY_GOOGLE -> "ga"
            LoginMethod.BY_EMAIL -> "email"
        }

        with(prefs.edit()) {
            putString("user_access_token", userToken.accessToken)
            putString("user_refresh_token", userToken.refreshToken.tokenEncoded)
            putBoolean("user_has_token", true)
            // getKycLevel maps this raw int to an enum value. For example, 2 becomes NORMAL and 3
            // becomes PRO.
            putInt("user_kyc_level", userToken.refreshToken.kycLevel)
            putString("user_mfa_direction", mfaDirection)
            // Null times are stored as 0, which matches the defaults of the matching getters.
            putLong("toman_accepted_time", userToken.refreshToken.normalLevelTime ?: 0L)
            putLong("crypto_accepted_time", userToken.refreshToken.proLevelTime ?: 0L)
            putLong("last_updated_acc", userToken.refreshToken.lastUpdated ?: 0L)
            putBoolean("is_changed", userToken.refreshToken.isChanged)
            apply()
        }
    }


    /**
     * Turns true in saveUserToken and false in clearSession.
     */
    override fun hasSession(): Boolean {
        return prefs.getBoolean("user_has_token", false)
    }

    /**
     * Sets the flag that isLoggedIn reads, and it stays true until clearSession writes false.
     */
    override fun reset() {
        prefs.edit().putBoolean("user_login", true).apply()
    }

    /**
     * Returns "" when the key is missing or was removed by clearSession.
     */
    override fun getAccessToken(): String {
        return prefs.getString("user_access_token", "") ?: ""
    }

    fun getRefreshToken(): String {
        return prefs.getString("user_refresh_token", "") ?: ""
    }

    override fun getSessionStatus(): LoginMethod {
        // A missing or unknown code falls back to BY_NUMBER, the same as the "sms" default.
        return when (prefs.getString("user_mfa_direction", "sms")) {
            "sms" -> LoginMethod.BY_NUMBER
            "ga" -> LoginMethod.BY_GOOGLE
            "email" -> LoginMethod.BY_EMAIL
            else -> LoginMethod.BY_NUMBER
        }
    }

    fun getTomanAcceptedTime(): Long = prefs.getLong("toman_accepted_time", 0L)

    fun getCryptoAcceptedTime(): Long = prefs.getLong("crypto_accepted_time", 0L)

    /**
     * Any other stored value gives BASIC. For example, the default 0 or a stored 1 both map to
     * BASIC.
     */
    fun getKycLevel(): KycLevel {
        return when (prefs.getInt("user_kyc_level", 0)) {
            2 -> KycLevel.NORMAL
            3 -> KycLevel.PRO
            else -> KycLevel.BASIC
        }
    }

    /**
     * Reads the referrer claim by decoding the stored refresh token, the same way
     * getRefreshTokenUuid reads the uuid.
     */
    fun getReferrer(): String {
        val accessToken = getAccessToken()
        val refreshToken = getRefreshToken()
        return UserToken(accessToken, refreshToken).refreshToken.referrer
    }

    fun getReferee(): String {
        val accessToken = getAccessToken()
        val refreshToken = getRefreshToken()
        return UserToken(accessToken, refreshToken).refreshToken.referee
    }

    /**
     * Returns a new empty map when nothing has ever been saved, instead of parsing an empty
     * string.
     */
    fun getKlineMap(): HashMap<String, KlineResponse> {
        return if(prefs.contains("kline_hashmap")) {
            Gson().fromJson<HashMap<String, KlineResponse>>(prefs.getString("kline_hashmap", ""), KlineMapTypeToken().type)
        } else HashMap()
    }

    /**
     * There is no contains check here, so when nothing is stored Gson parses "" and returns null.
     */
    fun getSelectedMarket(): Market? {
        return Gson().fromJson<Market>(prefs.getString("MarketSelected", ""), MarketTypeToken().type)
    }

    fun getPinLockTimestamp(): Long {
        return prefs.getLong("pin_code_lock_timestamp", 0)
    }

    fun getPinErrorCount(): Int {
        return prefs.getInt("pin_code_lock_error_count", 0)
    }

    /**
     * Returns null when no list has been saved, because Gson yields null for an empty string.
     */
    fun getProvinceList(): List<Province>? {
        return Gson().fromJson<List<Province>>(prefs.getString("province_list", ""), ProvinceListTypeToken().type)
    }

    fun getReferralCode(): String {
        // The non-null default "" covers both a missing key and a removed key.
        return prefs.getString("referral_code", "")!!
    }

    /**
     * Returns 10 minutes until a timer is saved.
     */
    fun getMinutesTransactionTimer(): Int {
        return prefs.getInt("minutesTransactionTimer", 10)
    }

    /**
     * Each missing field becomes "", so the returned UserInfo never holds null.
     */
    fun getUserInfo(): UserInfo {
        val firstName = prefs.getString("user_firstname", "")?:""
        val lastName = prefs.getString("user_lastname", "")?:""
        val email = prefs.getString("user_email", "")?:""
        val mobile = prefs.getString("user_mobile", "")?:""
        return UserInfo(firstName, lastName, email, mobile)
    }

    fun getTierOtcPercent(): Float {
        return prefs.getFloat("tier_otc_percent", 0F)
    }

    fun getTier(): Int {
        return prefs.getInt("tier", 0)
    }

    /**
     * The default is "", so null comes back only if the platform returns it.
     */
    fun getUserEmail(): String? {
        return prefs.getString("user_email", "")
    }

    fun getUserMobile(): String? {
        return prefs.getString("user_mobile", "")
    }

    fun getLastUpdatedAcc(): Long {
        return prefs.getLong("last_updated_acc", 0L)
    }

    /**
     * True after reset and false after clearSession or on a fresh install.
     */
    fun isLoggedIn(): Boolean = prefs.getBoolean("user_login", false)

    fun isCryptoDepositAllowed(): Boolean = prefs.getBoolean("user_crypto_deposit", false)

    fun isFiatDepositAllowed(): Boolean = prefs.getBoolean("user_fiat_deposit", false)

    fun isFiatWithdrawAllowed(): Boolean = prefs.getBoolean("user_fiat_withdraw", false)

    fun isCryptoWithdrawAllowed(): Boolean = prefs.getBoolean("user_crypto_withdraw", false)

    fun hasPin(): Boolean = prefs.getBoolean("user_has_pin", false)

    fun isUserChanged(): Boolean = prefs.getBoolean("is_changed", false)


    /**
     * The PIN lock timestamp and error count are left as they are, and only clearSession zeroes
     * them.
     */
    fun resetPin() {
        with(prefs.edit()) {
            putInt("user_pin", 0)
            putBoolean("user_has_pin", false).apply()
        }
    }
    /**
     * This is declared last, but it is set while the constructor runs, before any method can be
     * called. MODE_PRIVATE keeps the file private to this app.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("com.cyvatro.rabex.usercontroll", Context.MODE_PRIVATE)
}
