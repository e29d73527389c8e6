/*
 * Presents the final confirmation step of a crypto withdrawal and starts it through the shared
 * withdraw view model. The confirm button calls initWithdraw, and so does a true result under
 * "verify_mfa". The view model answers through LiveData events: a toast message, a balance error
 * that opens a verification screen chosen by login method, or a withdraw response that logs an
 * analytics event and opens the success screen. A uiState flow keeps the network views, the fee
 * text and the stored asset symbol current.
 */
package com.cyvatro.rabex.ui.nav.wallet.crypto.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.auth.inject.LoginMethod
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.CryptoWithdrawResponse
import app.common.AnalyticsLogger
import app.common.PersianCalendar
import app.common.toPlainStringSafe
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CryptoWithdrawOverviewBinding
import app.ui.lists.EventObserver
import app.applyWalletStatusBar
import app.showToast
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.factory.UserPreferences
import base.BaseFragment as BaseWithdrawFragment
import app.wallet.withdraw.CryptoWithdrawOverviewFragmentDirections

@AndroidEntryPoint
class CryptoWithdrawOverviewFragment : BaseWithdrawFragment() {

    // The view model is scoped to the withdraw navigation graph's back stack entry
    private val viewModel: CryptoWithdrawViewModel by run {
        // Lazy so the nav controller is only queried when the view model is first used, after the
        // fragment is attached. getBackStackEntry throws if wallet_crypto_withdraw_nav is not on
        // the back stack, so this screen must be opened inside that graph.
        val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.wallet_crypto_withdraw_nav) }
        // Store and factory both come from the graph's entry, so fragments in the graph that build
        // the view model this way share one instance and its state.
        createViewModelLazy(
            CryptoWithdrawViewModel::class,
            storeProducer = { backStackEntry.viewModelStore },
            factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry) }
        )
    }

    private var binding: CryptoWithdrawOverviewBinding? = null
    /**
     * Throws IllegalStateException before onCreateView or after onDestroyView, so use it only
     * while the view exists.
     */
    private val requireBinding get() = checkNotNull(binding)

    /**
     * Holds the latest asset symbol from uiState so the withdraw-response observer, which runs
     * outside the collector, can pass it to the success screen. It stays empty until the first
     * state arrives.
     */
    private var invoiceNumber: String = ""

    @Inject
    lateinit var analyticsHelper: AnalyticsLogger

    @Inject
    lateinit var appPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so a result set while this screen is covered is delivered once it
        // is STARTED again. getBoolean returns false for a missing key, so only an explicit true
        // retries the withdrawal.
        setFragmentResultListener("verify_mfa") { _, bundle ->
            val wasVerified = bundle.getBoolean("was_verified")
            if (wasVerified) {
                viewModel.initWithdraw()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CryptoWithdrawOverviewBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment, which can outlive its view on the back stack,
        // does not keep the destroyed hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { applyWalletStatusBar(it) }

        requireBinding.confirmButton.setOnClickListener { onConfirmClick(it) }
        requireBinding.supportBar.actionIcon.setOnClickListener { onSupportClick(it) }

        viewModel.message.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.let { showToast(it, message) }
        })

        viewModel.balanceError.observe(viewLifecycleOwner, EventObserver { (method, action) ->
            val direction = when (action) {
                LoginMethod.BY_EMAIL -> CryptoWithdrawOverviewFragmentDirections.toWalletVerifyEmail(method)
                LoginMethod.BY_NUMBER -> CryptoWithdrawOverviewFragmentDirections.toWalletVerifyPhoneNumber(method)
                LoginMethod.BY_GOOGLE -> CryptoWithdrawOverviewFragmentDirections.toWalletVerifyGa(method)
            }
            findNavController().navigate(direction)
        })

        observeWithdrawResult()

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED, and collectLatest cancels an
            // unfinished update when a newer state arrives, so the views follow the most recent
            // state.
            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest { state ->
                requireBinding.setNetwork(state)
                invoiceNumber = state.assetSymbol
                // Null when no network is selected or it has no fee, which leaves the fee text
                // empty.
                requireBinding.feeText.text = state.selectedNetwork?.withdrawFee?.toPlainStringSafe()
            }
        }
    }

    private fun observeWithdrawResult() {
        viewModel.withdrawResponse.observe(
            viewLifecycleOwner,
            EventObserver { result: CryptoWithdrawResponse ->
                val bundle = Bundle().apply {
                    // The identifiers, phone, date and full name are read at the moment the
                    // response arrives, not when the withdrawal was started.
                    putString("userid_withdraw", appPreferences.getRefreshTokenUuid())
                    putString("phone_number", appPreferences.getUserMobile())
                    putString("withdraw_date", PersianCalendar.today())
                    putString("withdraw_amount", result.quantity)
                    putString("withdraw_asset", result.asset)
                    putString("withdraw_type", "crypto")
                    putString(
                        "full_name",
                        "${appPreferences.getUserInfo().firstName} ${appPreferences.getUserInfo().lastName}"
                    )
                }
                analyticsHelper.logEvent("withdraw", bundle)

                // The first argument is the asset symbol stored from uiState, and the second is
                // the response's own invoice number.
                val action = CryptoWithdrawOverviewFragmentDirections
                    .toWalletCryptoWithdrawSuccess(
                        invoiceNumber,
                        result.invoiceNumber,
                        result.quantity
                    )
                findNavController().navigate(action)
            }
        )
    }


    private fun onConfirmClick(view: View) {
        viewModel.initWithdraw()
    }

    private fun onSupportClick(view: View) {
        // Pops this screen off the back stack instead of opening a support screen.
        findNavController().navigateUp()
    }
}
