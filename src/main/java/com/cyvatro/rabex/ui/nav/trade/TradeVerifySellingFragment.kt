/*
 * Shows a verification screen for a selling trade. It inflates a data-bound layout, sets the rate
 * from preferences, and, while the view is started, collects the view model's tomanVerifyUiState
 * into the binding. The copy icon copies the shown amount, submit calls initOtcConfig and then
 * moves to the trade tab container, and the toolbar and system back buttons also go there. The
 * binding only exists between onCreateView and onDestroyView.
 */
package com.cyvatro.rabex.ui.nav.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import trade.HiltTradeSellingFragment
import com.cyvatro.rabex.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AmountInputBinding2
import app.copyToClipboard
import app.showToast
import app.common.toPlainStringSafe
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.factory.UserPreferences
import app.ui.lists.PriceTextWatcher

@AndroidEntryPoint
class TradeVerifySellingFragment : HiltTradeSellingFragment() {
    /**
     * Scoped to the otc_trade_nav graph, so other fragments in that graph share this instance
     * while the graph stays on the back stack.
     */
    private val viewModel: TradeViewModel by hiltNavGraphViewModels(R.id.otc_trade_nav)

    private var binding: AmountInputBinding2? = null

    @Inject
    lateinit var appPreferences: UserPreferences
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_verify_selling, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps destroyed views from being held. The collector runs in the
        // view lifecycle scope, so it is cancelled before getBinding could fail.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tierPercent = appPreferences.getTierOtcPercent()
        getBinding().setRate(tierPercent)

        val textWatcher = PriceTextWatcher(getBinding().amountInput)
        getBinding().amountInput.addTextChangedListener(textWatcher)

        getBinding().clearIcon.setOnClickListener(::onCopyInvoiceClicked)
        getBinding().submitButton.submitButton.setOnClickListener(::onSubmitClicked)
        getBinding().toolbar.backButton.setOnClickListener(::onNavigateToTabsClicked)

        // Bound to viewLifecycleOwner, so the callback is removed with the view and replaces the
        // default back behaviour only while this screen is shown.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                findNavController().navigate(R.id.action_global_tradeTabContainerFragment)
            }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while STARTED and restarts on return. collectLatest drops the
            // handling of an older state when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tomanVerifyUiState.collectLatest { tomanVerifyState ->
                    getBinding().setAsset(tomanVerifyState)
                    getBinding().titleText.text = tomanVerifyState.cryptoQuantity.toPlainStringSafe()
                    getBinding().currencyText.text = tomanVerifyState.cryptoQuantity.toPlainStringSafe()
                    getBinding().setMaxAmount(tomanVerifyState.transferFee)
                    // The minimum is the toman quantity net of the fee, for example 1000 - 50 =
                    // 950.
                    getBinding().setMinAmount(tomanVerifyState.tomanQuantity - tomanVerifyState.transferFee)
                }
            }
        }
    }

    private fun onCopyInvoiceClicked(view: View) {
        // Copies whatever currencyText shows, which the collector sets to the crypto quantity.
        val invoice = getBinding().currencyText.text.toString()
        activity?.let { activity ->
            activity.copyToClipboard(invoice)
        }
        activity?.showToast(getString(R.string.title_copy_invoice_number))
    }

    private fun onSubmitClicked(view: View) {
        viewModel.initOtcConfig()
        findNavController().navigate(R.id.action_global_tradeTabContainerFragment)
    }

    private fun onNavigateToTabsClicked(view: View) {
        findNavController().navigate(R.id.action_global_tradeTabContainerFragment)
    }

    /**
     * Throws IllegalStateException if called outside the view lifecycle.
     */
    private fun getBinding() = checkNotNull(binding)
}
