/*
 * Shows a pending crypto deposit: the user can copy the deposit address or tag, view either as a
 * QR code, and submit a transaction id. State comes from a CryptoDepositViewModel shared across
 * the wallet_crypto_deposit_nav graph. Its info state flow fills the binding, and once isSuccess
 * is true it triggers an analytics event and navigation to the success screen. A separate
 * countdown LiveData supplies either countdown text or the string "finish", which navigates to the
 * fail screen using the last state received. Most click handlers are local functions inside
 * onViewCreated, so they are rebuilt for each new view.
 */
package com.cyvatro.rabex.ui.nav.wallet.crypto.deposite

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.createBitmap
import androidx.core.graphics.set
import app.deposit.HiltCryptoDepositInfoFragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.wallet.network.TipsMessageBottomSheet
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.cyvatro.rabex.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CryptoDepositInfoBinding as FragmentCryptoDepositInfoBinding
import app.deposit.InfoUiState as CryptoDepositState
import app.deposit.QrCodeArgs
import app.deposit.QrCodeBottomSheet
import app.deposit.WalletCryptoDepositDirections
import app.ui.lists.EventObserver
import app.applyWhiteStatusBarWithContext
import app.copyToClipboard
import app.getClipboardText
import app.showQrCodePopup
import app.showToast
import app.common.AnalyticsLogger as AnalyticsHelper
import app.common.PersianCalendar as DateHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.factory.UserPreferences as AppPreferences

@AndroidEntryPoint
class CryptoDepositInfoFragment : HiltCryptoDepositInfoFragment() {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentCryptoDepositInfoBinding? = null
    /**
     * Throws NullPointerException if read outside that window.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the nav graph, so each fragment in that graph that requests it gets the same
     * instance, and its state outlives this fragment's view.
     */
    private val viewModel: CryptoDepositViewModel by hiltNavGraphViewModels(R.id.wallet_crypto_deposit_nav)

    /**
     * Latest state seen by the collector. handleEvent reads it to build the fail-screen arguments,
     * and it stays null until the first emission.
     */
    private var depositState: CryptoDepositState? = null

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Assigned only in submitTransaction, right before it is checked and sent.
     */
    lateinit var trx: String
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.let {
            it.applyWhiteStatusBarWithContext()
        }
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentCryptoDepositInfoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance stays on the back stack.
        _binding = null
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument or missing arguments bundle counts as false, so the countdown is
        // seeded from preferences only when the flag is explicitly true.
        if (arguments?.getBoolean("isFromOpenTransaction", false)==true){
            viewModel.updateCountdown(appPreferences.getMinutesTransactionTimer())
        }

        // Copies whatever the address view currently shows, so the result depends on setNetwork
        // having filled it first.
        fun copyAddress() {
            activity?.let {
                it.copyToClipboard(
                    binding.titleText.text.toString()
                )
            }
            activity?.let {
                it.showToast(
                    getString(R.string.title_copy_address)
                )
            }
        }

        fun showTagGuide() {
            val description = getString(R.string.desc_crypto_deposit_tag_guide)
            // Shown on the activity's fragment manager rather than this fragment's, under a fixed
            // title and a tag distinct from the txid sheet's.
            TipsMessageBottomSheet.newInstance(
                "کد تگ چیست؟ ",
                description
            ).show(requireActivity().supportFragmentManager, "tag_bottom_sheet")
        }

        fun showTxidGuide() {
            val description = getString(R.string.desc_crypto_deposit_txid_guide)
            TipsMessageBottomSheet.newInstance(
                "کد تراکنش چیست؟ ",
                description
            ).show(requireActivity().supportFragmentManager, "txid_bottom_sheet")
        }

        fun showAddressQrCode() {
            // The network name is read synchronously from the state flow's current value at click
            // time.
            val bottomSheet = QrCodeBottomSheet.newInstance(
                QrCodeArgs(
                    title = getString(R.string.address_qrcode_bottomsheet),
                    address = binding.titleText.text.toString(),
                    network = viewModel.cryptoDepositInfoState.value.cryptoDepositInfo.networkName
                )
            )
            bottomSheet.show(parentFragmentManager, "address_qr_code_deposit")
        }

        fun showTagQrCode() {
            // The tag text goes into the address slot of QrCodeArgs, so the sheet encodes the tag
            // instead of the address.
            val bottomSheet = QrCodeBottomSheet.newInstance(
                QrCodeArgs(
                    title = getString(R.string.tag_qrcode_bottomsheet),
                    address = binding.amountText.text.toString(),
                    network = viewModel.cryptoDepositInfoState.value.cryptoDepositInfo.networkName
                )
            )
            bottomSheet.show(parentFragmentManager, "tag_qr_code_deposit")
        }

        fun goBack() {
            findNavController().popBackStack()
        }

        fun showQrPreview() {
            // Builds the QR locally. An empty address yields null, and then no popup is shown.
            val bitmap = createQrBitmap(binding.titleText.text.toString())
            if (bitmap != null) {
                activity?.let {
                    it.showQrCodePopup(
                        binding.cryptoDepositTxidPaste, bitmap
                    )
                }
            }
        }

        binding.titleText.setOnClickListener {
            copyAddress()
        }

        binding.noteText.setOnClickListener {
            binding.noteText.let {
                showTagGuide()
            }
        }

        binding.statusText.setOnClickListener {
            showTxidGuide()
        }

        binding.copyImage.setOnClickListener {
            showQrPreview()
        }

        binding.cryptoDepositTxidPaste.setOnClickListener {
            pasteTransactionCode()
        }

        binding.userLevel.submitButton.setOnClickListener {
            submitTransaction()
        }

        binding.walletHeader.backButton.setOnClickListener {
            goBack()
        }

        // Replaces the QR preview listener set above on the same view
        binding.copyImage.setOnClickListener {
            showAddressQrCode()
        }

        binding.shareImage.setOnClickListener {
            showTagQrCode()
        }

        binding.copyAddressButton.setOnClickListener {
            copyAddress()
        }

        binding.logoImage.setOnClickListener {
            copyTag()
        }

        fun showToast(message: String) {
            activity?.let {
                it.showToast(message)
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            showToast(message)
        })

        // Each emission is either countdown text or the sentinel "finish"; handleEvent tells them
        // apart.
        viewModel.countdown.observe(viewLifecycleOwner){handleEvent(it)}

        // Collection pauses while the view is below STARTED. collectLatest cancels the handling of
        // one state as soon as a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.cryptoDepositInfoState.collectLatest {binding.setNetwork(it)
                depositState=it
                // Logging and navigation run for every successful state this collector receives.
                if (it.isSuccess){

                    analyticsHelper.logEvent(
                        "deposit",
                        Bundle().apply {
                            putString("userid_deposit", appPreferences.getRefreshTokenUuid())
                            putString("phone_number", appPreferences.getUserMobile())
                            putString("deposit_date", DateHelper.today())
                            putString("deposit_amount", it.cryptoDepositInfo.quantity)
                            putString("deposit_type", "crypto")
                            putString("deposit_asset", it.cryptoDepositInfo.assetFaName)
                            // Calls getUserInfo twice and joins the first and last name with a
                            // single space.
                            putString("full_name", appPreferences.getUserInfo().firstName + " " + appPreferences.getUserInfo().lastName)
                        }
                    )

                    // Arguments are passed by position, so their order must match
                    // navigateToDepositDetails and the success action's argument order.
                    navigateToDepositDetails(it.cryptoDepositInfo.invoiceNumber,it.cryptoDepositInfo.quantity,it.cryptoDepositInfo.assetSymbol,it.cryptoDepositInfo.assetFaName)
                }
            }
        }

    }

    // Renders the text as a 512x512 QR code; returns null for empty text
    fun createQrBitmap(text: String): Bitmap? {
        // An empty string is returned early, before the encoder is called.
        if (text.isEmpty()) return null
        val sizePx = 512
        // MARGIN is the quiet zone in modules. 1 keeps the white border thin, so the code fills
        // more of the 512 px square.
        val hints = hashMapOf(
            EncodeHintType.MARGIN to 1
        )


        val writer = QRCodeWriter()
        // encode scales the symbol to fill 512 by 512 and throws WriterException if the text
        // cannot be encoded. Nothing here catches it.
        val matrix: BitMatrix = writer.encode(
            text,
            BarcodeFormat.QR_CODE,
            sizePx,
            sizePx,
            hints
        )

        // RGB_565 has no alpha channel, which suits pure black and white and halves memory
        // compared with ARGB_8888.
        val bitmap = createBitmap(sizePx, sizePx, Bitmap.Config.RGB_565)

        // Writes each of the 512 × 512 = 262,144 pixels one by one. Set modules become black and
        // the rest white.
        for (x in 0 until sizePx) {
            for (y in 0 until sizePx) {
                bitmap[x, y] = if (matrix[x, y]) Color.BLACK else Color.WHITE
            }
        }

        return bitmap
    }

    private fun navigateToDepositDetails(amount :String, code: String, asset: String, network: String) {
        val action = WalletCryptoDepositDirections.actionToWalletCryptoDepositeSuccessFragment(amount,code, asset, network)
        findNavController().navigate(action)
    }

    private fun copyTag(){
        activity?.let { it.copyToClipboard(binding.amountText.text.toString()) }
        activity?.let { it.showToast(getString(R.string.title_copy_tag)) }
    }


    private fun handleEvent(event: String) {
        // "finish" navigates to the fail screen. If no state has been collected yet, depositState
        // is null and nothing happens.
        if (event=="finish"){
            depositState?.let {
                val action = WalletCryptoDepositDirections.actionToWalletCryptoDepositFailFragment(
                    invoiceNumber = it.cryptoDepositInfo.invoiceNumber,
                    quantity = it.cryptoDepositInfo.quantity,
                    symbol = it.cryptoDepositInfo.assetSymbol,
                    assetFaName = it.cryptoDepositInfo.assetFaName
                )
                findNavController().navigate(action)
            }
        }else {
            // Any other value is treated as countdown text to display.
            binding.setCountdown(event)
        }
    }



    private fun pasteTransactionCode() {
        // If no activity is attached, the null clipboard result is passed straight to setText.
        binding.txidInput.setText(activity?.let { it.getClipboardText() })
    }

    private fun submitTransaction() {
        trx = binding.txidInput.text.toString()

        // Only a truly empty field is rejected; whitespace-only input goes on to the view model.
        if (trx.isEmpty()){
            activity?.let { it.showToast(getString(R.string.message_empty_trx)) }
            return
        }

        // The localized message is passed along with the txid for the view model to use on its
        // side.
        viewModel.onTxidSubmitted(txid = trx, content = getString(R.string.wrong_transaction_code))
    }
}
