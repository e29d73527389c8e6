package com.cyvatro.rabex.ui.nav.wallet.toman.deposite

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.KycErrorType
import com.cyvatro.rabex.data.model.TomanDepositResponse
import app.databinding.VerifyFormBinding as FragmentTomanDepositProccessBinding
import com.cyvatro.rabex.ui.main.MainActivity
import com.cyvatro.rabex.ui.model.TipsMessage
import app.common.AnalyticsLogger
import app.common.PersianCalendar
import base.BaseFragment as BaseDepositFragment
import deposit.toman.DepositTomanUiState
import deposit.toman.PayIdBottomSheet
import deposit.toman.TomanDepositFragment
import app.applyWhiteStatusBar
import app.navigateDeposit
import app.openUrl
import app.showToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.factory.UserPreferences
import app.wallet.network.TipsMessageBottomSheet
import app.ui.lists.EventObserver
import app.ui.lists.PriceTextWatcher
import viewmodel.ActivityViewModelFactory

class TomanDepositProcessFragment : BaseDepositFragment(), PayIdBottomSheet.PayIdListener {
    lateinit var analyticsHelper: AnalyticsLogger

    /**
     * The view model is scoped to the wallet_toman_deposit_nav graph, so it is
     * shared by the destinations of that graph and cleared when the graph is popped.
     */
    private val navBackStackEntry: NavBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.wallet_toman_deposit_nav)
    }
    private val viewModel: TomanDepositViewModel by createViewModelLazy(
        TomanDepositViewModel::class,
        storeProducer = { navBackStackEntry.viewModelStore },
        factoryProducer = { ActivityViewModelFactory.getInstance(requireActivity(), navBackStackEntry) }
    )
    lateinit var appPreferences: UserPreferences

    /**
     * The binding is nulled in onDestroyView, so _binding throws if it is read while no view
     * exists. Everything that touches it is tied to viewLifecycleOwner for that reason.
     */
    private var binding: FragmentTomanDepositProccessBinding? = null
    private val _binding: FragmentTomanDepositProccessBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.applyWhiteStatusBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentTomanDepositProccessBinding>(
            inflater,
            R.layout.fragment_toman_deposit_proccess,
            container,
            false
        )

        // These bound values start out empty, so the layout has defined text before the first UI
        // state arrives.
        with(_binding) {
            title = ""
            subtitle = ""
            isLoading = false
            hint = ""
        }
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // TextWatcher for price formatting
        _binding.depositTomanInput.addTextChangedListener(PriceTextWatcher(_binding.depositTomanInput))

        // A view keeps only one click listener, so the includedErrorState listener set in here is
        // replaced by the one assigned further down. Keep this call before those assignments.
        bindClickListeners()

        _binding.depositTomanInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // Commas from the price formatting are stripped first, so "1,250,000" becomes
                    // 1250000. Empty or non-numeric text throws and is ignored, which leaves the
                    // view model's last amount in place.
                    viewModel.validateAmount(s.toString().replace(",", "").toLong())
                } catch (e: Exception) {

                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        // Listeners set again here; the error state button now goes to MainActivity
        _binding.includedWalletHeader.backButton.setOnClickListener(::onNavigateUpClicked)
        _binding.submitButton.setOnClickListener(::onRetryClicked)
        _binding.includedSubmitButton.submitButton.setOnClickListener(::onSubmitDeposit)
        // Hosting this fragment in any activity other than MainActivity makes this cast throw when
        // the button is clicked.
        _binding.includedErrorState.root.setOnClickListener {
            (activity as MainActivity).openProfile()
        }

        viewModel.observeDeposit().observe(viewLifecycleOwner, EventObserver<TomanDepositResponse> {
            activity?.openUrl(it.url)
        })
        viewModel.observeErrorMessage().observe(viewLifecycleOwner, EventObserver<String> {
            activity?.showToast(it)
        })

        viewModel.observeSubmitDone().observe(viewLifecycleOwner, EventObserver<Unit> {
            findNavController().navigate(R.id.action_tomanDepositProccessFragment_to_addCardNumberFragment2)
        })

        viewModel.fetchPaymentListObserver().observe(viewLifecycleOwner, EventObserver<TipsMessage> {
            TipsMessageBottomSheet.FACTORY.newInstance(it.title, it.desc)
                .show(requireActivity().supportFragmentManager, "special_tips")
        })

        // flowWithLifecycle stops collecting when the view drops below STARTED and resumes on
        // return. collectLatest cancels an unfinished block when a newer state arrives, so the
        // analytics event below is logged once per state that is fully handled, including states
        // received again after a resume.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeUiState()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { uiState: DepositTomanUiState ->
                    _binding.formState = uiState

                    // Loading is shown only while the KYC controller reports a normal error. The
                    // else branch of the when clears it again for error types other than None,
                    // Rejected and Waiting.
                    _binding.isLoading = (uiState.kycController != null
                            && uiState.kycController!!.hasNormalError)

                    if (uiState.kycController != null
                        && uiState.kycController!!.hasNormalError
                    ) {
                        when (val tomanError = uiState.kycController!!.tomanError) {
                            is KycErrorType.None -> {
                                _binding.title = getString(
                                    R.string.title_kyc_toman_deposit_complete
                                )
                                _binding.subtitle = getString(
                                    R.string.link_kyc_toman_deposit_complete
                                )
                            }
                            is KycErrorType.Rejected -> {
                                // joinToString appends ", " between items after each one gets a
                                // trailing space, so ["a", "b"] becomes "a , b ".
                                val reasons = tomanError
                                    .tomanReasons.joinToString { "$it " }

                                _binding.title = String.format(
                                    getString(R.string.title_kyc_toman_deposit_rejected),
                                    reasons
                                )
                                _binding.subtitle = getString(
                                    R.string.link_kyc_toman_deposit_waiting
                                )
                            }
                            is KycErrorType.Waiting -> {
                                // "24" is passed as the format argument of the string resource
                                // itself.
                                _binding.title = String.format(
                                    getString(
                                        R.string.title_kyc_toman_deposit_waiting,
                                        "24"
                                    )
                                )
                                _binding.subtitle = getString(
                                    R.string.link_kyc_toman_deposit_waiting
                                )
                            }
                            else -> {
                                _binding.isLoading = false
                            }
                        }
                    } else {
                        _binding.isLoading = false
                        _binding.includedSubtitle.setFlag(
                            false)
                    }

                    // Report analytic event
                    analyticsHelper.logEvent("deposit", Bundle().apply {
                        putString("userid_deposit", appPreferences.getRefreshTokenUuid())
                        putString("phone_number", appPreferences.getUserMobile())
                        putString("deposit_date", PersianCalendar.today())
                        putString("deposit_amount", _binding.depositTomanInput.text.toString())
                        putString("deposit_asset", "toman")
                        putString("deposit_type", "toman")
                        putString("full_name", "${appPreferences.getUserInfo().firstName} ${appPreferences.getUserInfo().lastName}")
                    })
                }
        }

    }

    private fun bindClickListeners() {
        with(_binding) {
            includedWalletHeader.actionIcon.setOnClickListener(::openSupport)
            secondEditText.setOnClickListener(::showCardBankDialog)
            includedWalletHeader.backButton.setOnClickListener(::onNavigateUpClicked)
            submitButton.setOnClickListener(::onRetryClicked)
            includedSubmitButton.submitButton.setOnClickListener(::onSubmitDeposit)
            includedErrorState.root.setOnClickListener(::openWebUrl)
            includedToolbar.root.setOnClickListener(::showInfoDialog)
        }
    }

    private fun onNavigateUpClicked(unused: View) {
        findNavController().navigateUp()
    }

    private fun onRetryClicked(view: View) {
        viewModel.fetchTomanConfig()
    }

    private fun openWebUrl(view: View) {
        activity?.openUrl(getString(R.string.rabex_web_url))
    }

    private fun openSupport(unused: View) {
        findNavController().navigateDeposit()
    }

    private fun onSubmitDeposit(view: View) {
        if (_binding.depositTomanInput.text.toString().isNotEmpty()) {
            // Unparseable input is dropped without feedback, and no deposit is submitted.
            _binding.depositTomanInput.text.toString().replace(",", "").toLongOrNull()?.let {
                viewModel.submitDeposit(it)
            }
        }
    }

    private fun showCardBankDialog(view: View) {
        activity?.let {
            // The dialog is shown on the activity's fragment manager, so it is not dismissed
            // together with this fragment's child fragments.
            TomanDepositFragment().show(it.supportFragmentManager, "cardbankdialog")
        }

    }

    private fun showInfoDialog(view: View) {
        PayIdBottomSheet(this).show(parentFragmentManager, "")
    }

    override fun onConfirmed() {
        findNavController().navigate(R.id.action_tomanDepositProccessFragment_to_tomanDepositePayID)
    }

}
