/*
 * Holds wallet helpers for parsing and formatting amount strings, for navigating to wallet screens
 * by action id or deep-link URI, for reading paging refresh states, and for wrapping an OkHttp
 * request body. Parsers strip grouping commas where stated and fall back to zero. Formatters build
 * a BigDecimal from the value's string form and use Locale.US grouping where given. The paging
 * checks are used by observeFirstLoadState in the view extensions.
 */
package app.common

import androidx.core.net.toUri
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import app.model.transaction.WalletPickAssetFragmentDirections
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.WalletAsset
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import okhttp3.RequestBody
import okio.BufferedSink

// --- String & Number Utilities ---

fun String.removeCommas(): String = this.replace(",", "")

/**
 * No commas are removed here, so "1,000" gives 0.0; parseAmount strips them first.
 */
fun String.parseDoubleSafe(): Double = this.toDoubleOrNull() ?: 0.0

/**
 * Example: "12,500" gives 12500, but a decimal such as "1.5" gives 0.
 */
fun String.parseLongAmount(): Long = this.removeCommas().toLongOrNull() ?: 0L

fun String.parseAmount(): Double = this.removeCommas().parseDoubleSafe()

fun String.normalizeDecimalSeparator(): String {
    val latin = DigitConverter.toLatinDigits(this)
    // Replace Arabic decimal separator (U+066B) with standard dot
    return latin.replace("\u066B", ".")
}

fun String.normalizeDigits(): String = DigitConverter.toPersianDigits(this)

/**
 * This throws NumberFormatException on non-numeric input. Example: "1E+3" gives "1000".
 */
fun String.toPlainString2(): String {
    val bigDecimal = BigDecimal(this)
    return bigDecimal.toPlainString()
}

/**
 * Strings longer than 18 characters take the BigDecimal path with US symbols. Shorter ones parse
 * as Long, with non-numeric input giving "0", and use the default-locale grouping character.
 * Example in a US locale: "1234567" gives "1,234,567".
 */
fun String.formatThousands(): String {
    val amount = if (this.length > 18) BigDecimal(this) else this.toLongOrNull() ?: 0L
    val formatter = if (amount is BigDecimal) {
        DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
    } else {
        DecimalFormat("#,###")
    }
    return formatter.format(amount)
}

/**
 * Non-numeric input and values under one million are returned unchanged. Dividing by a power of
 * ten always terminates, so divide cannot throw. A fractional quotient shows two decimals and a
 * whole one shows none. Example: "2500000" gives "2.50 M" and "3000000000" gives "3 B".
 */
fun String.formatCompactAmount(): String {
    val vol = this.toDoubleOrNull() ?: return this
    val absVol = abs(vol)

    val shortVol = when {
        absVol >= 1_000_000_000_000 -> {
            val d = BigDecimal(this).divide(BigDecimal(1_000_000_000_000))
            val stripped = d.stripTrailingZeros()
            if (stripped.scale() > 0) String.format("%.2f T", stripped) else String.format("%.0f T", stripped)
        }
        absVol >= 1_000_000_000 -> {
            val d = BigDecimal(this).divide(BigDecimal(1_000_000_000))
            val stripped = d.stripTrailingZeros()
            if (stripped.scale() > 0) String.format("%.2f B", stripped) else String.format("%.0f B", stripped)
        }
        absVol >= 1_000_000 -> {
            val d = BigDecimal(this).divide(BigDecimal(1_000_000))
            val stripped = d.stripTrailingZeros()
            if (stripped.scale() > 0) String.format("%.2f M", stripped) else String.format("%.0f M", stripped)
        }
        else -> this
    }
    return shortVol.normalizeDecimalSeparator()
}

/**
 * Example: 1234.5 gives "1,234.5". 1.0E10 has a negative stripped scale, so it gets 0 places:
 * "10,000,000,000".
 */
fun Double.formatGroupedDouble(): String {
    val bigDecimal = BigDecimal(this.toString())
    val scale = bigDecimal.stripTrailingZeros().scale()
    val decimalPlaces = if (scale < 0) 0 else scale
    return String.format(Locale.US, "%,.${decimalPlaces}f", bigDecimal)
}

/**
 * A scale above 8, or a negative one, uses 8 places, and the Formatter rounds half up. Example:
 * 0.123456789 gives "0.12345679", while 1.0E10 gets eight zero decimals.
 */
fun Double.formatDoubleUpTo8(): String {
    val bigDecimal = BigDecimal(this.toString())
    val scale = bigDecimal.stripTrailingZeros().scale()
    val decimalPlaces = if (scale < 0 || scale > 8) 8 else scale
    return String.format(Locale.US, "%,.${decimalPlaces}f", bigDecimal)
}

/**
 * This uses the same rule as formatGroupedDouble. Example: 1200.50 strips to scale 1 and gives
 * "1,200.5".
 */
fun BigDecimal.formatGroupedDecimal(): String {
    val scale = this.stripTrailingZeros().scale()
    val decimalPlaces = if (scale < 0) 0 else scale
    return String.format(Locale.US, "%,.${decimalPlaces}f", this)
}

/**
 * Example: 5.0 gives "5" and 5.25 gives "5.25". 1.0E-5 keeps Double's scientific form.
 */
fun Double.formatDoubleTrimmed(): String {
    return if ((this % 1).equals(0.0)) this.toLong().toString() else this.toString()
}

/**
 * Example: 2.50 gives "2.5" and 100.0 gives "100", not "1E+2". NaN and infinity give "0.0".
 */
fun Double.toPlainStringSafe(): String {
    return try {
        BigDecimal(this.toString()).stripTrailingZeros().toPlainString()
    } catch (_: NumberFormatException) {
        "0.0"
    }
}

fun String.dashIfEmpty(): String = if (isEmpty()) "-" else this

/**
 * Commas are not stripped first, so an already grouped string parses to 0.0 and prints "0".
 */
fun String.formatStoredAmount(): String {
    val amount = this.parseDoubleSafe()
    return amount.formatGroupedDouble()
}

// --- Navigation & Deep Links ---

fun NavController.navigateToWallet() {
    // This pops up to and including wallet_nav before following the wallet deep link, so the
    // wallet graph is not stacked twice.
    val navOptions = NavOptions.Builder()
        .setPopUpTo(R.id.wallet_nav, true)
        .build()
    navigate("myapp://wallet".toUri(), navOptions)
}

/**
 * The action id belongs to walletPickAssetFragment2. Navigation throws if another destination is
 * current, and the same holds for the deposit action.
 */
fun NavController.navigateToWithdraw() = navigate(R.id.action_walletPickAssetFragment2_to_wallet_toman_withdraw_nav)

fun NavController.navigateToDeposit() = navigate(R.id.action_walletPickAssetFragment2_to_wallet_toman_deposit_nav)

/**
 * No options are set, so history is pushed on top of the current back stack.
 */
fun NavController.navigateToHistory() = navigate("myapp://history".toUri())

/**
 * This uses the same pop rule and URI as navigateToWallet.
 */
fun NavController.navigateToWalletRoute() {
    val navOptions = NavOptions.Builder()
        .setPopUpTo(R.id.wallet_nav, true)
        .build()
    navigate("myapp://wallet".toUri(), navOptions)
}

fun NavController.openAssetDeepLink(asset: WalletAsset) {
    // The asset's logo, symbol and faName are passed as Safe Args arguments to the crypto deposit
    // graph.
    navigate(WalletPickAssetFragmentDirections.actionWalletPickAssetFragment2ToWalletCryptoDepositNav(asset.logo, asset.symbol, asset.faName))
}

fun NavController.openAssetDeepLinkAlt(asset: WalletAsset) {
    // This passes the same three arguments as openAssetDeepLink but opens the crypto withdraw
    // graph.
    navigate(WalletPickAssetFragmentDirections.actionWalletPickAssetFragment2ToWalletCryptoWithdrawNav(asset.logo, asset.symbol, asset.faName))
}

// --- Paging Utilities ---

fun CombinedLoadStates.isEmptyResult(adapter: PagingDataAdapter<*, *>): Boolean {
    // An ongoing load or an error never counts as empty; only a finished refresh with zero items
    // does.
    return this.refresh is LoadState.NotLoading && adapter.itemCount == 0
}

fun CombinedLoadStates.isLoadingState(): Boolean = this.refresh is LoadState.Loading

fun CombinedLoadStates.isErrorState(): Boolean = this.refresh is LoadState.Error

// --- Network Streaming Utilities ---

// Wraps the body without exposing its content length.
fun streamingBody(delegate: RequestBody): RequestBody {
    // contentLength keeps RequestBody's default of -1, so OkHttp sends the body with chunked
    // transfer encoding.
    return object : RequestBody() {
        override fun contentType() = delegate.contentType()
        override fun writeTo(sink: BufferedSink) = delegate.writeTo(sink)
    }
}
