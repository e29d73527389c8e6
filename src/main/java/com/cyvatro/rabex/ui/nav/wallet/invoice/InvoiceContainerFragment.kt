/*
 * Hosts a four-tab pager of invoice history lists and opens the matching detail screen whenever
 * the shared view model emits an invoice. The view binding exists only between onCreateView and
 * onDestroyView, and onViewCreated does all the wiring in order. The pager gets its adapter before
 * TabLayoutMediator attaches, tab titles come from the position, and both back paths call
 * navigateToWalletRoute. Four LiveData streams on InvoiceViewModel each carry an invoice that
 * becomes InvoiceNavDirections for one detail fragment, so navigation to the details is driven
 * from this fragment.
 */
package com.cyvatro.rabex.ui.nav.wallet.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.applyWhiteStatusBar
import app.common.navigateToWalletRoute
import app.databinding.InvoiceContainerBinding
import app.invoice.HiltInvoiceContainerBase
import app.invoice.InvoiceNavDirections
import app.invoice.WalletPagerAdapter
import app.ui.lists.EventObserver
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvatro.rabex.R
import androidx.hilt.navigation.HiltViewModelFactory

class InvoiceContainerFragment : HiltInvoiceContainerBase() {
    /**
     * Non-null only while the view exists; it is set in onCreateView and cleared in onDestroyView
     * so the fragment does not keep destroyed views.
     */
    private var _binding: InvoiceContainerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only from
     * view-lifecycle callbacks and listeners registered there.
     */
    private val binding get() = _binding!!

    private lateinit var invoiceViewPagerAdapter: WalletPagerAdapter

    /**
     * Lazy because findNavController needs the fragment attached to a NavHost; getBackStackEntry
     * throws if wallet_history_nav is not on the back stack when the view model is first read.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.wallet_history_nav) }

    // The view model is scoped to the wallet history navigation graph entry.
    private val viewModel: InvoiceViewModel by viewModels(
        ownerProducer = { backStackEntry },
        factoryProducer = { HiltViewModelFactory.create(requireActivity(), backStackEntry) }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = InvoiceContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.applyWhiteStatusBar()

        binding.walletHeader.backButton.setOnClickListener {
            findNavController().navigateToWalletRoute()
        }

        invoiceViewPagerAdapter = WalletPagerAdapter(this)
        binding.pager.apply {
            // With four tabs, a limit of 4 keeps every page alive once created, so switching tabs
            // does not rebuild them.
            offscreenPageLimit = 4
            adapter = invoiceViewPagerAdapter
        }

        // attach() needs the pager to already have its adapter, which is why the adapter is set
        // first; a position outside 0 to 3 gets no title.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.invoice_history_toman_deposit_title)
                1 -> tab.text = getString(R.string.invoice_history_toman_withdraw_title)
                2 -> tab.text = getString(R.string.invoice_history_crypto_deposit_title)
                3 -> tab.text = getString(R.string.invoice_history_crypto_withdraw_title)
            }
        }.attach()

        // Bound to viewLifecycleOwner so the callback is removed with the view; it replaces the
        // default pop, sending system back to the same place as the header button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateToWalletRoute()
        }

        // Each stream maps one history type to its own destination: a value on
        // tomanWithdrawHistoryLive opens the Toman withdraw detail with that invoice as its
        // argument, and the other three do the same for their types.
        viewModel.tomanWithdrawHistoryLive.observe(viewLifecycleOwner, EventObserver {
            val tomanDetailNavDirections = InvoiceNavDirections.toInvoiceTomanWithdrawDetail(it)
            findNavController().navigate(tomanDetailNavDirections)
        })
        viewModel.tomanDepositHistoryLive.observe(viewLifecycleOwner, EventObserver {
            val tomanDetailNavDirections = InvoiceNavDirections.toInvoiceTomanDepositDetail(it)
            findNavController().navigate(tomanDetailNavDirections)
        })
        viewModel.cryptoDepositResultLive.observe(viewLifecycleOwner, EventObserver {
            val tomanDetailNavDirections = InvoiceNavDirections.toInvoiceCryptoDepositDetail(it)
            findNavController().navigate(tomanDetailNavDirections)
        })
        viewModel.cryptoWithdrawResultLive.observe(viewLifecycleOwner, EventObserver {
            val tomanDetailNavDirections = InvoiceNavDirections.toInvoiceCryptoWithdrawDetail(it)
            findNavController().navigate(tomanDetailNavDirections)
        })

    }
}
