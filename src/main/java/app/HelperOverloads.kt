/*
 * Each function passes its FragmentActivity or Fragment argument as the receiver of the extension
 * of the same name and returns that call's result, adding no logic of its own.
 */
package app

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyvatro.rabex.R

// Callers also name these helpers with the receiver as the first argument.

fun showToast(activity: FragmentActivity, message: String) = activity.showToast(message)

/**
 * When messageRes is omitted, the user_auth_error string is what gets shown.
 */
fun showToastResource(activity: FragmentActivity, @StringRes messageRes: Int = R.string.user_auth_error) =
    activity.showToastResource(messageRes)

fun copyToClipboard(activity: FragmentActivity, text: String) = activity.copyToClipboard(text)

fun getClipboardText(activity: FragmentActivity): String = activity.getClipboardText()

fun restartMainActivity(activity: FragmentActivity) = activity.restartMainActivity()

fun applyWhiteStatusBar(activity: FragmentActivity) = activity.applyWhiteStatusBar()

fun applyWhiteStatusBarWithContext(activity: FragmentActivity) = activity.applyWhiteStatusBarWithContext()

fun applyWalletStatusBar(activity: FragmentActivity) = activity.applyWalletStatusBar()

/**
 * floatSize may be null and is passed through unchanged, as are the percent and price.
 */
fun calculateOtcAmount(fragment: Fragment, tierOtcPercent: Float, price: Double, floatSize: Int?): Double =
    fragment.calculateOtcAmount(tierOtcPercent, price, floatSize)
