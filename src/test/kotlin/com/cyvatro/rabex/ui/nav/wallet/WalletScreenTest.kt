/*
 * Runs the wallet's jobs through MainActivity under Robolectric against the server app.server
 * runs, which the tests also call over HTTP. walletTab signs in a user at KYC level two, marks the
 * account updated two days ago, credits balances and opens the wallet tab. The home's buttons open
 * a picker sheet, whose rows assets reads and tap selects by symbol. Some tests first set up
 * records through api, which posts with the app's own access token, or by editing app.server.state
 * directly, then open the screens that list them. Checks compare what the screens show with the
 * records and balances app.server holds afterwards.
 */
package com.cyvatro.rabex.ui.nav.wallet

import android.Manifest
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.Image
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.ExifData
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.BarcodeAnalyzer
import app.databinding.ActionButtonBinding2
import app.databinding.AddCardNumberBinding
import app.databinding.AddShebaBinding
import app.databinding.AmountFormBinding
import app.databinding.CryptoDepositFailBinding
import app.databinding.CryptoDepositBinding
import app.databinding.CryptoDepositInfoBinding
import app.databinding.DepositOpenTransactionBinding
import app.databinding.CryptoWithdrawOverviewBinding
import app.databinding.DepositTomanFragmentBinding
import app.databinding.ExchangeHistoryBinding
import app.databinding.ExchangeHistorySellBinding
import app.databinding.FilterChipBinding
import app.databinding.FormDialogBinding
import app.databinding.FragmentDialogShebaCardsBinding
import app.databinding.FragmentExchangeHistoryBuyDetailBinding
import app.databinding.FragmentInvoiceCryptoListBinding
import app.databinding.HistoryCryptoDepositBinding
import app.databinding.IncomeHistoryItemBinding
import app.databinding.InvoiceContainerBinding
import app.databinding.InvoiceCryptoDepositDetailBinding
import app.databinding.InvoiceCryptoWithdrawBinding
import app.databinding.InvoiceTomanDepositDetailBinding
import app.databinding.InvoiceWithdrawBinding
import app.databinding.PasswordInputBinding
import app.databinding.RecyclerBinding
import app.databinding.SearchListBinding
import app.databinding.ShimmerFormBinding
import app.databinding.ShimmerListBinding3
import app.databinding.ShimmerRecyclerBinding2
import app.databinding.SheetBaseBinding
import app.databinding.TabLayoutBinding
import app.databinding.TomanDepositFailBinding
import app.databinding.ToolbarWithTitleBinding
import app.databinding.TransferFormBinding
import app.databinding.VerifyFormBinding
import app.databinding.WalletCryptoDepositBinding
import app.databinding.WalletCryptoDepositBinding2
import app.databinding.WalletHomeBinding2
import app.databinding.WalletTransactionBinding2
import app.databinding.WalletUserAssetItemBinding
import app.databinding.WalletWithdrawCryptoBinding
import app.deposit.AssetNetworkDialogFragment
import app.deposit.QrCodeBottomSheet
import app.factory.UserPreferences
import app.wallet.history.HistoryCryptoDepositFragment
import app.wallet.history.HistoryTomanDepositFragment
import app.wallet.history.HistoryTomanWithdrawFragment
import app.withdraw.WithdrawTomanFragment
import com.cyvatro.rabex.AppRun
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.main.MainActivity
import com.cyvatro.rabex.ui.nav.wallet.crypto.BarcodeScannerFragment
import deposit.toman.TomanDepositFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.ByteBuffer
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.iso
import standin.now

/**
 * The wallet's jobs through the running app, against the stand-in server. The screen is tall because the
 * placeholder layouts stack every view; on a phone the lists scroll.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class WalletScreenTest {
    private val app = AppRun()
    private val phone = "09120000001"

    @After
    fun stop() = app.stop()

    /** The wallet tab of a user whose KYC allows withdrawals (level two, the account unchanged for two days). */
    private fun walletTab(vararg credit: Pair<String, String>, run: () -> ActivityController<MainActivity> = {
        Robolectric.buildActivity(MainActivity::class.java).setup() }): MainActivity {
        app.signIn(phone, kycLevel = 2)
        // The updated time is 2 × 86,400,000 = 172,800,000 ms before now, in the form iso
        // produces.
        app.server.state.users.getValue(phone).updated = iso(now() - 2 * 86_400_000L)
        for ((asset, amount) in credit) app.server.credit(phone, asset, amount)
        // run builds and sets up the activity; the toman deposit test passes its own to keep the
        // controller for newIntent.
        return app.openTab(R.id.wallet_nav, run().get())
    }

    /** The four assets' rows of a list (the wallet home's, the picker's). */
    private fun assets(list: RecyclerView): List<WalletUserAssetItemBinding> {
        // The list must hold exactly four rows before any is read; each position's row view comes
        // from app.row.
        app.until("the assets") { list.adapter!!.itemCount == 4 }
        return (0 until 4).map { DataBindingUtil.getBinding<WalletUserAssetItemBinding>(app.row(list, it))!! }
    }

    /**
     * first throws NoSuchElementException if no row carries the symbol.
     */
    private fun List<WalletUserAssetItemBinding>.tap(symbol: String) = first { it.asset!!.walletAsset.symbol == symbol }.root.performClick()

    /** Picks an asset on the sheet the wallet home's deposit or withdraw button opens. */
    private fun pick(main: MainActivity, symbol: String) =
        assets(DataBindingUtil.getBinding<SearchListBinding>(app.find<WalletPickAssetFragment>(main).requireView())!!.list).tap(symbol)

    /** The crypto deposit form of an asset, opened from the wallet home, with the network at [network] chosen. */
    private fun depositForm(main: MainActivity, symbol: String, network: Int): WalletCryptoDepositBinding2 {
        // submitButton on the home opens the deposit picker; the tests open the withdraw picker
        // with retryButton.
        app.screen<ShimmerFormBinding>(main).submitButton.performClick()
        pick(main, symbol)
        app.reach(main, R.id.walletCryptoDepositeFragment)
        val deposit = app.screen<WalletCryptoDepositBinding2>(main)
        // memoInput opens AssetNetworkDialogFragment; the form is returned after row network, 0 or
        // 1 of the two listed, is chosen.
        deposit.memoInput.performClick()
        val networks = DataBindingUtil.getBinding<RecyclerBinding>(app.find<AssetNetworkDialogFragment>(main).requireView())!!
        app.until("the networks") { networks.itemList.adapter!!.itemCount == 2 }
        app.row(networks.itemList, network).performClick()
        return deposit
    }

    /** The list on a page of a history pager, the page shown. */
    private fun page(main: MainActivity, pager: androidx.viewpager2.widget.ViewPager2, page: Int): RecyclerView {
        // ViewPager2's fragment adapter tags each page's fragment "f" plus its item id, by default
        // the position, so page 3's fragment is "f3".
        pager.currentItem = page
        lateinit var shown: View
        app.until("page $page") {
            // shown is assigned inside the condition, so it holds the page's view when the wait
            // ends.
            app.all(app.shown(main).childFragmentManager).firstOrNull { it.tag == "f$page" }?.view?.also { shown = it } != null
        }
        return DataBindingUtil.getBinding<FragmentInvoiceCryptoListBinding>(shown)!!.historyList
    }

    /**
     * The URL is the rabex.server system property plus "api/v1/" and the path; the map is sent as
     * a JSON object, the reply body is parsed as JSON, and use closes the response.
     */
    private fun post(path: String, body: Map<String, String>, token: String) = OkHttpClient().newCall(Request.Builder()
        .url(System.getProperty("rabex.server") + "api/v1/" + path).header("Authorization", "Bearer $token")
        .post(JSONObject(body).toString().toRequestBody("application/json".toMediaType())).build()).execute()
        .use { JSONObject(it.body!!.string()) }

    /** A request to the stand-in with the app's token, its second factor passed by SMS where it asks for one. */
    /** A page of the exchange history, opened from the trade tab as a user does, once it lists a record. */
    private fun exchangeHistory(main: MainActivity, index: Int): RecyclerView {
        // Opens the trade tab on the same activity, whose logoView leads to the exchange history.
        app.openTab(R.id.otc_trade_nav, main)
        app.screen<TabLayoutBinding>(main).logoView.performClick()
        app.reach(main, R.id.exchangeHistoryContainerFragment)
        // The histories wait a second before they ask.
        val records = page(main, app.screen<ExchangeHistoryBinding>(main).viewPager, index)
        // Each check advances the main looper by 200 ms, so repeated checks move time past the
        // histories' one-second wait.
        app.until("a record on page $index") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); records.adapter!!.itemCount > 0 }
        return records
    }

    private fun api(path: String, vararg body: Pair<String, String>): JSONObject {
        // The token the app stored at sign-in, so each request acts as the signed-in user.
        val token = UserPreferences(RuntimeEnvironment.getApplication()).getAccessToken()
        val first = post(path, body.toMap(), token)
        // Any status but 499 returns the data at once; on 499 the reply's service_id and the
        // latest SMS code go to user/verify/mfa, and the request is sent once more, returning that
        // reply's data.
        if (first.getInt("status") != 499) return first.getJSONObject("data")
        post("user/verify/mfa", mapOf("sms_code" to app.server.lastOtp(phone)!!,
            "service_id" to first.getJSONObject("data").getString("service_id")), token)
        return post(path, body.toMap(), token).getJSONObject("data")
    }

    /** A camera frame of a QR code: one luminance plane, as CameraX hands YUV frames to the analyzer. */
    private fun qrFrame(text: String, size: Int = 240): ImageProxy {
        // encode gives a size by size matrix of modules.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val plane = object : Image.Plane() {
            override fun getRowStride() = size
            override fun getPixelStride() = 1
            // One byte per pixel in row order: index i is column i % size of row i / size; a set
            // module becomes 0 and a clear one -1, 0xFF unsigned, so the code is black on white.
            // With size 240, index 481 is column 1 of row 2.
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(ByteArray(size * size) { if (matrix[it % size, it / size]) 0 else -1 })
        }
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = size
            override fun getHeight() = size
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf(plane)
            override fun close() {}
        }
        return object : ImageProxy {
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, size, size)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = image.format
            override fun getHeight() = size
            override fun getWidth() = size
            /**
             * The proxy's own planes are empty; the luminance plane is reachable only through
             * getImage.
             */
            override fun getPlanes() = emptyArray<ImageProxy.PlaneProxy>()
            override fun getImageInfo() = object : ImageInfo {
                override fun getTagBundle() = throw UnsupportedOperationException()
                override fun getTimestamp() = 0L
                override fun getRotationDegrees() = 0
                override fun populateExifData(exifBuilder: ExifData.Builder) {}
            }
            override fun getImage() = image
        }
    }

    @Test
    fun homeListsTheTomanAndCryptoBalancesAndAnAssetOpensItsTransactions() {
        val main = walletTab("TMN" to "2000000", "USDT" to "10")
        val home = app.screen<ShimmerFormBinding>(main)
        val rows = assets(home.listView)
        // Toman in grouped Persian digits, crypto to eight places; the total in toman at the market's price (61,192).
        assertEquals(mapOf("TMN" to "۲٬۰۰۰٬۰۰۰", "USDT" to "10.00000000", "BTC" to "0", "ETH" to "0"),
            rows.associate { it.asset!!.walletAsset.symbol to it.balance.text.toString() })
        // 2,000,000 toman plus 10 USDT × 61,192 = 611,920 gives 2,611,920, grouped in Persian
        // digits.
        assertEquals("۲٬۶۱۱٬۹۲۰", (home as WalletHomeBinding2).balanceText.text.toString())
        rows.tap("USDT")
        app.reach(main, R.id.walletCryptoTransactionsFragment)
        // The USDT row opens its transactions with asset_name USDT in the back-stack entry's
        // arguments.
        assertEquals("USDT", app.host(main).navController.currentBackStackEntry!!.arguments!!.getString("asset_name"))
    }

    @Test
    fun cryptoDepositToTheNetworksAddressIsVerifiedAndRaisesTheBalance() {
        val main = walletTab()
        val deposit = depositForm(main, "USDT", 0)
        // The address is read only once the form shows it.
        app.until("the address") { deposit.addressText.text.isNotEmpty() }
        val address = deposit.addressText.text.toString()
        // copyIcon opens QrCodeBottomSheet; its bitmap's pixels are decoded with ZXing and must
        // give the address.
        deposit.copyIcon.performClick()
        val qr = (app.find<QrCodeBottomSheet>(main).binding.iconView.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        assertEquals(address, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text)
        // Tapping qrImage puts the address on the clipboard as the primary clip's first item.
        deposit.qrImage.performClick()
        assertEquals(address, main.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)

        // Below the network's least deposit (1) the form says so.
        deposit.cryptoDepositValueInput.setText("0.5")
        app.until("the least deposit") { deposit.noteText.visibility == View.VISIBLE }
        // 25 is above the least deposit and is sent with the panel's button.
        deposit.cryptoDepositValueInput.setText("25")
        deposit.historyPanel.submitButton.performClick()
        app.reach(main, R.id.cryptoDepositInfoFragment)
        val info = app.screen<CryptoDepositInfoBinding>(main)
        // The deposit address is not a transaction id.
        info.txidInput.setText(address)
        // The server's refusal shows as wrong_transaction_code.
        info.userLevel.submitButton.performClick()
        app.until("the refusal") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.wrong_transaction_code) }
        // A hex string that is not the address is accepted as the transaction id.
        info.txidInput.setText("f00dfeed")
        info.userLevel.submitButton.performClick()
        app.reach(main, R.id.walletCryptoDepositeSuccessFragment)
        // single() fails unless exactly one claim was recorded; the success screen shows its
        // invoice number, and the claim holds the address and the id typed.
        val claim = app.server.state.users.getValue(phone).cryptoDeposits.single()
        assertEquals(claim["invoiceNumber"], app.screen<CryptoDepositFailBinding>(main).statusText.text.toString())
        assertEquals(listOf(address, "f00dfeed"), listOf(claim["toAddress"], claim["trxInfo"]))
        assertEquals("25", app.server.balances(phone)["USDT"])
    }

    @Test
    fun anOpenDepositClaimContinuesOnItsInfoScreenWithItsCountdown() {
        val main = walletTab()
        // A claim opened through the API before the deposit form is shown, so the form lists one
        // open claim.
        api("financial-coordinator/crypto/deposit/claim/init", "asset" to "USDT", "network" to "TRX", "qty" to "25",
            "treasury" to "USDT-TRX", "toAddress" to "TQ7s9Vb2kLrHhN4yYx1Zc3Wd5Ef6Gh8Jkm")
        app.screen<ShimmerFormBinding>(main).submitButton.performClick()
        pick(main, "USDT")
        app.reach(main, R.id.walletCryptoDepositeFragment)
        val open = app.screen<WalletCryptoDepositBinding2>(main).networkList
        app.until("the open claim") { open.adapter!!.itemCount == 1 }
        // Tapping the open claim's amount text opens its info screen.
        app.tap(DataBindingUtil.getBinding<DepositOpenTransactionBinding>(app.row(open, 0))!!.amountText)
        app.reach(main, R.id.cryptoDepositInfoFragment)
        val info = app.screen<CryptoDepositInfoBinding>(main)
        // The countdown must read two digits, a colon and two digits, such as 14:59; the title
        // shows the claim's address.
        app.until("the countdown") { app.typed((info as WalletCryptoDepositBinding).addressView.text.toString()).matches(Regex("\\d\\d:\\d\\d")) }
        assertEquals("TQ7s9Vb2kLrHhN4yYx1Zc3Wd5Ef6Gh8Jkm", info.titleText.text.toString())
    }

    @Test
    fun aDepositOnAMemoNetworkShowsTheUsersMemo() {
        val main = walletTab()
        val deposit = depositForm(main, "ETH", 1)
        // The memo network shows the user's id on the record as the memo.
        app.until("the memo") { deposit.memoText.text.toString() == app.server.state.users.getValue(phone).id }
        assertEquals(View.VISIBLE, (deposit as CryptoDepositBinding).memoContainer.visibility)
    }

    @Test
    fun aClearedDepositAmountIsNotSent() {
        val main = walletTab()
        val deposit = depositForm(main, "USDT", 0)
        app.until("the address") { deposit.addressText.text.isNotEmpty() }
        // Typed then cleared, the field is empty; the server refuses, the form stays and no claim
        // is recorded.
        deposit.cryptoDepositValueInput.setText("25")
        deposit.cryptoDepositValueInput.setText("")
        deposit.historyPanel.submitButton.performClick()
        app.until("the refusal") { ShadowToast.getTextOfLatestToast() == "qty must be a positive number" }
        assertEquals(R.id.walletCryptoDepositeFragment, app.host(main).navController.currentDestination?.id)
        assertEquals(0, app.server.state.users.getValue(phone).cryptoDeposits.size)
    }

    @Test
    fun cryptoWithdrawToAScannedAddressAfterTheSmsCodeLowersTheBalance() {
        val main = walletTab("USDT" to "100")
        // retryButton on the home opens the withdraw picker.
        app.screen<ShimmerFormBinding>(main).retryButton.performClick()
        pick(main, "USDT")
        app.reach(main, R.id.walletCryptoWithdrawFragment)
        val form = app.screen<FormDialogBinding>(main)
        form.inputQuaternary.performClick()
        val networks = DataBindingUtil.getBinding<RecyclerBinding>(app.find<app.wallet.network.AssetNetworkDialogFragment>(main).requireView())!!
        app.until("the networks") { networks.itemList.adapter!!.itemCount == 2 }
        // Row 0 is the network the recorded withdrawal later carries, TRX.
        app.row(networks.itemList, 0).performClick()
        // An Ethereum address on the Tron network is refused.
        form.cryptoWithdrawAddressInput.setText("0x52908400098527886E0F7030069857D2E4169EE7")
        // The check waits for the label to show and bindings to settle; labelFourth carries
        // message_wrong_address while the not-allowed row stays hidden.
        app.until("the address error") { form.labelFourth.visibility == View.VISIBLE && !form.hasPendingBindings() }
        assertEquals(main.getString(R.string.message_wrong_address), form.labelFourth.text.toString())
        assertEquals(View.GONE, (form as WalletWithdrawCryptoBinding).notAllowedErrorBinding.root.visibility)

        // The camera is a device: the test hands the scanner's analyzer a frame showing the address.
        val address = "TQ7s9Vb2kLrHhN4yYx1Zc3Wd5Ef6Gh8Jkm"
        // Camera permission is granted on the shadow application before the scanner opens.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        form.imageIcon.performClick()
        app.reach(main, R.id.barcodeScannerFragment)
        // The analyzer is built on the shown scanner fragment and given one frame of the address;
        // the app returns to the withdraw form with the address filled and the error gone.
        BarcodeAnalyzer(app.shown(main) as BarcodeScannerFragment).analyze(qrFrame(address))
        app.reach(main, R.id.walletCryptoWithdrawFragment)
        val back = app.screen<FormDialogBinding>(main)
        assertEquals(address, back.cryptoWithdrawAddressInput.text.toString())
        assertEquals(View.GONE, back.labelFourth.visibility)

        // An empty amount is refused: the form stays.
        back.buttonSubmit.performClick()
        // Idling the main looper runs posted work before checking the form is still the current
        // destination.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.walletCryptoWithdrawFragment, app.host(main).navController.currentDestination?.id)
        back.cryptoWithdrawValueInput.setText("50")
        back.buttonSubmit.performClick()
        app.reach(main, R.id.cryptoWithdrawOverviewFragment)
        app.screen<CryptoWithdrawOverviewBinding>(main).confirmButton.performClick()
        // Confirming the overview asks for the SMS code; typing it completes the withdrawal.
        app.reach(main, R.id.walletVerifyPhoneNumberFragment2)
        app.screen<AmountFormBinding>(main).walletVerifyPhoneInput.setText(app.server.lastOtp(phone))
        app.reach(main, R.id.walletCryptoWithdrawSuccessFragment)
        val sent = app.server.state.users.getValue(phone).cryptoWithdrawals.single()
        // The recorded withdrawal carries address, TRX and 50; 100 − 50 leaves 50.
        assertEquals(listOf(address, "TRX", "50"), listOf(sent["toAddress"], sent["network"], sent["quantity"]))
        assertEquals("50", app.server.balances(phone)["USDT"])
    }

    @Test
    fun tomanDepositPaidAtTheGatewayReturnsToTheAppAndRaisesTheBalance() {
        // lateinit lets the lambda capture the controller, which later delivers the gateway's
        // return link.
        lateinit var run: ActivityController<MainActivity>
        val main = walletTab { Robolectric.buildActivity(MainActivity::class.java).setup().also { run = it } }
        app.screen<ShimmerFormBinding>(main).submitButton.performClick()
        pick(main, "TMN")
        app.reach(main, R.id.tomanDepositProccessFragment)
        val form = app.screen<VerifyFormBinding>(main)
        // Below the least deposit the form says so.
        app.until("the limits") { (form.formState?.minDepositValue ?: 0) > 0 && !form.hasPendingBindings() }
        assertEquals(View.GONE, (form as DepositTomanFragmentBinding).notAllowedBinding.root.visibility)
        // 5,000 is below the least deposit, and minAmountText shows it.
        form.depositTomanInput.setText("5000")
        app.until("the least deposit") { (form as DepositTomanFragmentBinding).minAmountText.visibility == View.VISIBLE }
        // Sent anyway, the stand-in refuses it and the form stays.
        form.includedSubmitButton.submitButton.performClick()
        app.until("the refusal") { ShadowToast.getTextOfLatestToast() == "the least you can deposit is 10000" }
        assertEquals(R.id.tomanDepositProccessFragment, app.host(main).navController.currentDestination?.id)
        form.depositTomanInput.setText("250000")
        // A browser is installed to open the gateway.
        val browser = ComponentName("org.browser", "org.browser.Browser")
        // The shadow package manager gets an activity handling ACTION_VIEW for http, so the
        // gateway link resolves to it.
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        form.includedSubmitButton.submitButton.performClick()
        var gateway: Intent? = null
        // nextStartedActivity returns and removes the next started intent; the first one is the
        // gateway.
        app.until("the gateway") { gateway = shadowOf(main).nextStartedActivity; gateway != null }
        // The browser pays at the gateway, which sends it back to the app; Android hands the link to the running MainActivity.
        val paid = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(gateway!!.data.toString()).build()).execute().use { it.header("Location")!! }
        // The gateway request does not follow redirects, so its Location header, the link back to
        // the app, can be read; newIntent hands it to the running activity as ACTION_VIEW.
        run.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(paid)))
        app.reach(main, R.id.tomanDepositeFailFragment)
        // The screen shows the single recorded deposit's invoice number, and the balance becomes
        // 250000.
        assertEquals(app.server.state.users.getValue(phone).tomanDeposits.single()["invoiceNumber"],
            app.screen<TomanDepositFailBinding>(main).messageText.text.toString())
        assertEquals("250000", app.server.balances(phone)["TMN"])
    }

    @Test
    fun tomanWithdrawToTheIbanAfterTheAuthenticatorCodeLowersTheBalance() {
        val main = walletTab("TMN" to "5000000")
        app.server.state.users.getValue(phone).apply {
            // An IBAN-only card, a GA secret and sms plus ga as factors, so the withdrawal's
            // second step asks for the authenticator code.
            cards += mutableMapOf("id" to "41", "userId" to id, "cardNumber" to null, "iban" to "IR062960000000100324200001", "status" to 3)
            gaSecret = ByteArray(20) { it.toByte() }
            mfa = listOf("sms", "ga")
        }
        app.screen<ShimmerFormBinding>(main).retryButton.performClick()
        pick(main, "TMN")
        app.reach(main, R.id.tomanWithdrawProccessFragment)
        val form = app.screen<TransferFormBinding>(main)
        // amountInput opens the IBAN list, whose single row is chosen.
        form.amountInput.performClick()
        val ibans = DataBindingUtil.getBinding<FragmentDialogShebaCardsBinding>(app.find<WithdrawTomanFragment>(main).requireView())!!
        app.until("the IBANs") { ibans.recycler.adapter!!.itemCount == 1 }
        app.row(ibans.recycler, 0).performClick()

        // An amount above the balance is refused with the server's message, shown when the form is back.
        form.withdrawTomanInput.setText("6000000")
        // 6,000,000 exceeds the 5,000,000 credited; the refusal comes after confirming and shows
        // once back on the form.
        form.submitInclude.submitButton.performClick()
        app.reach(main, R.id.tomanWithdrawVerifyingFragment)
        app.screen<ActionButtonBinding2>(main).actionButton.performClick()
        main.onBackPressed()
        app.until("the refusal") { ShadowToast.getTextOfLatestToast() == "your TMN balance is too small" }
        val again = app.screen<TransferFormBinding>(main)
        again.withdrawTomanInput.setText("2000000")
        again.submitInclude.submitButton.performClick()
        app.reach(main, R.id.tomanWithdrawVerifyingFragment)
        app.screen<ActionButtonBinding2>(main).actionButton.performClick()
        // The second confirm asks for the authenticator code at walletVerifyGaFragment.
        app.reach(main, R.id.walletVerifyGaFragment)
        app.screen<PasswordInputBinding>(main).walletVerifyGaInput.setText(app.server.gaCode(phone))
        // Verified, the confirmation screen is back; confirming again sends the withdrawal.
        app.reach(main, R.id.tomanWithdrawVerifyingFragment)
        app.screen<ActionButtonBinding2>(main).actionButton.performClick()
        app.reach(main, R.id.tomanWithdrawSuccessFragment)
        assertEquals("IR062960000000100324200001", app.server.state.users.getValue(phone).tomanWithdrawals.single()["to"])
        // 5,000,000 − 2,000,000 leaves 3,000,000.
        assertEquals("3000000", app.server.balances(phone)["TMN"])
    }

    @Test
    fun aCardAndAnIbanAddedMidTransferAreHeldAndTheFormIsBack() {
        val main = walletTab()
        app.screen<ShimmerFormBinding>(main).submitButton.performClick()
        pick(main, "TMN")
        app.reach(main, R.id.tomanDepositProccessFragment)
        // codeInput opens the card sheet, whose submitButton leads to the add-card form.
        app.screen<VerifyFormBinding>(main).codeInput.performClick()
        DataBindingUtil.getBinding<SheetBaseBinding>(app.find<TomanDepositFragment>(main).requireView())!!.submitButton.performClick()
        val card = app.at<AddCardNumberBinding>(main, R.id.addCardNumberFragment2)
        card.inputCard.setText("6037991234567890")
        // The submit button is enabled only once the number is typed.
        app.until("the submit button is on") { card.toolbar.submitButton.isEnabled }
        card.toolbar.submitButton.performClick()
        // After saving, the deposit form is back and the record holds the card number.
        app.at<VerifyFormBinding>(main, R.id.tomanDepositProccessFragment)
        val user = app.server.state.users.getValue(phone)
        assertEquals("6037991234567890", user.cards.single()["cardNumber"])

        // Back to the wallet home, then to the withdraw form through retryButton.
        main.onBackPressed()
        app.at<ShimmerFormBinding>(main, R.id.walletHomeFragment).retryButton.performClick()
        pick(main, "TMN")
        app.at<TransferFormBinding>(main, R.id.tomanWithdrawProccessFragment).amountInput.performClick()
        // The IBAN sheet's button opens the add-IBAN form.
        DataBindingUtil.getBinding<FragmentDialogShebaCardsBinding>(app.find<WithdrawTomanFragment>(main).requireView())!!.button.performClick()
        val iban = app.at<AddShebaBinding>(main, R.id.addShebaFragment2)
        iban.inputSheba.setText("123456789012345678901234")
        iban.toolbar.submitButton.performClick()
        app.at<TransferFormBinding>(main, R.id.tomanWithdrawProccessFragment)
        // The 24 digits are stored with IR in front: IR plus 123456789012345678901234.
        assertEquals("IR123456789012345678901234", user.cards.last()["iban"])
    }

    @Test
    fun cryptoAndTomanTransactionsOpenTheirDetails() {
        val main = walletTab("TMN" to "5000000")
        app.server.state.users.getValue(phone).cards +=
            mutableMapOf("id" to "41", "userId" to "", "cardNumber" to null, "iban" to "IR062960000000100324200001", "status" to 3)
        // A claim is opened, given a transaction id through pod, and a toman withdrawal is
        // started; both invoice numbers are kept for the detail screens.
        val claim = api("financial-coordinator/crypto/deposit/claim/init", "asset" to "USDT", "network" to "TRX", "qty" to "25",
            "treasury" to "USDT-TRX", "toAddress" to "TQ7s9Vb2kLrHhN4yYx1Zc3Wd5Ef6Gh8Jkm").getString("invoiceNumber")
        api("financial-coordinator/crypto/deposit/claim/pod", "invoiceNumber" to claim, "trxInfo" to "f00dfeed")
        val withdrawal = api("financial-coordinator/toman/withdraw/trx/init", "quantity" to "2000000", "to" to "IR062960000000100324200001")
            .getString("invoiceNumber")

        assets(app.screen<ShimmerFormBinding>(main).listView).tap("USDT")
        app.reach(main, R.id.walletCryptoTransactionsFragment)
        val deposits = DataBindingUtil.getBinding<HistoryCryptoDepositBinding>(app.find<HistoryCryptoDepositFragment>(main).requireView())!!
        app.until("the deposit") { deposits.depositCryptoList.adapter!!.itemCount > 0 }
        // Tapping the row's successful status opens the deposit's detail, whose amountView shows
        // the claim's invoice number.
        app.tapText(app.row(deposits.depositCryptoList, 0), R.string.title_trx_status_successful)
        app.reach(main, R.id.invoiceCryptoDepositDetailFragment)
        assertEquals(claim, app.screen<InvoiceCryptoDepositDetailBinding>(main).amountView!!.text.toString())

        // Two backs leave the detail and the transactions for the wallet home.
        main.onBackPressed()
        main.onBackPressed()
        app.reach(main, R.id.walletHomeFragment)
        assets(app.screen<ShimmerFormBinding>(main).listView).tap("TMN")
        app.reach(main, R.id.walletTomanTransactionsFragment)
        // secondChip switches the toman transactions to withdrawals.
        app.screen<FilterChipBinding>(main).secondChip.performClick()
        val withdrawals = DataBindingUtil.getBinding<ShimmerListBinding3>(app.find<HistoryTomanWithdrawFragment>(main).requireView())!!
        app.until("the withdrawal") { withdrawals.withdrawTomanList.adapter!!.itemCount > 0 }
        app.tapText(app.row(withdrawals.withdrawTomanList, 0), R.string.title_trx_status_successful)
        app.reach(main, R.id.invoiceTomanWithdrawDetailFragment)
        assertEquals(withdrawal, app.screen<InvoiceWithdrawBinding>(main).txHashText.text.toString())
    }

    @Test
    fun completedTomanDepositsAndWithdrawalsAreListedAsSuccessful() {
        val main = walletTab("TMN" to "5000000")
        app.server.state.users.getValue(phone).cards +=
            mutableMapOf("id" to "41", "userId" to "", "cardNumber" to null, "iban" to "IR062960000000100324200001", "status" to 3)
        // The deposit's init returns a payment URL; requesting it with a default client, which
        // follows redirects, completes the payment.
        val payment = api("financial-coordinator/toman/deposit/init", "qty" to "250000")
        OkHttpClient().newCall(Request.Builder().url(payment.getString("url")).build()).execute().close()
        api("financial-coordinator/toman/withdraw/trx/init", "quantity" to "2000000", "to" to "IR062960000000100324200001")
        assets(app.screen<ShimmerFormBinding>(main).listView).tap("TMN")
        app.reach(main, R.id.walletTomanTransactionsFragment)
        fun status(list: RecyclerView): String {
            app.until("the row") { list.adapter!!.itemCount > 0 }
            // The status text of the first row, once the list has one.
            return (DataBindingUtil.getBinding<WalletTransactionBinding2>(app.row(list, 0))!!).statusView.text.toString()
        }
        val successful = main.getString(R.string.title_trx_status_successful)
        assertEquals(successful, status(DataBindingUtil.getBinding<ShimmerRecyclerBinding2>(
            app.find<HistoryTomanDepositFragment>(main).requireView())!!.depositTomanList))
        app.screen<FilterChipBinding>(main).secondChip.performClick()
        assertEquals(successful, status(DataBindingUtil.getBinding<ShimmerListBinding3>(
            app.find<HistoryTomanWithdrawFragment>(main).requireView())!!.withdrawTomanList))
    }

    @Test
    fun invoicesOpenTheirDetails() {
        val main = walletTab("USDT" to "100")
        val payment = api("financial-coordinator/toman/deposit/init", "qty" to "250000")
        OkHttpClient().newCall(Request.Builder().url(payment.getString("url")).build()).execute().close()
        val withdrawal = api("financial-coordinator/crypto/withdraw/init", "asset" to "USDT", "network" to "TRX", "quantity" to "40",
            "toAddress" to "TQ7s9Vb2kLrHhN4yYx1Zc3Wd5Ef6Gh8Jkm").getString("invoiceNumber")
        // backImage on the home opens the invoices.
        app.screen<ShimmerFormBinding>(main).backImage.performClick()
        app.reach(main, R.id.invoiceContainerFragment)
        // Page 0 lists toman deposits; page 3 lists crypto withdrawals.
        val deposits = page(main, app.screen<InvoiceContainerBinding>(main).pager, 0)
        app.until("the toman deposit") { deposits.adapter!!.itemCount > 0 }
        app.tapText(app.row(deposits, 0), R.string.title_trx_status_successful)
        app.reach(main, R.id.invoiceTomanDepositDetailFragment2)
        assertEquals(app.server.state.users.getValue(phone).tomanDeposits.single()["invoiceNumber"],
            app.screen<InvoiceTomanDepositDetailBinding>(main).dateText.text.toString())

        main.onBackPressed()
        app.reach(main, R.id.invoiceContainerFragment)
        val withdrawals = page(main, app.screen<InvoiceContainerBinding>(main).pager, 3)
        app.until("the crypto withdrawal") { withdrawals.adapter!!.itemCount > 0 }
        app.tapText(app.row(withdrawals, 0), R.string.title_trx_status_successful)
        app.reach(main, R.id.invoiceCryptoWithdrawDetailFragment2)
        assertEquals(withdrawal, app.screen<InvoiceCryptoWithdrawBinding>(main).amountView.text.toString())
        assertEquals(main.getString(R.string.title_invoice_crypto_withdraw),
            (app.screen<InvoiceCryptoWithdrawBinding>(main).walletHeader as ToolbarWithTitleBinding).titleLabel.text.toString())
    }

    @Test
    fun exchangeAndIncomeHistories() {
        val main = walletTab("TMN" to "5000000")
        // An order placed with the user's token; its invoice number is checked on the buy detail.
        val bought = api("financial-coordinator/otc/order/init", "base" to "USDT", "quote" to "TMN", "side" to "2", "quote_qty" to "1000000")
            .getString("invoiceNumber")
        // A friend the user invited trades; the user's share of the fee is income.
        val friend = "09120000002"
        // The friend is added with the user's referral code as referrer.
        app.server.addUser(friend, "Secret#123", referrer = app.server.state.users.getValue(phone).referralCode)
        app.server.credit(friend, "TMN", "5000000")
        // The friend signs in over HTTP, passes the second factor with the SMS code sent to the
        // friend's phone, and places an order with the friend's token.
        val login = post("user/login", mapOf("phone_number" to friend, "password" to "Secret#123"), "").getJSONObject("data").getString("accessToken")
        post("user/verify/mfa", mapOf("sms_code" to app.server.lastOtp(friend)!!), login)
        post("financial-coordinator/otc/order/init", mapOf("base" to "USDT", "quote" to "TMN", "side" to "2", "quote_qty" to "1000000"), login)

        // Page 0's first row opens the buy detail.
        app.row(exchangeHistory(main, 0), 0).performClick()
        app.reach(main, R.id.exchangeHistoryBuyDetailFragment)
        assertEquals(bought, app.screen<FragmentExchangeHistoryBuyDetailBinding>(main).titleText.text.toString())

        main.onBackPressed()
        app.reach(main, R.id.exchangeHistoryContainerFragment)
        // Page 3 lists incomes; its first row must show USDT and the quantity of the single income
        // on the user's record.
        val incomes = page(main, app.screen<ExchangeHistoryBinding>(main).viewPager, 3)
        app.until("the income") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); incomes.adapter!!.itemCount > 0 }
        // bind attaches the binding to the existing row view.
        val income = IncomeHistoryItemBinding.bind(app.row(incomes, 0))
        assertEquals(listOf("USDT", app.server.state.users.getValue(phone).incomes.single()["quantity"]),
            listOf(income.symbolView.text.toString(), income.priceView.text.toString()))
    }

    @Test
    fun aSaleInTheExchangeHistoryOpensTheSaleDetail() {
        val main = walletTab("USDT" to "10")
        val sold = api("financial-coordinator/otc/order/init", "base" to "USDT", "quote" to "TMN", "side" to "1", "qty" to "5")
            .getString("invoiceNumber")
        // Page 1's first row opens the sale detail, which shows the sold order's invoice number.
        app.row(exchangeHistory(main, 1), 0).performClick()
        app.reach(main, R.id.exchangeHistorySellDetailFragment)
        assertEquals(sold, app.screen<ExchangeHistorySellBinding>(main).statusText.text.toString())
    }

    @Test
    fun leavingTheCryptoTransactionsLeavesNoListBehind() {
        val main = walletTab()
        assets(app.screen<ShimmerFormBinding>(main).listView).tap("USDT")
        app.reach(main, R.id.walletCryptoTransactionsFragment)
        // find confirms the deposit history exists before leaving.
        app.find<HistoryCryptoDepositFragment>(main)
        main.onBackPressed()
        app.at<ShimmerFormBinding>(main, R.id.walletHomeFragment)
        // After back, the fragments app.all lists for the activity include no
        // HistoryCryptoDepositFragment.
        assertEquals(emptyList<Any>(), app.all(main.supportFragmentManager).filterIsInstance<HistoryCryptoDepositFragment>())
    }
}
