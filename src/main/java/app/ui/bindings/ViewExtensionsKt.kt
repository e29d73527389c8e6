/*
 * Binds app state to Android views through top-level extension functions and a few plain helpers.
 * Each one takes a model value and sets text, colors, backgrounds, compound drawables or
 * visibility on the receiver view. Status enums and status strings become sets of drawable, icon
 * and string resources. Numeric strings are parsed and formatted with DecimalFormat or BigDecimal
 * before display, and epoch or ISO timestamps go through PersianCalendar. There is no shared
 * state: each function reads its arguments plus the view's own context, resources and, in a few
 * cases, its current text, so calls can come in any order. Several functions overwrite text, spans
 * or styling left by an earlier call on the same view. The JvmName annotation fixes the Java class
 * name these functions are exposed under.
 */
@file:JvmName("ViewExtensionsKt")

package app.ui.bindings

import android.graphics.Color
import android.graphics.Typeface
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.common.PersianCalendar
import app.common.dashIfEmpty
import app.common.formatCompactAmount
import app.common.formatGroupedDecimal
import app.common.formatGroupedDouble
import app.common.formatStoredAmount
import app.common.parseDoubleSafe
import app.factory.KycLevel
import app.factory.VerificationStatus
import app.getResourceId
import app.kyc.ui.KycLevelOneUiState
import app.kyc.ui.KycLevelTwoUiState
import app.ui.fragments.OrderSide
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.MarketType
import com.cyvatro.rabex.data.model.TierResponse
import com.cyvatro.rabex.data.model.UserBalance
import com.cyvatro.rabex.data.model.p2p.Market
import com.cyvatro.rabex.ui.model.CardBankStatus
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import parsing.NumberParsing

/**
 * Submitted and rejected level-two states get yellow and red badges. An unspecified level-two
 * state falls back to the selfie status, so a pending selfie still reads as submitted. Any other
 * status, such as APPROVED, hides the view and clears its text but leaves the old background in
 * place.
 */
fun TextView.setKycStatusPrimary(kycStatus: KycLevelTwoUiState) {
    when (kycStatus.kycLevelTwoStatus) {
        VerificationStatus.SUBMITTED -> {
            background = ContextCompat.getDrawable(context, R.drawable.background_kyc_status_yellow)
            visibility = View.VISIBLE
            text = resources.getString(R.string.title_submitted)
        }

        VerificationStatus.REJECTED -> {
            background = ContextCompat.getDrawable(context, R.drawable.background_kyc_status_red)
            visibility = View.VISIBLE
            text = resources.getString(R.string.title_rejected)
        }

        VerificationStatus.UNSPECIFIED -> {
            // The selfie status decides the badge only while the level-two status itself is
            // unspecified.
            if (kycStatus.kycSelfieStatus == VerificationStatus.SUBMITTED) {
                background = ContextCompat.getDrawable(context, R.drawable.background_kyc_status_yellow)
                visibility = View.VISIBLE
                text = resources.getString(R.string.title_submitted)
            } else {
                visibility = View.GONE
                text = ""
            }
        }

        else -> {
            visibility = View.GONE
            text = ""
        }
    }

}

/**
 * Puts a colored dot at the right edge, a tinted background and a label for the three handled
 * statuses. For any other status only the text is reset to empty, so the icon and background from
 * an earlier call remain.
 */
fun TextView.setKycStatusLabel(status: VerificationStatus) {
    val label = when (status) {
        VerificationStatus.SUBMITTED -> {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_circle_orange, 0)
            background = ContextCompat.getDrawable(context, R.drawable.bg_kyc_status_orange_shape)
            resources.getString(R.string.title_submitted)
        }

        VerificationStatus.REJECTED -> {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_circle_red, 0)
            background = ContextCompat.getDrawable(context, R.drawable.bg_red_light_shape)
            resources.getString(R.string.title_rejected)
        }

        VerificationStatus.APPROVED -> {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_circle_green, 0)
            background = ContextCompat.getDrawable(context, R.drawable.bg_green_light_shape)
            resources.getString(R.string.title_approved)
        }

        else -> {
            ""
        }
    }

    text = label

}

/**
 * OTC markets get no start margin; every other market type gets a fixed dimension. The layout
 * params object is changed in place.
 */
fun setMarketMarginStart(view: View, type: MarketType) {
    // The cast requires the view's parent to supply margin-capable layout params; otherwise it
    // throws ClassCastException.
    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
    val margin = if (type == MarketType.OTC) {
        0
    } else {
        // getDimension returns a float in pixels, truncated here by toInt.
        view.context.resources.getDimension(R.dimen._6sdp).toInt()
    }

    layoutParams.apply {
        marginStart = margin
    }

}

/**
 * Tab type 1 styles the view as buy and any other value as sell. When isFromTrade is true the
 * label is blank, so only the background shows the side. A disabled view gets the same disabled
 * shape for either side.
 */
fun AppCompatTextView.setOrderSideButton(tabType: Int, isEnabled: Boolean, isFromTrade: Boolean) {
    val drawable = if (tabType == 1) {
        text = if (isFromTrade) ""
        else context.getString(R.string.buy)

        if (isEnabled) resources.getDrawable(R.drawable.bg_green_success_shape)
        else resources.getDrawable(R.drawable.bg_disable_button_shape)
    } else {
        text = if (isFromTrade) ""
        else context.getString(R.string.sell)

        if (isEnabled) resources.getDrawable(R.drawable.bg_red_failed_shap)
        else resources.getDrawable(R.drawable.bg_disable_button_shape)
    }
    background = drawable

}

fun setTitledHint(view: AppCompatEditText, value: String?, title: String) {
    // The value goes in parentheses after the title, e.g. title "Price" and value "USDT" give
    // "Price (USDT)". A null value shows "---" in the parentheses.
    view.hint = value?.let { "$title ($it)" }
        ?: "$title (---)"
}

fun AppCompatEditText.setMarketFormHint(market: Market?, p2pMarketFormType: OrderSide) {
    // The ALL form names the market's quote asset and the AMOUNT form its base asset. With no
    // market, the hint ends in "(---)". This when is used as a value without an else, so a new
    // OrderSide member needs its own branch here.
    hint = when (p2pMarketFormType) {
        OrderSide.ALL -> market?.let { context.resources.getString(R.string.all) + " (${it.marketQuote})" }
            ?: (context.resources.getString(R.string.all) + " (---)")

        OrderSide.AMOUNT -> market?.let { context.resources.getString(R.string.amount) + " (${it.marketBase})" }
            ?: (context.resources.getString(R.string.amount) + " (---)")
    }
}

/**
 * Reads a "yyyy-MM-dd'T'HH:mm:ss" timestamp as Tehran local time and shows it as "HH:mm:ss -
 * year/MM/DD" built from the calendar's fields. A null input leaves the text unchanged. Any
 * exception, such as text that does not match the pattern, blanks the text.
 */
fun TextView.setTehranDateTimeText(createdAt: String?) {
    createdAt?.let {
        this.text = try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // The zone applies only to parsing; it fixes which instant the zone-less input string
            // refers to.
            inputFormat.timeZone = TimeZone.getTimeZone("Asia/Tehran")
            val iranTime = inputFormat.parse(createdAt)

            val calendar = PersianCalendar()
            // The !! assumes parse returned a value; a null result would throw and be caught below
            // as an empty text.
            calendar.timeInMillis = iranTime!!.time

            // This formatter has no zone set, so the clock part is rendered in the device's
            // default zone.
            val outputTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val date: String = outputTimeFormat.format(calendar.time)
            val year = calendar.year
            // The month is shifted by one before printing, e.g. month 0 and day 5 give "01/05".
            val monthDay = String.format("%02d/%02d", calendar.month + 1, calendar.day)
            "$date - $year/$monthDay"

        } catch (e: java.lang.Exception) {
            ""
        }

    }

}

/**
 * Null or exactly "0" gets the light gray color. Otherwise a parsed value above zero gets the
 * increase color and anything else the decrease color, so "0.00" is not equal to "0", fails the
 * greater-than test and is colored as a decrease. The text then shows the rate with at most two
 * decimals and a trailing percent sign, e.g. "3.14159" shows "3.14 %".
 */
fun TextView.setChangeRateText(rate: String?) {

    if (rate != null && rate != "0") {
        setTextColor(
            if (rate.parseDoubleSafe() > 0) ContextCompat.getColor(
                context,
                R.color.increase_rate_color
            ) else ContextCompat.getColor(
                context,
                R.color.decrease_rate_color
            )
        )
    } else {
        setTextColor(ContextCompat.getColor(context, R.color.gray_light_60))
    }

    text = rate ?: "0"
    val changeRate: String = try {
        // US symbols keep the decimal point as "." whatever the device locale.
        val formatter = DecimalFormat("##.##", DecimalFormatSymbols(Locale.US))
        // For a null rate, format receives null and throws, so the catch yields "0" and the view
        // shows "0 %". An unparsable rate is shown raw with the percent sign.
        formatter.format(rate?.toDouble())
    } catch (e: java.lang.Exception) {
        rate ?: "0"
    }
    text = "$changeRate %"

}

/**
 * Background and text color follow the sign of the parsed rate: green for positive, red for
 * negative, gray for null or zero. A null rate shows "0" with no percent sign. Otherwise the rate
 * is formatted to at most two decimals, e.g. "12.3456" becomes "12.35 %".
 */
fun TextView.setRateBackgroundAndText(rate: String?) {

    val color: Int
    if (rate == null) {
        background = context.getDrawable(R.drawable.bg_gray_light_shape)
        color = ContextCompat.getColor(context, R.color.fixed_rate_color)
    } else if (rate.parseDoubleSafe() > 0) {
        background = context.getDrawable(R.drawable.bg_green_light_shape)
        color = ContextCompat.getColor(context, R.color.increase_rate_color)
    } else if (rate.parseDoubleSafe() < 0) {
        background = context.getDrawable(R.drawable.bg_red_light_shape)
        color = ContextCompat.getColor(context, R.color.decrease_rate_color)
    } else {
        background = context.getDrawable(R.drawable.bg_gray_light_shape)
        color = ContextCompat.getColor(context, R.color.fixed_rate_color)
    }
    setTextColor(color)

    // The styling above has already handled null; this early return only skips the number
    // formatting.
    if (rate == null) {
        text = "0"
        return
    }

    val value: String = try {
        val formatter = DecimalFormat("##.##", DecimalFormatSymbols(Locale.US))
        formatter.format(rate.toDouble())
    } catch (e: java.lang.Exception) {
        rate
    }

    text = "${value.ifEmpty { "0" }} %"

}

/**
 * Compares the number already shown in this view with the reference rate, so the text must be set
 * before this call. A shown value above the rate gets the decrease color, below it the increase
 * color, and an equal value keeps the current color; e.g. shown "105" against rate "100" turns to
 * the decrease color. An empty view gets the fixed-rate color, and a null rate compares as 0.0.
 */
fun TextView.setRateTextColor(rate: String?) {
    val color = if (text.isNullOrEmpty()) {
        ContextCompat.getColor(context, R.color.fixed_rate_color)
    } else {
        val value = text.toString().parseDoubleSafe()
        val rateVal: Double = rate?.parseDoubleSafe() ?: 0.0
        if (value > rateVal) {
            ContextCompat.getColor(context, R.color.decrease_rate_color)
        } else if (value < rateVal) {
            ContextCompat.getColor(context, R.color.increase_rate_color)
        } else {
            currentTextColor
        }
    }

    setTextColor(color)

}

/**
 * The blue dot and blue background are applied for every level, before the label is chosen.
 * UNSPECIFIED hides the view but keeps that blue styling for when it is shown again.
 */
fun TextView.setKycLevelStatus(status: KycLevel) {

    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_circle_blue, 0)
    background = ContextCompat.getDrawable(context, R.drawable.bg_blue_shape)

    text = when (status) {
        KycLevel.BASIC -> {
            visibility = View.VISIBLE
            resources.getString(R.string.title_no_complete_kyc)
        }

        KycLevel.NORMAL -> {
            visibility = View.VISIBLE
            resources.getString(R.string.title_reviewing_kyc)
        }

        KycLevel.PRO -> {
            visibility = View.VISIBLE
            resources.getString(R.string.title_need_edit_kyc)
        }

        KycLevel.UNSPECIFIED -> {
            visibility = View.GONE
            ""
        }
    }

}

/**
 * Tab 1 uses the market's quote asset and precision, and any other tab uses its base asset and
 * precision. The balance is the available balance of the first list entry whose asset equals that
 * currency; no match leaves it at 0.0. Values of one billion or more are divided by 1e9, rounded
 * up to the precision and suffixed with B, e.g. 2,345,678,901 at precision 2 gives 2.35 before
 * formatting.
 */
fun AppCompatTextView.setUserBalanceText(
    tabType: Int,
    market: Market?,
    userBalanceList: List<UserBalance>
) {
    var currency = ""
    // The default precision of 1 is used only when market is null, and then the currency is empty
    // too.
    var precision = 1

    if (tabType == 1) {
        market?.let {
            currency = market.marketQuote ?: ""
        }

    } else {
        market?.let {
            currency = market.marketBase ?: ""
        }
    }

    if (tabType == 1) {

        market?.let {
            precision = market.quotePrecision
        }

    } else {

        market?.let {
            precision = market.basePrecision
        }

    }

    text = "0 $currency"

    var totalBalance = 0.0
    // Only the first matching entry counts; later duplicates of the same asset are ignored. With
    // no market the currency is "", so only an entry with an empty asset would match.
    for (i in userBalanceList.indices) {
        if (userBalanceList[i].asset == currency) {
            totalBalance = userBalanceList[i].availableBalance
            break
        }

    }

    val validBalance = if (totalBalance >= 1000000000) {
        val num =
            BigDecimal(totalBalance).divide(BigDecimal(1000000000), precision, RoundingMode.CEILING)
        "${formatGroupedDecimal(num)}B"
    } else {
        formatGroupedDouble(totalBalance)
    }
    text = "$validBalance $currency"

}

/**
 * An error takes priority over selection: with isError true the error card shows regardless of
 * isSelect. Otherwise isSelect picks the selected or unselected card.
 */
fun LinearLayout.setCardSelectionBackground(isError: Boolean, isSelect: Boolean) {
    background = if (isError) {
        ContextCompat.getDrawable(context, R.drawable.light_has_error_card)
    } else {
        if (isSelect && !isError) {
            ContextCompat.getDrawable(context, R.drawable.light_selected_card)
        } else {
            ContextCompat.getDrawable(context, R.drawable.light_unselected_card)
        }
    }

}

/**
 * Fee tiers 1 to 5 map to their titles; any other number, zero included, gives an empty text.
 */
fun AppCompatTextView.setTierFeeTitle(fee: Int) {
    text = when (fee) {
        1 -> {
            context.resources.getString(R.string.tier_1_fee_title)
        }

        2 -> {
            context.resources.getString(R.string.tier_2_fee_title)
        }

        3 -> {
            context.resources.getString(R.string.tier_3_fee_title)
        }

        4 -> {
            context.resources.getString(R.string.tier_4_fee_title)
        }

        5 -> {
            context.resources.getString(R.string.tier_5_fee_title)
        }

        else -> ""
    }

}

/**
 * A null response hides the view and keeps its previous text. Otherwise the OTC percentage fills
 * the format string and the view is shown.
 */
fun AppCompatTextView.setOtcTierPercent(response: TierResponse?) {
    response?.let {
        visibility = View.VISIBLE
        text = context.resources.getString(
            R.string.tier_percent_otc,
            response.otcPercentage
        )
    } ?: run {
        visibility = View.GONE
    }

}

/**
 * Same null handling as the OTC variant, using the P2P percentage.
 */
fun AppCompatTextView.setP2pTierPercent(response: TierResponse?) {
    response?.let {
        visibility = View.VISIBLE
        text = context.resources.getString(
            R.string.tier_percent_p2p,
            response.p2pPercentage
        )
    } ?: run {
        visibility = View.GONE
    }

}

/**
 * Same null handling as the OTC variant, using the USDT P2P percentage.
 */
fun AppCompatTextView.setP2pUsdtTierPercent(response: TierResponse?) {
    response?.let {
        visibility = View.VISIBLE
        text = context.resources.getString(
            R.string.tier_percent_p2p_usdt,
            response.p2pPercentageUSDT
        )
    } ?: run {
        visibility = View.GONE
    }

}

/**
 * Level 0 shows the same title as level 1, and levels outside 0 to 5 give an empty text.
 */
fun AppCompatTextView.setTierTitle(level: Int) {
    text = when (level) {
        0, 1 -> {
            context.resources.getString(R.string.tier_1_title)
        }
        2 -> {
            context.resources.getString(R.string.tier_2_title)
        }
        3 -> {
            context.resources.getString(R.string.tier_3_title)
        }
        4 -> {
            context.resources.getString(R.string.tier_4_title)
        }
        5 -> {
            context.resources.getString(R.string.tier_5_title)
        }
        else -> ""
    }

}

/**
 * Builds a tier's amount range from list entries read by position. Level 1 uses entry 0, level 2
 * entries 0 and 1, level 3 entries 1 and 2, level 4 entries 2 and 3, and level 5 entry 3 alone.
 * The list must reach the highest index a level reads (four entries for levels 4 and 5), or an
 * IndexOutOfBoundsException is thrown. A null or empty list, or any other level, sets an empty
 * text.
 */
fun AppCompatTextView.setTierRangeText(level: Int, tierList: List<TierResponse>?) {
    // This local shadows the view's text property; the view is assigned only at the end, through
    // this.text.
    var text = ""

    tierList?.let {
        if (it.isNotEmpty()) {
            when (level) {
                1 -> {
                    text = context.resources.getString(
                        R.string.tier_first_value,
                        tierList[0].upperBoundToMillionToman
                    )
                }
                2 -> {
                    text = context.resources.getString(
                        R.string.tier_between_value,
                        tierList[0].upperBoundToMillionToman,
                        tierList[1].upperBoundToMillionToman
                    )
                }
                3 -> {
                    // If the upper bound is under a thousand, both ends are shown as million
                    // values. If only the lower bound is, the upper end is converted to whole
                    // billions from its raw string. Otherwise both ends are shown in billions. For
                    // example, bounds 500 and 2000 take the mixed format with 500 and the upper
                    // raw value in billions.
                    text = if (isBelowThousand(tierList[2].upperBoundToMillionToman)) {
                        context.resources.getString(
                            R.string.tier_between_value,
                            tierList[1].upperBoundToMillionToman,
                            tierList[2].upperBoundToMillionToman
                        )
                    } else if (isBelowThousand(tierList[1].upperBoundToMillionToman)) {
                        context.resources.getString(
                            R.string.tier_between_milyard_million_value,
                            tierList[1].upperBoundToMillionToman,
                            toBillionsPart(tierList[2].upperBound)
                        )
                    } else {
                        context.resources.getString(
                            R.string.tier_between_milyard_value,
                            toBillionsPart(tierList[1].upperBound),
                            toBillionsPart(tierList[2].upperBound)
                        )
                    }
                }
                4 -> {
                    // Same three-way choice as level 3, shifted to entries 2 and 3.
                    text = if (isBelowThousand(tierList[3].upperBoundToMillionToman)) {
                        context.resources.getString(
                            R.string.tier_between_value,
                            tierList[2].upperBoundToMillionToman,
                            tierList[3].upperBoundToMillionToman,
                        )
                    } else if (isBelowThousand(tierList[2].upperBoundToMillionToman)) {
                        context.resources.getString(
                            R.string.tier_between_milyard_million_value,
                            tierList[2].upperBoundToMillionToman,
                            toBillionsPart(tierList[3].upperBound),
                        )
                    } else {
                        context.resources.getString(
                            R.string.tier_between_milyard_value,
                            toBillionsPart(tierList[2].upperBound),
                            toBillionsPart(tierList[3].upperBound),
                        )
                    }
                }
                5 -> {
                    // The top tier is open-ended, so only entry 3 appears, as a million or billion
                    // value depending on its digit count.
                    text = if (isBelowThousand(tierList[3].upperBoundToMillionToman)) {
                        context.resources.getString(
                            R.string.tier_last_value,
                            tierList[3].upperBoundToMillionToman
                        )
                    } else {
                        context.resources.getString(
                            R.string.tier_last_milyard_value,
                            toBillionsPart(tierList[3].upperBound)
                        )
                    }

                }
                else -> ""
            }

        }

    }

    this.text = text

}

/**
 * A null, unparsable or zero price hides the view and keeps its old text. Any other value is
 * grouped and followed by a fixed currency label.
 */
fun AppCompatTextView.setTomanAmountText(price: String?) {
    val value = price?.toDoubleOrNull() ?: 0.0

    if (value == 0.0) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        text = "${formatGroupedDouble(value)} تومان "
    }

}

fun TextView.setThousandsText(value: Double) {
    // This pattern has no fraction digits and uses the default locale's symbols, so values are
    // rounded half-even to whole numbers; e.g. 1234567.5 shows as "1,234,568" in an English
    // locale.
    val formatter = DecimalFormat("#,###")
    val text = formatter.format(value)
    this.text = text

}

// Checks run in order and later matches override earlier ones; deposit rules are applied last.
fun TextView.setTransactionStatus(status: kotlin.String?) {
    // A null status leaves the view untouched.
    if (status == null) return

    // Both branches of the WITHDRAW test below reassign all three values, so these initial values
    // never reach the view.
    var statusResourceIcon: Int = R.drawable.ic_red_circle
    var statusResourceName = R.string.title_trx_status_unspecified
    var backgroundColor = R.drawable.bg_red_shape

    // For withdrawals, the base case is processing if the string contains PROCESSING and cancelled
    // otherwise, and each later substring match overrides it. Because matching is by substring,
    // "ACC_FINALIZE_FAILED" also hits the FAILED check further down and ends as cancelled. A
    // status containing both SUCCESSFUL and NEW ends with NEW's yellow style.
    if (status.contains("WITHDRAW")) {
        if (status.contains("PROCESSING")) {
            statusResourceIcon = R.drawable.ic_circle_yellow
            statusResourceName = R.string.title_trx_status_processing
            backgroundColor = R.drawable.bg_yellow_shape
        } else {
            statusResourceIcon = R.drawable.ic_red_circle
            statusResourceName = R.string.title_trx_status_cancelled
            backgroundColor = R.drawable.bg_red_shape
        }

        if (status.contains("CANCELLED")) {
            statusResourceIcon = R.drawable.ic_red_circle
            statusResourceName = R.string.title_trx_status_cancelled
            backgroundColor = R.drawable.bg_red_shape
        }

        if (status.contains("CORRECTED")) {
            statusResourceIcon = R.drawable.ic_red_circle
            statusResourceName = R.string.title_trx_status_corrected
            backgroundColor = R.drawable.bg_red_shape
        }

        if (status.contains("FROZEN")) {
            statusResourceIcon = R.drawable.ic_circle_blue
            statusResourceName = R.string.title_trx_status_frozen
            backgroundColor = R.drawable.bg_blue_shape
        }

        if (status.contains("SUCCESSFUL")) {
            statusResourceIcon = R.drawable.ic_green_circle
            statusResourceName = R.string.title_trx_status_successful
            backgroundColor = R.drawable.bg_green_shape
        }

        if (status.contains("ACC_FINALIZE_FAILED")) {
            statusResourceIcon = R.drawable.ic_red_circle
            statusResourceName = R.string.title_trx_status_unspecified
            backgroundColor = R.drawable.bg_red_shape
        }

        if (status.contains("COMPLETED")) {
            statusResourceIcon = R.drawable.ic_green_circle
            statusResourceName = R.string.title_trx_status_unspecified
            backgroundColor = R.drawable.bg_green_shape
        }

        if (status.contains("MISCARRIED")) {
            statusResourceIcon = R.drawable.ic_red_circle
            statusResourceName = R.string.title_trx_status_unspecified
            backgroundColor = R.drawable.bg_red_shape
        }

        if (status.contains("TO_GATEWAY")) {
            statusResourceIcon = R.drawable.ic_circle_yellow
            statusResourceName = R.string.title_trx_status_unspecified
            backgroundColor = R.drawable.bg_yellow_shape
        }

        if (status.contains("FAILED")) {
            statusResourceIcon = R.drawable.ic_red_circle
            statusResourceName = R.string.title_trx_status_cancelled
            backgroundColor = R.drawable.bg_red_shape
        }

        if (status.contains("WAITING_FOR_ADMIN")) {
            statusResourceIcon = R.drawable.ic_circle_yellow
            statusResourceName = R.string.title_trx_status_unspecified
            backgroundColor = R.drawable.bg_yellow_shape
        }

        if (status.contains("NEW")) {
            statusResourceIcon = R.drawable.ic_circle_yellow
            statusResourceName = R.string.title_trx_status_unspecified
            backgroundColor = R.drawable.bg_yellow_shape
        }

        // UNSPECIFIED is the last withdrawal check, so it overrides every earlier match in this
        // block.
        if (status.contains("UNSPECIFIED")) {
            statusResourceIcon = R.drawable.ic_circle_yellow
            statusResourceName = R.string.title_trx_status_unspecified
            backgroundColor = R.drawable.bg_yellow_shape
        }

    } else {
        // Any status without WITHDRAW starts as cancelled, and a deposit status keeps that unless
        // one of the deposit keywords below matches.
        statusResourceIcon = R.drawable.ic_red_circle
        statusResourceName = R.string.title_trx_status_cancelled
        backgroundColor = R.drawable.bg_red_shape
    }

    // Runs after the withdrawal block, so a string containing both WITHDRAW and DEPOSIT ends with
    // whatever deposit keyword matches last.
    if (status.contains("DEPOSIT")) {
        if (status.contains("PROCESSING")) {
            statusResourceIcon = R.drawable.ic_circle_yellow
            statusResourceName = R.string.title_trx_status_processing
            backgroundColor = R.drawable.bg_yellow_shape
        }

        if (status.contains("CANCELLED")) {
            statusResourceIcon = R.drawable.ic_red_circle
            statusResourceName = R.string.title_trx_deposit_status_cancelled
            backgroundColor = R.drawable.bg_red_shape
        }

        if (status.contains("CONFISCATED")) {
            statusResourceIcon = R.drawable.ic_red_circle
            statusResourceName = R.string.title_trx_status_confiscated
            backgroundColor = R.drawable.bg_red_shape
        }

        if (status.contains("FINALIZED")) {
            statusResourceIcon = R.drawable.ic_green_circle
            statusResourceName = R.string.title_trx_status_successful
            backgroundColor = R.drawable.bg_green_shape
        }

        if (status.contains("COMPLETED")) {
            statusResourceIcon = R.drawable.ic_green_circle
            statusResourceName = R.string.title_trx_status_successful
            backgroundColor = R.drawable.bg_green_shape
        }

        // ABORTED sits between the two COMPLETED checks, so a string containing both ABORTED and
        // COMPLETED ends as successful.
        if (status.contains("ABORTED")) {
            statusResourceIcon = R.drawable.ic_red_circle
            statusResourceName = R.string.title_trx_status_cancelled
            backgroundColor = R.drawable.bg_red_shape
        }

        if (status.contains("COMPLETED")) {
            statusResourceIcon = R.drawable.ic_green_circle
            statusResourceName = R.string.title_trx_status_successful
            backgroundColor = R.drawable.bg_green_shape
        }

        if (status.contains("NEW")) {
            statusResourceIcon = R.drawable.ic_circle_yellow
            statusResourceName = R.string.title_trx_deposit_status_new
            backgroundColor = R.drawable.bg_yellow_shape
        }

        // NOT_CONFORMING is checked last and shows the frozen title on a red background.
        if (status.contains("NOT_CONFORMING")) {
            statusResourceIcon = R.drawable.ic_red_circle
            statusResourceName = R.string.title_trx_status_frozen
            backgroundColor = R.drawable.bg_red_shape
        }

    }

    this.background = ContextCompat.getDrawable(context, backgroundColor)
    // The icon goes at the start edge, which follows layout direction, unlike the right-edge icons
    // set by the KYC and card helpers.
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(statusResourceIcon, 0, 0, 0)

    val statusText = context.getString(statusResourceName)

    // The padding value is in pixels.
    this.compoundDrawablePadding = 12
    this.text = statusText

}

/**
 * Groups thousands and keeps up to two decimals with US symbols, e.g. 1234.567 as "1,234.57". The
 * number and the symbol are placed through the string resource.
 */
fun TextView.setUsdtAmountText(price: Double, usdtWithSymbol: String) {
    val formatter = DecimalFormat("#,###.##", DecimalFormatSymbols(Locale.US))
    text =
        context.getString(R.string.title_usdt_amount_symbol, usdtWithSymbol, formatter.format(price))

}

/**
 * Rounds the parsed price up to digets decimal places, drops trailing zeros and appends a smaller,
 * recolored USDT suffix. For example, "1.2301" with digets 2 gives 1.24 and shows "1.24 USDT". A
 * null price throws at the !!, which is caught, so the view shows "0 USDT".
 */
fun TextView.setUsdtDecimalText(price: kotlin.String?, digets: Int) {
    val usdt: BigDecimal = try {
        BigDecimal(price!!.parseDoubleSafe()).setScale(digets, RoundingMode.CEILING)
    } catch (e: java.lang.Exception) {
        BigDecimal.ZERO
    }

    val string = "USDT"
    // toPlainString avoids exponent notation after stripTrailingZeros, e.g. 100 stays "100" rather
    // than "1E+2".
    val output = "${usdt.stripTrailingZeros().toPlainString()} $string"
    val typeFaceStyle = SpannableString(output)

    // The range runs from the output length minus the suffix length to the end, so only the "USDT"
    // suffix shrinks to 75% size.
    typeFaceStyle.setSpan(
        RelativeSizeSpan(0.75f),
        output.length - string.length,
        output.length,
        0
    )
    // The suffix color comes from a fixed hex string rather than a color resource, so it ignores
    // theme and night mode.
    val color = Color.parseColor("#7E8B9A")
    typeFaceStyle.setSpan(
        ForegroundColorSpan(color),
        output.length - string.length,
        output.length,
        0
    )
    this.setText(typeFaceStyle)

}

/**
 * Counts the characters of the number's decimal string: 0 to 999 are below and 1000 and above are
 * not. The minus sign counts as a character, so -999 is not treated as below.
 */
fun isBelowThousand(input: Int): Boolean {
    return input.toString().length < 4
}

/**
 * Integer-divides the raw amount by one billion and truncates, e.g. "2500000000" gives 2. A
 * non-numeric string throws NumberFormatException.
 */
fun toBillionsPart(input: String): Int {
    return (input.toLong() / 1000000000).toInt()
}

/**
 * Minutes wrap at 60, so hours are dropped; e.g. both 125 and 3725 give 2 minutes and 5 seconds.
 * The full retry message is set first, then the part matching the plain timer string built from
 * the same numbers is highlighted, which only works if the retry message contains that exact text.
 */
fun TextView.setRetryTimerText(time: Int) {
    val seconds = time % 60
    val minutes = (time / 60) % 60

    val first = context.getString(R.string.timer_title, minutes, seconds)
    text = context.getString(R.string.retry_timer_title, minutes, seconds)
    highlightSubstring(first)

}

/**
 * Changes only the text color and the right-edge dot; text and background are left as they are.
 */
fun TextView.setSuccessErrorStatus(isSuccess: Boolean) {
    if (isSuccess) {
        setTextColor(ContextCompat.getColor(context, R.color.success_color))
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_green_circle, 0)

    } else {
        setTextColor(ContextCompat.getColor(context, R.color.error_box))
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_circle, 0)

    }

}

/**
 * Colors and bolds the first occurrence of sub in the current text; if sub is absent, nothing
 * changes. SpannableString copies any spans already on the text, and the new spans cover the
 * occurrence from its start to its start plus sub's length.
 */
fun TextView.highlightSubstring(sub: String) {
    val originalString = text
    if (originalString.contains(sub)) {
        val startIndex = originalString.indexOf(sub)
        val endIndex = startIndex + sub.length
        val spannableString = SpannableString(originalString)

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        text = spannableString
    }

}

/**
 * A null name does nothing. Otherwise the name is appended to a fixed wallet image path and loaded
 * into this view by Coil's shared image loader, fading in. The placeholder shows while loading and
 * on error.
 */
fun ImageView.loadWalletImage(image: String?) {

    image?.let { image ->
        val url = "http://p.exchange.example/api/v1/wallet/static/img/$image"

        // The software layer type is set on the view before the request is queued.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        val imageLoader = Coil.imageLoader(context)
        val builder = ImageRequest.Builder(context)
        builder.crossfade(true)
        builder.placeholder(R.drawable.ic_placeholder)
        builder.error(R.drawable.ic_placeholder)
        builder.data(url)
        builder.target(this)
        val request = builder.build()
        // enqueue is asynchronous, so the image arrives after this function returns.
        imageLoader.enqueue(request)

    }

}

/**
 * Zero shows the retry prompt; any other time shows minutes and seconds, with minutes wrapping at
 * 60.
 */
fun TextView.setResendTimerText(time: Int) {
    val seconds = time % 60
    val minutes = (time / 60) % 60

    text = if (time == 0) context.getString(R.string.retry_verify_code_title)
    else context.getString(R.string.timer_title, minutes, seconds)

}

/**
 * Looks up a drawable id by name and places it at the right edge. A null name or id leaves the
 * view unchanged, and any exception while setting the drawable is swallowed.
 */
fun TextView.setDrawableByName(image: String?) {
    if (image != null) {
        val id = context.getResourceId(image)

        id?.let {
            if (id != null) {
                try {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
                } catch (e: Exception) {
                }
            }
        }

    }

}

/**
 * The view is disabled first and re-enabled only in the zero branch, so the button is clickable
 * only once the countdown reaches 0. For example, 90 shows the timer for 1 minute 30 seconds and
 * stays disabled.
 */
fun Button.setResendButtonState(time: Int) {
    val seconds = time % 60
    val minutes = (time / 60) % 60

    isEnabled = false
    text = if (time == 0) {
        isEnabled = true
        context.getString(R.string.send_code_title)
    } else {
        context.getString(R.string.timer_title, minutes, seconds)
    }

}

/**
 * Records the old length, appends the link with a space on each side, then colors and bolds from
 * that point to the new end. The spans therefore also cover both added spaces. The spannable copy
 * keeps spans that were already on the text.
 */
fun TextView.appendHighlightedLink(link: String) {
    val startIndex = text.length

    append(" $link ")
    val spannableString = SpannableString(text)

    spannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
        startIndex,
        text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        startIndex,
        text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    text = spannableString

}

fun AppCompatTextView.setCodeLabelPercent(percent: Float) {
    // The float is inserted as Kotlin prints it, so 0.5 shows as "0.5" and 2 as "2.0", inside a
    // fixed Persian label.
    text = "کارمزد ($percent درصد)"

}

/**
 * Keeps the first half of the part before the @, rounded down, and replaces the rest with three
 * asterisks; e.g. "abcdef" becomes "abc***" and "abcde" becomes "ab***". Input that is empty or
 * has no @ leaves the text unchanged. Only the text between the first and a second @ would be used
 * as the domain.
 */
fun TextView.setMaskedEmailHint(email: String) {
    if (email.isNotEmpty() and email.contains('@')) {
        val parts = email.split('@')
        val name = parts.first()
        val domain = parts[1]
        val obscuredEmail = "${name.replaceRange(name.length / 2, name.length, "***")}@$domain"
        text = context.getString(R.string.email_auth_code_helper, obscuredEmail)
    }

}

/**
 * Input shorter than 11 characters leaves the text unchanged. Characters 0 to 3 and 7 to 10 go
 * into the format string, last four first; for an 11-character number these are its last four. The
 * characters in between, and any beyond the eleventh, are not shown.
 */
fun TextView.setMaskedPhoneText(phoneNumber: String) {
    if (phoneNumber.length < 11) return
    val countryCode = phoneNumber.subSequence(0, 4)
    val last4Digits = phoneNumber.subSequence(7, 11)

    text = context.getString(R.string.obscure_cell_number, last4Digits, countryCode)

}

/**
 * Same masking as setMaskedPhoneText, written to the layout's helper text instead.
 */
fun TextInputLayout.setMaskedPhoneHelper(phoneNumber: String) {
    if (phoneNumber.length < 11) return
    val countryCode = phoneNumber.subSequence(0, 4)
    val last4Digits = phoneNumber.subSequence(7, 11)

    helperText = context.getString(R.string.obscure_cell_number, last4Digits, countryCode)

}

/**
 * The time is in seconds and is multiplied by 1000 for milliseconds. The display string gets the
 * calendar's year, month plus one, day, and an HH:mm:ss clock in the device's default zone. A
 * value of 0 is formatted like any other time.
 */
fun TextView.setPersianTimezoneText(time: Long) {
    val persianDate = PersianCalendar()
    persianDate.timeInMillis = (time * 1000)

    val outputTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    val date: String = outputTimeFormat.format(persianDate.time)

    val text =
        context.getString(
            R.string.timezone_display,
            persianDate.year,
            persianDate.month + 1,
            persianDate.day,
            date
        )
    this.text = text

}

fun TextView.setTimezoneDisplayText(time: Long) {
    val persianDate = PersianCalendar()
    persianDate.timeInMillis = (time * 1000)
    // Unlike setPersianTimezoneText, a zero time shows "---" here, and the slash format is used.
    text = if (time == 0L) {
        "---"
    } else {
        val outputTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val date: String = outputTimeFormat.format(persianDate.time)

        context.getString(
            R.string.timezone_display_with_slash,
            persianDate.year,
            persianDate.month + 1,
            persianDate.day,
            date
        )
    }

}

fun TextView.setTimeFromTimestamp(timestamp: String) {

    // The string is parsed as seconds, with 0L passed as the fallback argument, and only the
    // HH:mm:ss clock is shown.
    val time = NumberParsing.toLong(timestamp, 0L)
    val persianDate = PersianCalendar()
    persianDate.timeInMillis = (time * 1000)

    val outputTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    val date: String = outputTimeFormat.format(persianDate.time)

    text = date

}

/**
 * Null or empty input clears the text; otherwise the given time is followed by a fixed Persian
 * phrase.
 */
fun AppCompatTextView.setResendCodeHint(resultTime: String?) {
    var text = ""
    resultTime?.let {
        if (resultTime.isNotEmpty()) {
            text = "$resultTime" + " تا باز شدن مجدد پین کد "
        }

    }

    this.text = text

}

fun AppCompatTextView.setTextColorRes(@ColorRes colorRes: Int) {
    // The single-argument getColor resolves the color without the view's theme.
    this.setTextColor(this.resources.getColor(colorRes))

}

/**
 * A null id leaves the current icon in place; an exception during lookup or loading clears it.
 */
fun TextInputLayout.setStartIconByName(url: String) {
    try {
        val id = context.getResourceId(url)
        if (id != null) {
            startIconDrawable = ContextCompat.getDrawable(context, id)
        }
    } catch (e: java.lang.Exception) {
        startIconDrawable = null
    }

}

/**
 * Statuses other than the three handled leave the text, icon and background as they were. The
 * drawable padding is set for every status.
 */
fun TextView.setCardBankStatus(status: CardBankStatus) {

    when (status) {
        CardBankStatus.EDITED -> {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_red_circle, 0)
            background = ContextCompat.getDrawable(context, R.drawable.bg_red_shape)
            text = resources.getString(R.string.title_card_bank_edited)
        }

        CardBankStatus.WAITING -> {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_circle_yellow, 0)
            background = ContextCompat.getDrawable(context, R.drawable.bg_yellow_shape)
            text = resources.getString(R.string.title_card_bank_waiting)
        }

        CardBankStatus.VERIFIED -> {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_green_circle, 0)
            background = ContextCompat.getDrawable(context, R.drawable.bg_green_shape)
            text = resources.getString(R.string.title_card_bank_verifed)
        }

        else -> {

        }
    }

    this.compoundDrawablePadding = 8

}

fun TextView.setForeignAmountText(price: Double) {
    // BigDecimal.valueOf keeps the double's decimal form, which is floored at 10 places before
    // formatting. For example, 0.3 shows as "0.3".
    val value = BigDecimal.valueOf(price).setScale(10, RoundingMode.FLOOR)
    // Grouping with up to ten fraction digits, e.g. 1234.5 shows as "1,234.5".
    val formatter = DecimalFormat("#,###.##########", DecimalFormatSymbols(Locale.US))
    text =
        context.getString(
            R.string.foreign_amount,
            formatter.format(value.stripTrailingZeros().toDouble())
        )

}

/**
 * Shows allText with the first occurrence of boldText in bold and the primary text color. If
 * boldText is absent, the view's text is not touched at all. A failure while building spans falls
 * back to plain allText.
 */
fun TextView.highlightBoldText(allText: String, boldText: String) {
    if (allText.contains(boldText)) {
        try {
            val startIndex = allText.indexOf(boldText)
            val endIndex = startIndex + boldText.length

            val spannableString = SpannableString(allText)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_primary_color)),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The SPANNABLE buffer type lets spans be changed later without copying the text
            // again.
            setText(spannableString, TextView.BufferType.SPANNABLE)
        } catch (e: Exception) {
            text = allText
        }

    }

}

/**
 * Clickability and tint change together; isEnabled is not touched, so only clicks are blocked.
 */
fun MaterialButton.setButtonClickableColor(isClickable: Boolean) {
    this.isClickable = isClickable
    backgroundTintList = if (isClickable) {
        AppCompatResources.getColorStateList(context, R.color.colorPrimary)
    } else {
        AppCompatResources.getColorStateList(context, R.color.color_button_gray)
    }

}

/**
 * Only a status containing STATUS_COMPLETED shows as successful in green; every other string shows
 * as cancelled in red. A null status leaves the view untouched.
 */
fun TextView.setStatusChip(status: String?) {
    if (status == null) return

    val (backgroundColor, statusResourceIcon, statusResourceName) =
        if (status.contains("STATUS_COMPLETED")) {
            Triple(
                R.drawable.bg_green_shape,
                R.drawable.ic_green_circle,
                R.string.title_trx_status_successful
            )
        } else {
            Triple(
                R.drawable.bg_red_shape,
                R.drawable.ic_red_circle,
                R.string.title_trx_status_cancelled
            )
        }

    this.background = ContextCompat.getDrawable(context, backgroundColor)
    this.setCompoundDrawablesRelativeWithIntrinsicBounds(statusResourceIcon, 0, 0, 0)

    val statusText = context.getString(statusResourceName)

    this.compoundDrawablePadding = 12
    this.text = statusText

}

/**
 * A null id from the name lookup leaves the image unchanged; an exception while loading the
 * drawable shows the placeholder.
 */
fun ImageView.setBankImage(imageBank: String) {
    val id = context.getResourceId(imageBank)
    id?.let {
        try {
            setImageDrawable(ContextCompat.getDrawable(context, id))
        } catch (e: Exception) {
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_placeholder))
        }

    }

}

/**
 * When filtering is false, the field keeps its existing filters. When it is true, this replaces
 * every filter on the field, including any length limit set earlier.
 */
fun EditText.setAlphanumericFilter(filtering: Boolean, filterErrorMessage: String) {
    if (!filtering) return

    // Drops every typed character that is not an ASCII letter or digit.
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val editedSource = source?.subSequence(start, end)
        // The cleaned text is returned as the replacement, e.g. pasting "ab-12 c" inserts "ab12c".
        // A non-null return always replaces the typed input, even when nothing was removed.
        editedSource?.replace("[^A-Za-z0-9]".toRegex(), "")
    })

}

/**
 * Same labels and visibility rules as setKycLevelStatus, but the icon and background are left
 * alone.
 */
fun TextView.setKycLevelLabel(status: KycLevel) {
    text = when (status) {
        KycLevel.BASIC -> {
            visibility = View.VISIBLE
            resources.getString(R.string.title_no_complete_kyc)
        }

        KycLevel.NORMAL -> {
            visibility = View.VISIBLE
            resources.getString(R.string.title_reviewing_kyc)
        }

        KycLevel.PRO -> {
            visibility = View.VISIBLE
            resources.getString(R.string.title_need_edit_kyc)
        }

        KycLevel.UNSPECIFIED -> {
            visibility = View.GONE
            ""
        }
    }

}

/**
 * Same branching as setKycStatusPrimary, applied to the level-one state. When the level-one status
 * is unspecified, the identity pictures status decides the badge.
 */
fun TextView.setKycStatusSimple(kycStatus: KycLevelOneUiState) {
    when (kycStatus.kycLevelOneStatus) {
        VerificationStatus.SUBMITTED -> {
            background = ContextCompat.getDrawable(context, R.drawable.background_kyc_status_yellow)
            visibility = View.VISIBLE
            text = resources.getString(R.string.title_submitted)
        }

        VerificationStatus.REJECTED -> {
            background = ContextCompat.getDrawable(context, R.drawable.background_kyc_status_red)
            visibility = View.VISIBLE
            text = resources.getString(R.string.title_rejected)
        }

        VerificationStatus.UNSPECIFIED -> {
            if (kycStatus.kycIdentityPicsStatus == VerificationStatus.SUBMITTED) {
                background = ContextCompat.getDrawable(context, R.drawable.background_kyc_status_yellow)
                visibility = View.VISIBLE
                text = resources.getString(R.string.title_submitted)
            } else {
                visibility = View.GONE
                text = ""
            }
        }

        else -> {
            visibility = View.GONE
            text = ""
        }
    }

}

/**
 * Same branching as setKycStatusPrimary, except that an unspecified level-two status falls back to
 * the address status.
 */
fun TextView.setKycStatusLegacy(kycStatus: KycLevelTwoUiState) {
    when (kycStatus.kycLevelTwoStatus) {
        VerificationStatus.SUBMITTED -> {
            background = ContextCompat.getDrawable(context, R.drawable.background_kyc_status_yellow)
            visibility = View.VISIBLE
            text = resources.getString(R.string.title_submitted)
        }

        VerificationStatus.REJECTED -> {
            background = ContextCompat.getDrawable(context, R.drawable.background_kyc_status_red)
            visibility = View.VISIBLE
            text = resources.getString(R.string.title_rejected)
        }

        VerificationStatus.UNSPECIFIED -> {
            if (kycStatus.kycAddressStatus == VerificationStatus.SUBMITTED) {
                background = ContextCompat.getDrawable(context, R.drawable.background_kyc_status_yellow)
                visibility = View.VISIBLE
                text = resources.getString(R.string.title_submitted)
            } else {
                visibility = View.GONE
                text = ""
            }
        }

        else -> {
            visibility = View.GONE
            text = ""
        }
    }

}

fun AppCompatTextView.setFormattedText(input: String) {
    text = input.formatCompactAmount()

}

/**
 * A null raw value passes null to setText, which TextView shows as empty. Otherwise dashIfEmpty
 * runs before formatStoredAmount, so formatting works on its result.
 */
fun AppCompatTextView.setNormalizedNumberText(raw: String?) {
    val safe = raw?.dashIfEmpty()
    val pretty = safe?.formatStoredAmount()
    setText(pretty)
}
