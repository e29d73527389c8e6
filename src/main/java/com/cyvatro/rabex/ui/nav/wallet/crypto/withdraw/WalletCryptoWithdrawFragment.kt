/*
 * Runs the crypto withdrawal form. The screen loads the asset's networks and pushes each edit of
 * address, tag and amount into a nav-graph-scoped CryptoWithdrawViewModel, then redraws itself
 * from every uiState emission. Each redraw decides whether a KYC panel or a waiting-period
 * countdown shows, sets the amount precision, and fills in the limit, fee and address-error views.
 * One-shot events from the view model become toasts, bottom sheets or navigation to the overview.
 * The camera permission and a fragment result keyed "barcode_scanner" feed scanned addresses back
 * into the same address path.
 */
package com.cyvatro.rabex.ui.nav.wallet.crypto.withdraw

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.applyWhiteStatusBar
import app.common.TimeProvider
import app.common.setTextKeepFocus
import app.common.toPlainStringSafe
import app.databinding.FormDialogBinding
import app.factory.UserPreferences
import app.factory.VerificationStatus
import app.getClipboardText
import app.navigateWithdraw
import app.showToast
import app.ui.lists.EventObserver
import app.ui.lists.PriceTextWatcher
import app.wallet.network.AssetNetworkDialogFragment
import app.wallet.network.TipsMessageBottomSheet
import base.BaseFragment as BaseWithdrawFragment
import app.wallet.withdraw.WalletCryptoWithdrawFragmentArgs
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.KycErrorType
import com.cyvatro.rabex.ui.main.MainActivity
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Fragment representing the UI for initiating a cryptocurrency withdrawal.
 *
 * This screen allows users to:
 * - View and select supported networks for withdrawal
 * - Input a valid wallet address (and optional tag/memo)
 * - Scan a QR code for address input
 * - Enter a withdrawal amount within min/max limits
 * - View relevant balance and fee information
 * - Receive validation feedback and status updates
 * - Navigate through the withdrawal flow (overview, etc.)
 *
 * It is powered by [CryptoWithdrawViewModel] and uses data binding and Jetpack Navigation.
 */
class WalletCryptoWithdrawFragment : BaseWithdrawFragment() {

    private var _binding: FormDialogBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifetime callbacks
     * may use it.
     */
    private val binding get() = _binding!!

    private val args: WalletCryptoWithdrawFragmentArgs by navArgs()

    /**
     * Injected user preferences used for the withdrawal waiting time.
     */
    @Inject
    lateinit var appPreferences: UserPreferences

    /**
     * Holds the amount field's precision watcher, which each uiState emission reconfigures.
     */
    private var precisionWatcher: PriceTextWatcher? = null

    /**
     * Scoped to the wallet_crypto_withdraw_nav graph, so every destination in that graph shares
     * one instance and its state, including the overview screen reached on success.
     */
    private val viewModel by hiltNavGraphViewModels<CryptoWithdrawViewModel>(R.id.wallet_crypto_withdraw_nav)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading happens in onCreate, so it runs once per fragment instance and not on view
        // recreation; retryLoadLimits repeats the same call.
        viewModel.loadAssetNetworks(args.symbol, args.name)
        setFragmentResultListener("barcode_scanner") { _, bundle ->
            bundle.getString("barcode")?.let {
                // A scanned code goes into the field and is also passed to onAddressChanged
                // directly.
                binding.cryptoWithdrawAddressInput.setTextKeepFocus(it)
                viewModel.onAddressChanged(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.apply {
            applyWhiteStatusBar(this)
        }


        // This local binding shadows the property until it is stored in _binding below.
        val binding = DataBindingUtil.inflate<FormDialogBinding>(
            inflater, R.layout.fragment_wallet_crypto_withdraw, container, false
        )
        // Sets starting values: asset name and image from the nav args, blank hint and error text,
        // and the KYC panel disabled until the first state decides otherwise.
        binding.apply {
            message = args.name
            title = args.image
            errorText = ""
            enabled = false
            hint = ""
            label = ""

        }

        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Dropped with the binding because the watcher is attached to the amount input of the
        // destroyed view.
        precisionWatcher = null
    }


    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The decimal listener shows a toast with the allowed precision when the watcher reports
        // input beyond it.
        precisionWatcher = PriceTextWatcher(binding.cryptoWithdrawValueInput)
        binding.cryptoWithdrawValueInput.addTextChangedListener(precisionWatcher)
        precisionWatcher?.setDecimalListener { precision ->
            activity?.let {
                showToast(
                    it,
                    String.format(getString(R.string.message_precision_limited), precision)
                )
            }
        }

        // Each text change sends the full current text to the view model, so the view model state
        // follows the fields keystroke by keystroke.
        binding.cryptoWithdrawAddressInput.doOnTextChanged { text, _, _, _ ->
            viewModel.onAddressChanged(text.toString())
        }

        binding.cryptoWithdrawTagInput.doOnTextChanged { text, _, _, _ ->
            viewModel.onTagChanged(text.toString())
        }

        binding.cryptoWithdrawValueInput.doOnTextChanged { text, _, _, _ ->
            viewModel.onTakenValueChanged(text.toString())
        }
        binding.buttonExtra.setOnClickListener(::pasteTagFromClipboard)
        binding.includedWallet.backButton.setOnClickListener(::navigateToWalletHome)

        // Asks for the camera permission only when the icon tap finds it missing. If granted, the
        // scanner opens; if denied, a toast is shown instead.
        val requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                if (isGranted) {
                    openBarcodeScanner()
                } else {
                    activity?.let {
                        showToast(it, getString(R.string.denied_permission))
                    }
                }
            }

        binding.imageIcon.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                openBarcodeScanner()
            } else {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }

        binding.buttonCancel.setOnClickListener(::pasteAddressFromClipboard)
        // Tapping here fills the amount with the last available balance held in pendingValue.
        binding.progressBar.setOnClickListener(::fillSavedValue)
        binding.inputQuaternary.setOnClickListener(::showAddressDialog)
        binding.buttonNavigateWithdraw.setOnClickListener(::navigateBack)
        binding.buttonSubmit.setOnClickListener(::onRefreshClick)
        binding.buttonQuaternary.setOnClickListener(::retryLoadLimits)
        binding.includedHeader.icon.setOnClickListener(::openMainMenu)

        // Each success event navigates to the withdrawal overview; the shared view model carries
        // the entered data there.
        viewModel.success.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(R.id.action_walletCryptoWithdrawFragment_to_cryptoWithdrawOverviewFragment)
        })

        viewModel.message.observe(viewLifecycleOwner, EventObserver {
            activity?.apply {
                showToast(this, it)
            }
        })

        viewModel.tipsMessage.observe(viewLifecycleOwner, EventObserver {
            TipsMessageBottomSheet.FACTORY.newInstance(it.title, it.desc)
                .show(requireActivity().supportFragmentManager, "special_tips")
        })

        // A network item event warns that this symbol needs a tag or memo code, using a bottom
        // sheet.
        viewModel.networkItem.observe(viewLifecycleOwner, EventObserver {
            TipsMessageBottomSheet.FACTORY.newInstance(
                String.format(getString(R.string.title_warning_tag_code), it.symbol),
                getString(R.string.message_warning_tag_code)
            ).show(requireActivity().supportFragmentManager, "tag_bottom_sheet")
        })

        viewModel.memoError.observe(viewLifecycleOwner, EventObserver {
            activity?.let {
                showToast(it, getString(R.string.message_wrong_tag))
            }
        })

        // flowWithLifecycle pauses collection while the view is below STARTED. collectLatest
        // cancels an unfinished redraw when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { state ->
                binding.selection = state


                // The KYC panel is shown only when the controller reports a pro error; a null
                // controller counts as no error.
                binding.enabled = state.kycController?.hasProError == true

                if (state.kycController?.hasProError == true) {

                    // An unspecified level-two status takes priority over the crypto error kind
                    // and shows the "complete KYC" text.
                    if (state.kycController.kycLevelTwoStatus == VerificationStatus.UNSPECIFIED) {
                        binding.hint = getString(R.string.title_kyc_crypto_withdraw_complete)
                        binding.errorText = getString(R.string.link_kyc_toman_deposit_complete)
                    } else {
                        when (state.kycController.cryptoError) {
                            is KycErrorType.None -> {
                                binding.hint =
                                    getString(R.string.title_kyc_crypto_withdraw_complete)
                                binding.errorText =
                                    getString(R.string.link_kyc_toman_deposit_complete)

                            }

                            is KycErrorType.Rejected -> {
                                // joinToString keeps its default ", " separator and adds a
                                // trailing space to each reason, so ["a","b"] becomes "a , b ".
                                val reasons =
                                    (state.kycController.cryptoError as KycErrorType.Rejected).cryptoReasons.joinToString { reason ->
                                        "$reason "
                                    }
                                val titleText =
                                    getString(R.string.title_kyc_crypto_withdraw_rejected)
                                binding.hint = String.format(titleText, reasons)
                                binding.errorText =
                                    getString(R.string.link_kyc_toman_deposit_waiting)

                            }

                            is KycErrorType.Waiting -> {
                                // The waiting hours are passed as a format argument to getString.
                                // The later String.format call has no arguments and leaves the
                                // text as it is.
                                val kycTime = "72"
                                val titleText =
                                    getString(R.string.title_kyc_toman_withdraw_waiting, kycTime)
                                binding.hint = String.format(titleText)
                                binding.errorText =
                                    getString(R.string.link_kyc_toman_deposit_waiting)
                            }

                            else -> binding.enabled = false
                        }
                    }
                } else {
                    // With no pro error and no verification after crypto authorization, a cooldown
                    // may apply. It runs from either the crypto-accepted time or the last account
                    // update.
                    if (state.kycController?.verifyAfterCryptoAuth == false) {
                        var startTime = appPreferences.getCryptoAcceptedTime()
                        var titleResId = R.string.title_kyc_crypto_withdraw_waiting_time
                        var kycTime = "72"
                        var waitingPeriod = 24 * 3600000
                        // A recent account change shortens the waiting period to 24 hours
                        if (appPreferences.isUserChanged() && appPreferences.getLastUpdatedAcc() + 24 * 3600000 > appPreferences.getCryptoAcceptedTime() + 72 * 3600000) {
                            startTime = appPreferences.getLastUpdatedAcc()
                            titleResId = R.string.title_crypto_withdraw_is_changed_time
                            kycTime = "24"
                        } else {
                            waitingPeriod = 72 * 3600000
                        }
                        // This can be negative if the start time lies in the future, and then no
                        // timer starts.
                        val passedTime = TimeProvider.currentTimeMillis() - startTime


                        // Only inside the window does the view model start a countdown for the
                        // remaining milliseconds. For example, 10 hours into a 72-hour window, 62
                        // hours remain.
                        if (passedTime in 0..waitingPeriod) {
                            viewModel.startTimer(waitingPeriod - passedTime)

                            viewModel.timerText.observe(viewLifecycleOwner) {
                                updateCooldownText(titleResId, kycTime, it)
                            }
                        }
                    } else {
                        binding.enabled = false
                        binding.labelThird.visibility = View.GONE
                    }
                }

                // Without a selected network the precision falls back to 0.
                precisionWatcher?.precision = state.selectedNetwork?.withdrawPrecision ?: 0

                // The address field is rewritten from state on every emission, so the field and
                // the view model's targetAddress stay in step.
                binding.cryptoWithdrawAddressInput.setTextKeepFocus(state.targetAddress)

                if (state.isSuccess) {
                    // The available balance is stored as text so the fill-balance button can later
                    // put it into the amount field.
                    pendingValue = state.availableBalance.toString()

                    try {

                        // Embeds the network's minimum withdrawal, stripped of trailing zeros, and
                        // the asset name. If there is no selected network, toString yields "null",
                        // BigDecimal throws NumberFormatException, and the labels keep their old
                        // text.
                        binding.labelSixth.text = String.format(
                            Locale.US,
                            "حداقل برداشت شما ${
                                BigDecimal(state.selectedNetwork?.minWithdraw.toString())
                                    .stripTrailingZeros().toPlainString()
                            } ${args.name} است. "
                        )

                        binding.labelFifth.text = String.format(
                            Locale.US,
                            "سقف برداشت شما ${
                                BigDecimal(state.selectedNetwork?.maxWithdraw.toString())
                                    .stripTrailingZeros().toPlainString()
                            } ${args.name} است. "
                        )

                        // Shows the network's withdrawal fee, or clears the label when there is no
                        // network.
                        binding.labelFirst.text =
                            (state.selectedNetwork)?.withdrawFee?.toPlainStringSafe()

                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    // Address errors are shown only once something is typed. An empty address
                    // always clears the error state and hides labelFourth.
                    if (state.targetAddress.isNotEmpty()) {
                        binding.layoutInputTertiary.isErrorEnabled = state.addressError
                        if (state.addressError) {
                            // A blank error string turns on the layout's error styling, while
                            // labelFourth is shown beside it.
                            binding.layoutInputTertiary.setError("  ")
                            binding.labelFourth.visibility = View.VISIBLE
                        } else {
                            binding.layoutInputTertiary.setError(null)
                            binding.labelFourth.visibility = View.GONE
                        }
                    } else {
                        binding.layoutInputTertiary.isErrorEnabled = false
                        binding.layoutInputTertiary.setError(null)
                        binding.labelFourth.visibility = View.GONE
                    }
                }

                Log.i("kycErrorLog", "onViewCreated:  ${state.kycController?.hasProError}")
            }
        }
    }
    /**
     * This holds an empty string until a successful state supplies the balance, so tapping fill
     * before that clears the amount field.
     */
    private var pendingValue: String = ""


    private fun showAddressDialog(view: View) {
        activity?.apply { AssetNetworkDialogFragment().show(supportFragmentManager, "address_dialog") }
    }

    private fun pasteTagFromClipboard(view: View) {
        // Replacing the text fires the tag listener, so a pasted tag reaches onTagChanged like
        // typed input.
        binding.cryptoWithdrawTagInput.setText(activity?.let { getClipboardText(it) })
    }

    private fun pasteAddressFromClipboard(view: View) {
        // Pasting an address goes through the same address listener as typing.
        binding.cryptoWithdrawAddressInput.setText(activity?.let { getClipboardText(it) })
    }

    private fun fillSavedValue(view: View) {
        // Setting the text triggers onTakenValueChanged and the precision watcher, just as typing
        // would.
        binding.cryptoWithdrawValueInput.setText(pendingValue)
    }

    private fun navigateBack(view: View) {
        findNavController().navigateWithdraw()
    }

    private fun onRefreshClick(view: View) {
        // This only asks the view model to check whether the withdrawal is allowed. The result
        // comes back through the success or message events.
        viewModel.checkAllowTransaction()
    }

    private fun retryLoadLimits(view: View) {
        viewModel.loadAssetNetworks(args.symbol, args.name)
    }

    /**
     * This assumes the host activity is MainActivity; any other host makes the cast throw
     * ClassCastException.
     */
    private fun openMainMenu(view: View) {
        (activity as MainActivity).openProfile()
    }

    private fun navigateToWalletHome(view: View) {
        findNavController().navigateUp()
    }

    /**
     * Updates the countdown text due to waiting time.
     *
     * @param titleResId The string resource ID of the title.
     * @param kycResId The waiting hours inserted into the title.
     * @param time The current countdown text, or "finished".
     */
    private fun updateCooldownText(titleResId: Int, kycResId: String, time: String) {
        // "finished" is the timer's end marker. It hides the countdown and disables the KYC panel
        // rather than printing the word.
        if (time == "finished") {
            binding.enabled = false
            binding.labelThird.visibility = View.GONE
        } else {
            binding.labelThird.visibility = View.VISIBLE
            val titleText = getString(titleResId, kycResId)
            // The remaining time appears on the first line, with the formatted waiting-period
            // title below it.
            binding.labelThird.text = "${time}\n${String.format(titleText)}"

        }
    }

    /**
     * Opens the QR code scanner screen.
     */
    private fun openBarcodeScanner() {
        // A scanned result comes back through the "barcode_scanner" listener registered in
        // onCreate.
        findNavController().navigate(R.id.action_walletCryptoWithdrawFragment_to_barcodeScannerFragment)
    }

    companion object

}
