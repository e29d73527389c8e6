package app

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

import com.google.android.material.textfield.TextInputEditText
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.main.MainActivity

import im.crisp.client.ChatActivity

import java.math.BigDecimal
import java.math.RoundingMode


fun FragmentActivity.showQrCodePopup(view: View, image: Bitmap) {
    val popupView: View =
        (this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.popup_layout_qrcode,
            null
        )
    popupView.findViewById<ImageView>(R.id.image)!!.setImageBitmap(image)
    // Passing true makes the popup focusable, so it takes key input and outside touches.
    val popupWindow = PopupWindow(
        popupView,
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        true
    )
    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
}

fun FragmentActivity.applyWhiteStatusBarWithContext(){
    // Status bar colour takes effect only while this flag is set on the window.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window?.statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)
}

fun FragmentActivity.replaceFragment(fragment: Fragment, shouldShow:Boolean ,tag:String ="") {
    val trasaction = supportFragmentManager.beginTransaction()
    // Lets the manager reorder and merge operations within this transaction.
    trasaction.setReorderingAllowed(true)
    trasaction.replace(R.id.root_home, fragment,tag)
    // مدیریت استک
    if (shouldShow) {
        trasaction.addToBackStack(null)
    }
    trasaction.commit()
}

fun Fragment.calculateOtcAmount(tierOtcPercent :Float ,price : Double ,floatSize:Int?):Double{
    // String constructors keep the decimal digits as printed, e.g. Float 0.5 becomes "0.5", not a
    // long binary expansion.
    var otcAmount = BigDecimal("${tierOtcPercent}").multiply(BigDecimal("${price}")).divide(
        BigDecimal.valueOf(100)
    )
    // Null keeps full scale; e.g. 0.5 × 200000.0 / 100 = 1000.000.
    if(floatSize != null){
        // DOWN truncates toward zero, e.g. 12.349 at scale 2 becomes 12.34.
        otcAmount = otcAmount.setScale(floatSize, RoundingMode.DOWN)
    }
    return otcAmount.toDouble()
}

/**
 * Copies the text to the clipboard.
 *
 * @param text The text to be copied.
 */
fun FragmentActivity.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip label is the same for every call, whatever the text.
    val clip = ClipData.newPlainText("شماره سفارش",text)
    clipboard.setPrimaryClip(clip)
}

/**
 * Starts the main activity and finishes this one.
 */
fun FragmentActivity.restartMainActivity() {
    val myIntent = Intent(this, MainActivity::class.java)
    // Finishing after the start removes this activity, so back does not return to it.
    this.startActivity(myIntent)
    this.finish()
}

/**
 * Opens the specified URL, if an app can handle it.
 *
 * @param url The URL to be opened.
 */
fun FragmentActivity.openUrl(url: String) {
    val uri: Uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // When no app resolves the intent, nothing is opened and no error is raised.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

/**
 * Retrieves the text from the clipboard.
 *
 * @return The text from the clipboard, or an empty string if no text is found.
 */
fun FragmentActivity.getClipboardText(): String {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Only plain-text clips are read, and only their first item.
    return if (clipboard.hasPrimaryClip() &&
        clipboard.primaryClipDescription!!.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
        clipboard.primaryClip!!.getItemAt(0).text.toString()
    } else {
        ""
    }
}

/**
 * Navigates to the wallet pick asset screen for a deposit.
 */
fun NavController.navigateDeposit() {
    // true selects deposit mode on the shared pick-asset destination.
    this.navigate(WalletNavDirections.actionToWalletPickAsset(true))
}

/**
 * Navigates to the wallet pick asset screen for a withdrawal.
 */
fun NavController.navigateWithdraw() {
    // false selects withdrawal mode on the same destination.
    this.navigate(WalletNavDirections.actionToWalletPickAsset(false))
}

fun FragmentActivity.applyPrimaryStatusBarWithContext() {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window?.statusBarColor = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
}

fun FragmentActivity.removeFragment(fragment: Fragment) {
    val fragmentManager = supportFragmentManager
    val transaction = fragmentManager?.beginTransaction()
    transaction?.setReorderingAllowed(true)
    transaction?.remove(fragment)
    transaction?.commit()
}

fun Fragment.replaceTradeContainer(fragment: Fragment) {
    childFragmentManager.beginTransaction().apply {
        setReorderingAllowed(true)
        replace(R.id.trade_exchange_container, fragment)
        commit()
    }
}

fun Context.getResourceId(resIdName: String?, resType: String = "drawable"): Int? {
  // Null only when the name is null; an unknown name gives 0.
  return  resIdName?.let { resources.getIdentifier(it,resType,packageName) }
}

fun FragmentActivity.applyPrimaryStatusBar() {
    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window?.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
}

fun FragmentActivity.applyWalletStatusBar() {
    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window?.statusBarColor = ContextCompat.getColor(this, R.color.background_wallet_color)
}

fun FragmentActivity.applyMainStatusBar() {
    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window?.statusBarColor = ContextCompat.getColor(this, R.color.color_main_background)
}

fun FragmentActivity.applyWhiteStatusBar() {
    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window?.statusBarColor = ContextCompat.getColor(this, R.color.white)
}

fun FragmentActivity.shareText(title :String,sharableText:String?) {
    // Null or empty text starts no chooser.
    sharableText?.let{
        if (it.isNotEmpty()){
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, it)
            intent.type = "text/plain"
            startActivity(Intent.createChooser(intent, title))
        }
    }
}

fun FragmentActivity.showToast(message: String){
    Toast.makeText(applicationContext,message, Toast.LENGTH_SHORT).show()
}


/**
 * Extension function to remove specific separators from a String.
 *
 * This function replaces the hyphens ("-"), slashes ("/"), and underscores ("_")
 * in a String with an empty String, effectively removing them.
 *
 * - parameters:
 *  - self: The original String.
 *
 * - returns: A new String with the specified separators removed.
 */
fun String.removeSeparators(): String  {
        // E.g. "ab-c/d_e" becomes "abcde".
        return this
            .replace("-", "")
            .replace("/", "")
            .replace("_", "")
}

/**
 * Opens the ChatActivity.
 *
 * This function starts a new activity by launching the ChatActivity.
 */
fun FragmentActivity.openChatActivity(){
    val intent = Intent(this, ChatActivity::class.java)
    startActivity(intent)
}

/**
 * Extension function for TextInputEditText to set a action when the 'Done' action is triggered.
 * @param action The closure to be executed when the action is triggered.
 */
fun TextInputEditText.setOnEditorActionCallback(action: () -> Unit) {
    // Returning true consumes Done; other actions return false so default handling continues.
    setOnEditorActionListener doKet@{ _, actionId, _ ->
        return@doKet when(actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                action.invoke()
                true
            }
            else -> false
        }
    }
}

/**
 * Function to display a toast with a default error message.
 *  @param messageRes message string resource id
 */
fun FragmentActivity.showToastResource(@StringRes messageRes :Int = R.string.user_auth_error){
    Toast.makeText(this, getString(messageRes), Toast.LENGTH_SHORT).show()

}

fun Number.asDouble(): Double = toDouble()
