/*
 * Drives a toman withdrawal form. It inflates the form, sends each typed amount to a view model
 * shared across the withdraw navigation graph, and redraws the title, hint, loading flag and
 * validation whenever that view model publishes a new UI state. Each state also logs a "withdraw"
 * analytics event, and a successful state navigates to the success screen. A KYC problem, or a
 * recent account acceptance or change, shows a message, and the latter runs a 24-hour countdown.
 * This fragment calls submitWithdraw only when the "verify_mfa" fragment result reports success.
 */
package com.cyvatro.rabex.ui.nav.wallet.toman.withdraw

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.KycErrorType
import com.cyvatro.rabex.ui.main.MainActivity
import app.common.AnalyticsLogger
import app.common.PersianCalendar
import app.common.TimeProvider
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TransferFormBinding
import app.applyWhiteStatusBar
import app.navigateWithdraw
import app.showToast
import javax.inject.Inject
import app.ui.lists.EventObserver
import app.ui.lists.PriceTextWatcher
import app.factory.UserPreferences
import app.wallet.network.TipsMessageBottomSheet
import base.BaseFragment as BaseWithdrawFragment
import app.withdraw.WithdrawTomanFragment
import app.withdraw.WithdrawTomanNavigation
import app.withdraw.WithdrawTomanUiState

@AndroidEntryPoint
class TomanWithdrawProcessFragment : BaseWithdrawFragment() {

    /**
     * Resolved lazily on first use, so it must not be read before the fragment is attached to a
     * NavController whose back stack holds this graph; otherwise getBackStackEntry throws.
     */
    private val backStackEntry: NavBackStackEntry
            by lazy { findNavController().getBackStackEntry(R.id.wallet_toman_withdraw_nav) }

    /**
     * Scoped to the graph's back stack entry rather than to this fragment, so every fragment
     * inside that graph gets the same instance, and its state outlives this fragment while the
     * graph stays on the stack.
     */
    private val viewModel: TomanWithdrawViewModel by createViewModelLazy(
        TomanWithdrawViewModel::class,
        { backStackEntry.viewModelStore },
        { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )

    @Inject
    lateinit var appPreferences: UserPreferences

    @Inject
    lateinit var analyticsHelper: AnalyticsLogger

    private var binding: TransferFormBinding? = null

    /**
     * Throws if read before onCreateView assigns the binding or after onDestroy clears it.
     */
    private val getBinding: TransferFormBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { applyWhiteStatusBar(it) }
        // A bundle without "was_verified" reads as false and shows the toast instead of
        // submitting.
        setFragmentResultListener("verify_mfa") { _, bundle ->
            val wasVerified = bundle.getBoolean("was_verified")
            if (wasVerified) {
                viewModel.submitWithdraw()
            } else {
                activity?.let {
                    showToast(it, getString(R.string.message_verify_mfa))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.let { applyWhiteStatusBar(it) }
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_toman_withdraw_proccess,
            container,
            false
        )
        // Starts with an empty title and hint and loading off, so nothing stale shows before the
        // first state arrives.
        getBinding.setHint("")
        getBinding.setLoading(false)
        getBinding.setTitle("")
        return getBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Set by the first state update; onFillAmountClick reads it and throws if clicked before any
     * state has arrived.
     */
    private lateinit var uiState: WithdrawTomanUiState

    private fun updateUi(newUiState: WithdrawTomanUiState) {
        uiState = newUiState

        getBinding.setValidation(uiState)
        val tomanKycError = uiState.kycController
        // The loading flag is on exactly when a normal KYC error exists; the fallback branch below
        // turns it off for error types not listed.
        getBinding.setLoading(tomanKycError?.hasNormalError == true)
        val kycErrorType = tomanKycError?.tomanError
        if (tomanKycError?.hasNormalError == true) {
            when (kycErrorType) {
                is KycErrorType.None -> {
                    getBinding.setTitle(getString(R.string.title_kyc_toman_withdraw_complete))
                    getBinding.setHint(getString(R.string.link_kyc_toman_deposit_complete))
                }

                is KycErrorType.Rejected -> {
                    val kycReasName =
                        kycErrorType.tomanReasons.joinToString(transform = { it + " " })
                    val titleKycError = String.format(
                        getString(R.string.title_kyc_toman_deposit_rejected),
                        kycReasName
                    )
                    getBinding.setTitle(titleKycError)
                    getBinding.setHint(getString(R.string.link_kyc_toman_deposit_waiting))
                }

                is KycErrorType.Waiting -> {
                    val countDownHour = "24"
                    val titleKycError = String.format(
                        getString(R.string.title_kyc_toman_withdraw_waiting, countDownHour)
                    )
                    getBinding.setTitle(titleKycError)
                    getBinding.setHint(getString(R.string.link_kyc_toman_deposit_waiting))
                }

                else -> {
                    getBinding.setLoading(false)
                }
            }
        } else {
            // Null and true both take this branch, which also covers a missing KYC controller;
            // only an explicit false reaches the countdown.
            if (tomanKycError?.verifyAfterTomanAuth != false) {
                getBinding.setLoading(false)
                getBinding.titleView.visibility = View.GONE
            } else {
                // check if toman withdraw accepted 24h ago
                var acceptedTime = appPreferences.getTomanAcceptedTime()
                var titleResId = R.string.title_kyc_toman_withdraw_waiting_time
                // The account counts as changed only when the update time is later than the
                // acceptance time; the countdown then runs from the update and uses the "changed"
                // title.
                val hasUserChanged =
                    appPreferences.isUserChanged() && appPreferences.getLastUpdatedAcc() > appPreferences.getTomanAcceptedTime()
                if (hasUserChanged) {
                    acceptedTime = appPreferences.getLastUpdatedAcc()
                    titleResId = R.string.title_toman_withdraw_is_changed_time
                }
                // For example, an acceptance 2 hours ago gives an offset of 7,200,000, so the
                // countdown starts at 79,200,000 ms (22 hours). A negative offset or one over 24
                // hours starts no countdown and leaves the title as is.
                val timeOffset = TimeProvider.currentTimeMillis() - acceptedTime
                if (timeOffset in 0L.._24_HOUR_MILLS) {
                    viewModel.startCountdown(_24_HOUR_MILLS - timeOffset)
                    viewModel.countdownTextLive.observe(viewLifecycleOwner) {
                        getBinding.onWaitingTimeChanged(titleResId, it)
                    }
                }
            }
        }
        // Built and logged on every state update, not only on submit, using the amount in the
        // current state.
        val bundle = Bundle()
        bundle.putString("userid_withdraw", appPreferences.getRefreshTokenUuid())
        bundle.putString("phone_number", appPreferences.getUserMobile())
        bundle.putString("withdraw_date", PersianCalendar.today())
        bundle.putString("withdraw_amount", newUiState.withdrawTakenValue.toString())
        bundle.putString("withdraw_type", "toman")
        bundle.putString("withdraw_asset", "toman")
        bundle.putString(
            "full_name",
            appPreferences.getUserInfo().firstName + " " + appPreferences.getUserInfo().lastName
        )
        analyticsHelper.logEvent("withdraw", bundle)
        // Navigates with the invoice number and quantity from the same state that reported
        // success.
        if (uiState.withdrawSuccess) {
            val direction = WithdrawTomanNavigation
                .toSuccessAction(uiState.invoice.invoiceNumber, uiState.invoice.quantity)
            findNavController().navigate(direction)
        }
    }

    /**
     * The string "finished" marks the end of the countdown: it hides the title and clears loading.
     * Any other value is shown on the first line, with the waiting message below it.
     */
    private fun TransferFormBinding.onWaitingTimeChanged(
        titleResId: Int,
        countdown: String,
    ) {
        titleView.visibility = View.VISIBLE
        if (countdown == "finished") {
            setLoading(false)
            titleView.visibility = View.GONE
        } else {
            val countDownHour = "24"
            val titleKycError = String.format(
                getString(titleResId, countDownHour)
            )
            titleView.text = "$countdown\n$titleKycError"
        }
    }

    /**
     * Shows the bottom sheet on the activity's fragment manager under the tag "shebaDialog"; does
     * nothing while detached.
     */
    private fun onShebaClick(view: View) {
        activity?.let {
            val bottomSheetFragment = WithdrawTomanFragment()
            bottomSheetFragment.show(it.supportFragmentManager, "shebaDialog")
        }
    }

    private fun onVerifyClick(view: View) {
        // Returns early while detached, so no navigation is attempted.
        activity ?: return
        findNavController().navigate(
            R.id.action_tomanWithdrawProccessFragment_to_tomanWithdrawVerifyingFragment
        )
    }

    private fun onBackClick(view: View) {
        (activity as MainActivity).openProfile()
    }

    private fun onFillAmountClick(view: View) {
        // Setting the text fires both text watchers, so the balance also reaches the view model as
        // the withdraw amount.
        getBinding.withdrawTomanInput.setText(uiState.userBalance.toString())
    }

    private fun onHelpClick(view: View) {
        findNavController().navigateWithdraw()
    }

    private fun onNavigateUpClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onRefreshClick(view: View) {
        viewModel.retry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = getBinding.withdrawTomanInput
        // Watchers run in the order they are added, so this one sees each change before the amount
        // parser below.
        input.addTextChangedListener(PriceTextWatcher(input))
        getBinding.cancelButton.setOnClickListener(this::onRefreshClick)
        getBinding.amountInput.setOnClickListener(this::onShebaClick)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                cs: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                try {
                    // Strips the thousands separators before parsing. Text that cannot be parsed,
                    // including an empty field, throws and sets the amount to zero, so the view
                    // model never keeps an amount that is no longer shown.
                    val str = cs.toString().replace(",", "")
                    viewModel.updateWithdrawAmount(str.toLong())
                } catch (ignored: Exception) {
                    viewModel.updateWithdrawAmount(0L)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Each view's click handler is wired by name here; the handler's behavior, not the view's
        // name, decides what a tap does.
        getBinding.confirmButton.setOnClickListener(this::onFillAmountClick)
        getBinding.summaryLayout.setOnClickListener(this::onHelpClick)
        getBinding.submitInclude.submitButton.setOnClickListener(this::onVerifyClick)
        getBinding.walletHeader.backButton.setOnClickListener(this::onNavigateUpClick)
        getBinding.passwordInclude.icon.setOnClickListener(this::onBackClick)

        // Each tips event opens a bottom sheet with the event's title and description, tagged
        // "special_tips".
        viewModel.depositTips.observe(viewLifecycleOwner, EventObserver {
            TipsMessageBottomSheet.FACTORY
                .newInstance(it.title, it.desc)
                .show(requireActivity().supportFragmentManager, "special_tips")
        })

        // Registered after the input watchers, so the watchers are already attached when the first
        // state is drawn.
        observeUiState()

        // A dismiss event sends the user to the add-Sheba screen.
        viewModel.dismiss.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                R.id.action_tomanWithdrawProccessFragment_to_addShebaFragment2
            )
        })

        // Messages are shown only while an activity is attached.
        viewModel.messageEvent.observe(viewLifecycleOwner, EventObserver {
            activity?.let { ctx -> showToast(ctx, it) }
        })
    }

    private fun observeUiState() {
        // Tied to the view lifecycle, so updateUi never runs while the binding is absent.
        viewModel.uiStateLive.observe(viewLifecycleOwner, this::updateUi)
    }

    companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms, the length of the waiting window.
         */
        private const val _24_HOUR_MILLS: Long = 86_400_000L
    }
}
