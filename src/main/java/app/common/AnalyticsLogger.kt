/*
 * Turns transaction details into Firebase Analytics event bundles and logs them under fixed event
 * names. Callers either log a prepared bundle directly or pass an exchange type and a
 * TransactionEventModel to logExchangeEvent. That method picks the matching build*Bundle method
 * and feeds its result to the matching log*Event method. The class holds no state beyond the
 * injected FirebaseAnalytics instance.
 */
package app.common

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsLogger(private val analytics: FirebaseAnalytics) {

    /**
     * Passes the caller's event name through unchanged. Every other log method here fixes the name
     * itself.
     */
    fun logEvent(exchangeTypeEvent: String, bundle: Bundle) {
        analytics.logEvent(exchangeTypeEvent, bundle)
    }

    fun logRegistrationEvent(bundle: Bundle) {
        analytics.logEvent("registration", bundle)
    }

    fun logLoginEvent(bundle: Bundle) {
        analytics.logEvent("login", bundle)
    }

    /**
     * The user id, date and amount keys carry a buy-specific name, while phone_number, full_name
     * and maker_asset are shared with the sell bundle. maker_asset is filled from asset, not
     * makerAsset. Null model fields are stored as null string values.
     */
    fun buildBuyBundle(inputModel: TransactionEventModel): Bundle {
        return Bundle().apply {
            putString("userid_buy", inputModel.userid)
            putString("phone_number", inputModel.phoneNumber)
            putString("buy_date", inputModel.date)
            putString("full_name", inputModel.fullName)
            putString("buy_amount", inputModel.amount)
            putString("maker_asset", inputModel.asset)
        }
    }

    fun logBuyEvent(bundle: Bundle) {
        analytics.logEvent("buy", bundle)
    }

    fun buildSellBundle(inputModel: TransactionEventModel): Bundle {
        return Bundle().apply {
            putString("userid_sell", inputModel.userid)
            putString("phone_number", inputModel.phoneNumber)
            putString("sell_date", inputModel.date)
            putString("full_name", inputModel.fullName)
            putString("sell_amount", inputModel.amount)
            putString("maker_asset", inputModel.asset)
        }
    }

    fun logSellEvent(bundle: Bundle) {
        analytics.logEvent("sell", bundle)
    }

    fun logExchangeEvent(
        exchangeTypeEvent: String,
        inputModel: TransactionEventModel
    ) {
        // Only the exact lowercase strings buy, sell and convert are matched. Any other value,
        // including different casing, logs nothing and raises no error.
        when (exchangeTypeEvent) {
            "buy" -> {
                logBuyEvent(
                    buildBuyBundle(inputModel)
                )
            }

            "sell" -> {
                logSellEvent(
                    buildSellBundle(inputModel)
                )
            }

            "convert" -> {
                logConvertEvent(
                    buildConvertBundle(inputModel)
                )
            }
        }
    }

    /**
     * Unlike buy and sell, this reads makerAsset and takerAsset and ignores asset, so the asset
     * field is never reported for a convert.
     */
    fun buildConvertBundle(inputModel: TransactionEventModel): Bundle {
        return Bundle().apply {
            putString("userid_convert", inputModel.userid)
            putString("phone_number", inputModel.phoneNumber)
            putString("convert_date", inputModel.date)
            putString("full_name", inputModel.fullName)
            putString("convert_amount", inputModel.amount)
            putString("maker_asset", inputModel.makerAsset)
            putString("taker_asset", inputModel.takerAsset)
        }
    }

    fun logConvertEvent(bundle: Bundle) {
        analytics.logEvent("convert", bundle)
    }
}
