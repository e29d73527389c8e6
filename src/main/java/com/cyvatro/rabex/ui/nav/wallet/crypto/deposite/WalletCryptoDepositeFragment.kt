/*
 * Runs the crypto deposit screen for one asset and shares CryptoDepositViewModel with the other
 * screens of the wallet_crypto_deposit_nav graph by scoping it to that graph's back stack entry.
 * Once the view exists, it requests the deposit config for the nav-arg symbol and the open
 * transactions with claim-new status. It then forwards typed amounts to the view model and
 * collects the deposit state and open-transaction flows while STARTED. Tapping an open transaction
 * resolves its network name, loads that transaction into the shared view model and opens the info
 * screen. The binding is usable only between onCreateView and onDestroyView.
 */
package com.cyvatro.rabex.ui.nav.wallet.crypto.deposite

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.WalletCryptoDepositNavArgs
import app.applyWhiteStatusBarWithContext
import app.asDouble
import app.common.setOnSafeClick
import app.copyToClipboard
import app.databinding.WalletCryptoDepositBinding2
import app.deposit.AssetNetworkDialogFragment
import app.deposit.HiltWalletCryptoDepositFragment
import app.deposit.OpenTransactionAdapter
import app.deposit.QrCodeArgs
import app.deposit.QrCodeBottomSheet
import app.navigateDeposit
import app.showToast
import app.ui.lists.EventObserver
import app.ui.lists.PriceTextWatcher
import app.wallet.network.TipsMessageBottomSheet
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.wallet.OpenTransactionRequestModel
import com.cyvatro.rabex.data.model.wallet.WalletOpenTransactionItem
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WalletCryptoDepositeFragment : HiltWalletCryptoDepositFragment() {
    /**
     * Supplies name, symbol and image; symbol keys the config requests and name is used in limit
     * messages and on submit.
     */
    private val navArgs: WalletCryptoDepositNavArgs by navArgs()

    private var viewBinding: WalletCryptoDepositBinding2? = null
    /**
     * Throws if read after onDestroyView; the collectors below run on viewLifecycleOwner, so they
     * stop before the binding is cleared.
     */
    private val binding
        get() = viewBinding!!

    /**
     * Lazy because the nav controller is only reachable once the fragment is attached;
     * getBackStackEntry throws if this graph is not on the back stack.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.wallet_crypto_deposit_nav) }
    /**
     * The store and SavedStateHandle come from the graph entry, so the view model lives as long as
     * the graph and holds what fillInfoUpdateFromOpenTransaction writes for the info screen.
     */
    private val viewModel: CryptoDepositViewModel by createViewModelLazy(
        CryptoDepositViewModel::class,
        storeProducer = { this.backStackEntry.viewModelStore },
        factoryProducer = {
            HiltViewModelFactory(
                this.requireActivity(),
                this.backStackEntry
            )
        }
    )

    /**
     * Its precision is refreshed from each collected state; it is dropped with the view.
     */
    private var priceWatcher: PriceTextWatcher? = null
    /**
     * The enName of the latest state's network, read by the submit button; it stays empty until a
     * state with a networkItem arrives.
     */
    private var networkName: String = ""

    /**
     * Built once per fragment instance, so it outlives view recreation and must be attached again
     * to each new list view.
     */
    private val openTransactionAdapter by lazy {
        OpenTransactionAdapter(emptyList()) { transaction ->
            fetchNetworkSymbolAndNavigate(transaction)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.applyWhiteStatusBarWithContext()
        // attachToRoot is false because the fragment framework adds the returned root itself.
        viewBinding = WalletCryptoDepositBinding2.inflate(inflater, container, false)
        binding.subtitle = navArgs.name
        binding.address = navArgs.symbol
        binding.title = navArgs.image
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding views after they are destroyed.
        viewBinding = null
        priceWatcher = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including a return from the back stack, so config and open
        // transactions are requested again.
        viewModel.loadCryptoConfig(navArgs.symbol)
        viewModel.getOpenTransactions(
            OpenTransactionRequestModel(
                status = "CRYPTO_DEPOSIT_STATUS_CLAIM_NEW"
            )
        )
        // Setup price watcher
        priceWatcher = PriceTextWatcher(binding.cryptoDepositValueInput).also {
            // Registered before the amount watcher below, so Android calls it first on each
            // change.
            binding.cryptoDepositValueInput.addTextChangedListener(it)
            // The callback receives a precision, and showPrecisionLimit shows a toast only when
            // that precision is positive.
            it.setDecimalListener { precision -> showPrecisionLimit(precision) }
        }

        binding.cryptoDepositValueInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Commas are removed before parsing so grouped input such as "1,250.5" reaches the
            // view model as 1250.5. Empty text sends zero; unparseable text sends nothing, so the
            // view model keeps the last amount it received.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    val value = s.toString().replace(",", "").toDoubleOrNull()
                    value?.let { viewModel.onAmountChanged(it) }
                } else {
                    viewModel.onAmountChanged(0.0)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        setOnSafeClick(binding.historyPanel.submitButton) {
            // Sends whatever networkName the last collected state left, which may still be empty.
            viewModel.initCryptoDeposit(networkName, navArgs.name)
        }

        binding.memoInput.setOnClickListener { openAssetNetworkDialog() }
        binding.addressLayout.setOnClickListener { navigateToDeposit() }
        binding.submitButton.setOnClickListener { retryCryptoConfig() }
        binding.includedPanel.backButton.setOnClickListener { navigateBack() }
        binding.copyIcon.setOnClickListener { showAddressQrCode() }
        binding.networkIcon.setOnClickListener { showTagQrCode() }
        binding.networkText.setOnClickListener { showTagGuide() }
        binding.qrImage.setOnClickListener { copyAddress() }
        binding.shareIcon.setOnClickListener { copyTag() }


        // Observe error messages
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { errorMsg ->
            activity?.showToast(errorMsg)
        })

        // Opens the info screen without a bundle, unlike fillInfoAndNavigate, which adds
        // isFromOpenTransaction.
        viewModel.copySuccess.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(R.id.action_walletCryptoDepositeFragment_to_cryptoDepositInfoFragment)

        })

        viewModel.specialTips.observe(viewLifecycleOwner, EventObserver { tips ->
            TipsMessageBottomSheet.FACTORY.newInstance(
                tips.title,
                tips.desc
            ).show(requireActivity().supportFragmentManager, "special_tips")
        })

        // The title is filled with the network's symbol; the sheet goes on the activity's fragment
        // manager.
        viewModel.networkTipsEvent.observe(viewLifecycleOwner, EventObserver { network ->
            TipsMessageBottomSheet.FACTORY.newInstance(
                String.format(getString(R.string.title_warning_tag_code), network.symbol),
                getString(R.string.message_warning_tag_code)
            ).show(requireActivity().supportFragmentManager, "tag_bottom_sheet")

        })


        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished block when a newer state arrives, and
                // repeatOnLifecycle restarts collection each time the view reaches STARTED.
                viewModel.cryptoDepositState.collectLatest { state ->
                    binding.network = state
                    priceWatcher?.precision = state.precision
                    networkName = state.networkItem?.enName.orEmpty()
                    // BigDecimal throws NumberFormatException for text such as "null" when
                    // networkItem is absent, and for NaN; the catch leaves the texts unchanged. If
                    // asDouble gives 1000.0, stripTrailingZeros and toPlainString turn it into
                    // 1000.
                    try {
                        if (state.maxError) {
                            binding.emptyText.text = String.format(
                                Locale.US,
                                "حداکثر واریز ${BigDecimal(state.networkItem?.let { it.maxDeposit.asDouble() }.toString()).stripTrailingZeros().toPlainString()} ${navArgs.name} است. "
                            )
                        }
                        if (state.minError) {
                            binding.noteText.text = String.format(
                                Locale.US,
                                "حداقل واریز ${BigDecimal(state.networkItem?.let { it.minDeposit.asDouble() }.toString()).stripTrailingZeros().toPlainString()} ${navArgs.name} است. "
                            )
                        }
                    }catch (_:NumberFormatException){}
                }
            }

        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.openTransactionsState.collect { items ->
                    openTransactionAdapter.setItems(items)
                    attachOpenTransactionAdapter()
                }
            }
        }

    }

    private fun attachOpenTransactionAdapter() {
        binding.networkList.adapter = openTransactionAdapter
    }

    private fun showAddressQrCode() {
        val desc = getString(R.string.address_qrcode_bottomsheet)
        // The QR encodes the text shown in addressText, and coin falls back to an empty string
        // when the current state has no network.
        val qrString = binding.addressText.text.toString()
        val coin =
            viewModel.cryptoDepositState.value.networkItem?.symbol ?: ""
        val bottomSheet = QrCodeBottomSheet.Companion.newInstance(QrCodeArgs(desc, qrString, coin))
        bottomSheet.show(parentFragmentManager, "address_qr_code_deposit")
    }

    private fun showTagQrCode() {
        val desc = getString(R.string.tag_qrcode_bottomsheet)
        // Same as the address sheet, but it encodes the memo text under its own tag.
        val qrString = binding.memoText.text.toString()
        val coin =
            viewModel.cryptoDepositState.value.networkItem?.symbol ?: ""
        val bottomSheet = QrCodeBottomSheet.Companion.newInstance(QrCodeArgs(desc, qrString, coin))
        bottomSheet.show(parentFragmentManager, "tag_qr_code_deposit")
    }

    private fun showTagGuide() {
        val title = "کد تگ چیست؟ "
        val desc = getString(R.string.desc_crypto_deposit_tag_guide)
        val bottomSheet = TipsMessageBottomSheet.FACTORY.newInstance(title, desc)
        // Uses the same tag as the network warning sheet, on the activity's fragment manager.
        bottomSheet.show(requireActivity().supportFragmentManager, "tag_bottom_sheet")
    }

    private fun copyAddress() {
        // Copies the visible text and not a state value, so it copies whatever is shown at tap
        // time.
        activity?.copyToClipboard(binding.addressText.text.toString())
        activity?.showToast(getString(R.string.title_copy_address))
    }

    private fun copyTag() {
        activity?.copyToClipboard(binding.memoText.text.toString())
        activity?.showToast(getString(R.string.title_copy_tag))
    }

    private fun showPrecisionLimit(precision: Int) {
        if (precision > 0) {
            activity?.let {
                it.showToast(
                    String.format(
                        getString(R.string.message_precision_limited),
                        precision
                    )
                )
            }
        }
    }

    private fun openAssetNetworkDialog() {
        activity?.let {
            val bottomSheetFragment = AssetNetworkDialogFragment()
            bottomSheetFragment.show(it.supportFragmentManager, "deposit_address_dialog")
        }
    }


    /**
     * Set on each tap and read by fillInfoAndNavigate; nothing shown here resets it to null.
     */
    private var selectedTransaction: WalletOpenTransactionItem? = null

    private fun fetchNetworkSymbolAndNavigate(transaction: WalletOpenTransactionItem) {
        selectedTransaction = transaction
        // Uses the fragment's lifecycleScope, not the view's, so collection can outlast the view.
        // Each tap starts another collector, and every emission of the returned flow navigates
        // again.
        lifecycleScope.launch {
            viewModel.getNetworkBySymbol(transaction).collectLatest { getSymbol ->
                if (selectedTransaction != null) {
                    fillInfoAndNavigate(getSymbol)
                }
            }
        }
    }

    /**
     * The parameter shadows the networkName field. A blank value falls back to the transaction's
     * own network, and each null transaction field becomes an empty string.
     */
    private fun fillInfoAndNavigate(networkName: String) {
        viewModel.fillInfoUpdateFromOpenTransaction(
            network = selectedTransaction?.network ?: "",
            quantity = selectedTransaction?.quantity ?: "",
            toAddress = selectedTransaction?.toAddress ?: "",
            invoiceNumber = selectedTransaction?.invoiceNumber ?: "",
            asset = selectedTransaction?.asset ?: "",
            txid = selectedTransaction?.txid ?: "",
            createdDate = selectedTransaction?.created ?: "",
            networkEnName = networkName.ifBlank { selectedTransaction?.network ?: "" },
        )
        val bundle = Bundle().apply {
            // Marks the info screen's arguments with isFromOpenTransaction set to true.
            putBoolean("isFromOpenTransaction", true)
        }
        findNavController().navigate(
            R.id.action_walletCryptoDepositeFragment_to_cryptoDepositInfoFragment,
            bundle
        )
    }

    private fun navigateToDeposit() {
        findNavController().navigateDeposit()
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun retryCryptoConfig() {
        // Asks again for the same nav-arg symbol; the result arrives through the state collector.
        viewModel.loadCryptoConfig(navArgs.symbol)
    }

    companion object
}
