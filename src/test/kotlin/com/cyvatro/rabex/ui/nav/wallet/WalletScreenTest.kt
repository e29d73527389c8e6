package com.cyvatro.rabex.ui.nav.wallet

import android.Manifest
import android.content.ClipboardManager
import android.os.Looper
import app.databinding.ActionButtonBinding2
import app.databinding.FragmentDialogShebaCardsBinding
import app.databinding.PasswordInputBinding
import app.databinding.TransferFormBinding
import app.withdraw.WithdrawTomanFragment
import android.content.ComponentName
import android.content.IntentFilter
import android.content.Intent
import android.net.Uri
import app.databinding.TomanDepositFailBinding
import app.databinding.VerifyFormBinding
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.view.View
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.ExifData
import app.common.BarcodeAnalyzer
import app.databinding.AmountFormBinding
import app.databinding.CryptoWithdrawOverviewBinding
import app.databinding.FormDialogBinding
import com.cyvatro.rabex.ui.main.MainActivity
import com.cyvatro.rabex.ui.nav.wallet.crypto.BarcodeScannerFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.ByteBuffer
import org.robolectric.Shadows.shadowOf
import standin.iso
import standin.now
import android.graphics.drawable.BitmapDrawable
import androidx.databinding.DataBindingUtil
import app.databinding.CryptoDepositInfoBinding
import app.databinding.FragmentWalletCryptoDepositSuccessBinding
import app.deposit.QrCodeBottomSheet
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import app.databinding.RecyclerBinding
import app.databinding.SearchListBinding
import app.databinding.ShimmerFormBinding
import app.databinding.WalletCryptoDepositBinding2
import app.deposit.AssetNetworkDialogFragment
import app.databinding.WalletHomeBinding2
import app.databinding.WalletUserAssetItemBinding
import com.cyvatro.rabex.AppRun
import com.cyvatro.rabex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet tab as a user meets it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WalletScreenTest {
    private val app = AppRun()
    private val phone = "09120000001"

    @After
    fun stop() = app.stop()

    @Test
    fun homeListsTheBalancesAndAnAssetOpensItsTransactions() {
        app.signIn(phone)
        app.server.credit(phone, "TMN", "2000000")
        app.server.credit(phone, "USDT", "10")
        val main = app.openTab(R.id.wallet_nav)
        val home = app.screen<ShimmerFormBinding>(main)
        app.until("the balances") { home.listView.adapter!!.itemCount == 4 }
        val rows = (0 until 4).map { DataBindingUtil.getBinding<WalletUserAssetItemBinding>(app.row(home.listView, it))!! }
        val shown = rows.associate { it.asset!!.walletAsset.symbol to it.balance.text.toString() }
        println(shown)
        println((home as WalletHomeBinding2).balanceText.text)
        rows.first { it.asset!!.walletAsset.symbol == "USDT" }.root.performClick()
        app.until("the USDT transactions") { app.host(main).navController.currentDestination?.id == R.id.walletCryptoTransactionsFragment }
        println(app.host(main).navController.currentBackStackEntry!!.arguments)
    }

    @Test
    fun cryptoDeposit() {
        app.signIn(phone)
        val main = app.openTab(R.id.wallet_nav)
        app.screen<ShimmerFormBinding>(main).submitButton.performClick()
        val pick = DataBindingUtil.getBinding<SearchListBinding>(app.find<WalletPickAssetFragment>(main).requireView())!!
        app.until("the assets") { pick.list.adapter!!.itemCount == 4 }
        val usdt = (0 until 4).map { DataBindingUtil.getBinding<WalletUserAssetItemBinding>(app.row(pick.list, it))!! }
            .first { it.asset!!.walletAsset.symbol == "USDT" }
        usdt.root.performClick()
        app.until("the deposit screen") { app.host(main).navController.currentDestination?.id == R.id.walletCryptoDepositeFragment }
        val deposit = app.screen<WalletCryptoDepositBinding2>(main)
        deposit.memoInput.performClick()
        val networks = DataBindingUtil.getBinding<RecyclerBinding>(app.find<AssetNetworkDialogFragment>(main).requireView())!!
        app.until("the networks") { networks.itemList.adapter!!.itemCount == 2 }
        app.row(networks.itemList, 0).performClick()
        app.until("the address") { deposit.addressText.text.isNotEmpty() }
        val address = deposit.addressText.text.toString()
        deposit.copyIcon.performClick()
        val qr = (app.find<QrCodeBottomSheet>(main).binding.iconView.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        assertEquals(address, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text)
        deposit.qrImage.performClick()
        assertEquals(address, main.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        deposit.cryptoDepositValueInput.setText("25")
        deposit.historyPanel.submitButton.performClick()
        app.until("the deposit's details") { app.host(main).navController.currentDestination?.id == R.id.cryptoDepositInfoFragment }
        val info = app.screen<CryptoDepositInfoBinding>(main)
        info.txidInput.setText("f00dfeed")
        info.userLevel.submitButton.performClick()
        app.until("the success screen") { app.host(main).navController.currentDestination?.id == R.id.walletCryptoDepositeSuccessFragment }
        val done = app.screen<FragmentWalletCryptoDepositSuccessBinding>(main)
        println(listOf(done.statusText.text, (done as app.databinding.CryptoDepositFailBinding).descText.text, done.toolbar))
        assertEquals("25", app.server.balances(phone)["USDT"])
    }

    /** The wallet tab of a user whose KYC allows withdrawals (level two, the account unchanged for two days). */
    private fun walletTab(vararg credit: Pair<String, String>, run: () -> ActivityController<MainActivity> = {
        Robolectric.buildActivity(MainActivity::class.java).setup() }): MainActivity {
        app.signIn(phone)
        app.server.state.users.getValue(phone).apply {
            kycLevel = 2
            updated = iso(now() - 2 * 86_400_000L)
        }
        for ((asset, amount) in credit) app.server.credit(phone, asset, amount)
        return app.openTab(R.id.wallet_nav, run().get())
    }

    private fun at(main: MainActivity) = app.host(main).navController.currentDestination?.id

    /** Picks an asset on the sheet the wallet home's deposit or withdraw button opens. */
    private fun pick(main: MainActivity, symbol: String) {
        val pick = DataBindingUtil.getBinding<SearchListBinding>(app.find<WalletPickAssetFragment>(main).requireView())!!
        app.until("the assets") { pick.list.adapter!!.itemCount == 4 }
        (0 until 4).map { DataBindingUtil.getBinding<WalletUserAssetItemBinding>(app.row(pick.list, it))!! }
            .first { it.asset!!.walletAsset.symbol == symbol }.root.performClick()
    }

    /** A camera frame of a QR code: one luminance plane, as CameraX hands YUV frames to the analyzer. */
    private fun qrFrame(text: String, size: Int = 240): ImageProxy {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val plane = object : Image.Plane() {
            override fun getRowStride() = size
            override fun getPixelStride() = 1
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
    fun cryptoWithdrawToAScannedAddressAfterTheSmsCode() {
        val main = walletTab("USDT" to "100")
        app.screen<ShimmerFormBinding>(main).retryButton.performClick()
        pick(main, "USDT")
        app.until("the withdraw form") { app.host(main).navController.currentDestination?.id == R.id.walletCryptoWithdrawFragment }
        val form = app.screen<FormDialogBinding>(main)
        form.inputQuaternary.performClick()
        val networks = DataBindingUtil.getBinding<RecyclerBinding>(app.find<app.wallet.network.AssetNetworkDialogFragment>(main).requireView())!!
        app.until("the networks") { networks.itemList.adapter!!.itemCount == 2 }
        app.row(networks.itemList, 0).performClick()
        // An Ethereum address on the Tron network is refused.
        form.cryptoWithdrawAddressInput.setText("0x52908400098527886E0F7030069857D2E4169EE7")
        app.until("the address error") { form.labelFourth.visibility == View.VISIBLE }

        val address = "TQ7s9Vb2kLrHhN4yYx1Zc3Wd5Ef6Gh8Jkm"
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        form.imageIcon.performClick()
        app.until("the scanner") { app.host(main).navController.currentDestination?.id == R.id.barcodeScannerFragment }
        BarcodeAnalyzer(app.shown(main) as BarcodeScannerFragment).analyze(qrFrame(address))
        app.until("the scanned address") { app.host(main).navController.currentDestination?.id == R.id.walletCryptoWithdrawFragment }
        val back = app.screen<FormDialogBinding>(main)
        assertEquals(address, back.cryptoWithdrawAddressInput.text.toString())
        assertEquals(View.GONE, back.labelFourth.visibility)

        // An empty amount is refused: the form stays.
        back.buttonSubmit.performClick()
        app.until("the form to stay") { app.host(main).navController.currentDestination?.id == R.id.walletCryptoWithdrawFragment }
        back.cryptoWithdrawValueInput.setText("50")
        back.buttonSubmit.performClick()
        app.until("the overview") { app.host(main).navController.currentDestination?.id == R.id.cryptoWithdrawOverviewFragment }
        app.screen<CryptoWithdrawOverviewBinding>(main).confirmButton.performClick()
        app.until("the SMS step") { app.host(main).navController.currentDestination?.id == R.id.walletVerifyPhoneNumberFragment2 }
        app.screen<AmountFormBinding>(main).walletVerifyPhoneInput.setText(app.server.lastOtp(phone))
        app.until("the success screen") { app.host(main).navController.currentDestination?.id == R.id.walletCryptoWithdrawSuccessFragment }
        assertEquals("50", app.server.balances(phone)["USDT"])
        println(app.server.state.users.getValue(phone).cryptoWithdrawals)
    }

    @Test
    fun tomanDepositPaidAtTheGatewayReturnsToTheApp() {
        lateinit var run: ActivityController<MainActivity>
        val main = walletTab { Robolectric.buildActivity(MainActivity::class.java).setup().also { run = it } }
        app.screen<ShimmerFormBinding>(main).submitButton.performClick()
        pick(main, "TMN")
        app.until("the toman deposit form") { app.host(main).navController.currentDestination?.id == R.id.tomanDepositProccessFragment }
        val form = app.screen<VerifyFormBinding>(main)
        form.depositTomanInput.setText("250000")
        // A browser is installed to open the gateway.
        val browser = ComponentName("org.browser", "org.browser.Browser")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        form.includedSubmitButton.submitButton.performClick()
        var gateway: Intent? = null
        app.until("the gateway") { gateway = shadowOf(main).nextStartedActivity; gateway != null }
        // The browser pays at the gateway, which sends it back to the app.
        val paid = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(gateway!!.data.toString()).build()).execute()
        println(paid.header("Location"))
        run.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(paid.header("Location"))))
        app.until("the payment's result") { app.host(main).navController.currentDestination?.id == R.id.tomanDepositeFailFragment }
        val result = app.screen<TomanDepositFailBinding>(main)
        println(listOf(result.titleText.text, result.messageText.text))
        assertEquals("250000", app.server.balances(phone)["TMN"])
    }

    @Test
    fun tomanWithdrawToTheIbanAfterTheAuthenticatorCode() {
        val main = walletTab("TMN" to "5000000")
        app.server.state.users.getValue(phone).apply {
            cards += mutableMapOf("id" to "41", "userId" to id, "cardNumber" to null, "iban" to "IR062960000000100324200001", "status" to 3)
            gaSecret = ByteArray(20) { it.toByte() }
            mfa = listOf("sms", "ga")
        }
        app.screen<ShimmerFormBinding>(main).retryButton.performClick()
        pick(main, "TMN")
        app.until("the toman withdraw form") { app.host(main).navController.currentDestination?.id == R.id.tomanWithdrawProccessFragment }
        val form = app.screen<TransferFormBinding>(main)
        form.amountInput.performClick()
        val ibans = DataBindingUtil.getBinding<FragmentDialogShebaCardsBinding>(app.find<WithdrawTomanFragment>(main).requireView())!!
        app.until("the IBANs") { ibans.recycler.adapter!!.itemCount == 1 }
        app.row(ibans.recycler, 0).performClick()
        // An amount above the balance is refused with the server's message.
        form.withdrawTomanInput.setText("6000000")
        form.submitInclude.submitButton.performClick()
        app.until("the confirmation") { at(main) == R.id.tomanWithdrawVerifyingFragment }
        app.screen<ActionButtonBinding2>(main).actionButton.performClick()
        // The form, back on screen, shows the refusal.
        main.onBackPressed()
        app.until("the refusal") { ShadowToast.getTextOfLatestToast() == "your TMN balance is too small" }
        val again = app.screen<TransferFormBinding>(main)
        again.withdrawTomanInput.setText("2000000")
        again.submitInclude.submitButton.performClick()
        app.until("the confirmation") { at(main) == R.id.tomanWithdrawVerifyingFragment }
        app.screen<ActionButtonBinding2>(main).actionButton.performClick()
        app.until("the authenticator step") { app.host(main).navController.currentDestination?.id == R.id.walletVerifyGaFragment }
        app.screen<PasswordInputBinding>(main).walletVerifyGaInput.setText(app.server.gaCode(phone))
        app.until("the confirmation again") { app.host(main).navController.currentDestination?.id == R.id.tomanWithdrawVerifyingFragment }
        app.screen<ActionButtonBinding2>(main).actionButton.performClick()
        app.until("the success screen") { app.host(main).navController.currentDestination?.id == R.id.tomanWithdrawSuccessFragment }
        assertEquals("3000000", app.server.balances(phone)["TMN"])
    }
}
