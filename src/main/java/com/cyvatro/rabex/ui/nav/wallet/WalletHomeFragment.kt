/*
 * Shows the user's wallet balances in a searchable list, plus a banner whose text depends on the
 * KYC level and error state once the data has loaded. The fragment shares a WalletMainViewModel
 * scoped to the wallet_nav back stack entry. It asks that view model to load balances in onCreate
 * and forwards search text and asset taps to it. Rendering comes from collecting viewModel.state
 * while the view is at least STARTED: each emission rebinds the layout, filters the balances by
 * the search query into the adapter and picks the banner text. The binding exists only between
 * onCreateView and onDestroyView, so every view access must stay inside that window.
 */
package com.cyvatro.rabex.ui.nav.wallet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.applyWalletStatusBar
import app.databinding.ShimmerFormBinding
import app.factory.KycLevel
import app.model.transaction.ActionWalletHomeFragmentDirections
import app.model.transaction.AssetInfo
import app.model.transaction.UserBalanceAssetAdapter as WalletAssetAdapter
import app.navigateDeposit
import app.navigateWithdraw
import app.ui.lists.EventObserver
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.KycErrorType
import com.cyvatro.rabex.ui.main.MainActivity
import kotlinx.coroutines.launch

class WalletHomeFragment : Fragment() {



    /**
     * Nullable and cleared in onDestroyView, because the fragment outlives its view on the back
     * stack and must not keep the old view hierarchy alive.
     */
    private var binding: ShimmerFormBinding? = null
    /**
     * Asserts non-null, so it may only be used while the view exists; any use before onCreateView
     * or after onDestroyView throws.
     */
    private val getBinding get() = binding!!

    // The view model is scoped to the wallet navigation graph
    private val navBackStackEntry by lazy {
        // Resolved on first access, which is onCreate; getBackStackEntry throws if wallet_nav is
        // not on the back stack at that moment.
        findNavController().getBackStackEntry(R.id.wallet_nav)
    }

    /**
     * Taking both the store and the Hilt factory from the graph entry means every screen in
     * wallet_nav that obtains the view model this way gets the same instance, and it lives as long
     * as the graph stays on the back stack.
     */
    private val viewModel: WalletMainViewModel by createViewModelLazy(
        WalletMainViewModel::class,
        storeProducer = { navBackStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navBackStackEntry) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate rather than onViewCreated, so balances load once per fragment
        // instance and not again each time the view is recreated when returning from the back
        // stack.
        viewModel.initUserBalance()
    }

    /**
     * Assigned in onViewCreated and replaced with each new view; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: WalletAssetAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_home, container, false)

        // The banner starts blank and disabled; only a loaded state with a non-PRO KYC controller
        // fills it in.
        getBinding.title = ""
        getBinding.enabled = false
        getBinding.subtitle = ""

        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        activity?.applyWalletStatusBar()

        getBinding.walletHomeSearchAsset.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke sends the whole text; the list reacts only when the view model
                // emits a state carrying the new searchQuery, which the collector below applies.
                viewModel.setSearchQuery(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The layout's submit and retry buttons serve as the deposit and withdraw actions on this
        // screen.
        getBinding.submitButton.setOnClickListener {
            findNavController().navigateDeposit()
        }
        getBinding.retryButton.setOnClickListener {
            findNavController().navigateWithdraw()
        }

        getBinding.backImage.setOnClickListener {
            findNavController().navigate(R.id.action_walletHomeFragment_to_wallet_history_nav)
        }

        // Starts empty with a filter that accepts everything; search filtering is done in the
        // state collector before setItems, not by the adapter.
        adapter = WalletAssetAdapter(
            item = emptyList(),
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.white),
            filter = { true },
            assetAction = {
                viewModel.selectAsset(
                    AssetInfo(
                        it.walletAsset.faName, it.walletAsset.symbol,
                        it.walletAsset.logo, it.userBalance.stringAvailableBalance,
                        it.userBalance.availableBalance, it.availableToman.toLong()
                    )
                )
                if (it.walletAsset.isToman()) {
                    // Toman opens its own transactions screen with no argument; the selection
                    // reaches it only through the view model set just above.
                    findNavController().navigate(R.id.action_walletHomeFragment_to_walletTomanTransactionsFragment)
                } else {
                    // navigate throws when the action is not valid from the current destination,
                    // for example a second tap after navigation has already begun; the catch shows
                    // a short toast instead of crashing.
                    try {
                        findNavController().navigate(
                            ActionWalletHomeFragmentDirections.create(
                                it.walletAsset.symbol
                            )
                        )
                    } catch (e: Exception) {
                        Toast.makeText(
                            requireContext(),
                            "خطای نمایش موجودی لطفا مجدد تلاش کنید ...",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        )

        // Tapping the empty state asks the view model to load the balances again.
        getBinding.emptyLayout.setOnClickListener {
            viewModel.initUserBalance()
        }

        getBinding.listView.setAdapter(adapter)
        // The shimmer keeps running until the first loaded state stops it in the collector.
        getBinding.shimmerLayout.startShimmer()

        // Observed with viewLifecycleOwner, so the observer is removed with the view; each event
        // leads to the same history graph as backImage.
        viewModel.balanceRefreshLive.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(R.id.action_walletHomeFragment_to_wallet_history_nav)
        })

        // Requires the host activity to be MainActivity; the cast throws otherwise.
        getBinding.includedButton.root.setOnClickListener {
            (activity as MainActivity).openProfile()
        }


        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again when it
            // returns, so no UI updates run while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    activity?.let {
                        // The raw state is bound on every emission, including before it is loaded.
                        getBinding.viewModel = state
                        // The list, the shimmer and the banner change only once a loaded state
                        // arrives.
                        if (state.isLoaded) {
                            getBinding.shimmerLayout.stopShimmer()
                            val filter = state.searchQuery
                            // Filtering starts from the full balances on every emission, so
                            // clearing the query restores the whole list.
                            val filteredUsers =
                                state.balances.filter { user -> user.walletAsset.isContain(filter) }
                            adapter.setItems(filteredUsers)

                            val kycController = state.kycController
                            // With no controller or at PRO level, the banner fields are left as
                            // they were, keeping the previous emission's values or the blank,
                            // disabled defaults.
                            if (kycController != null && (kycController.kycLevel != KycLevel.PRO)) {
                                // The banner is enabled first; only the else branches below switch
                                // it off again.
                                getBinding.enabled = true
                                // BASIC users are judged by kycErrorBasic alone; for other non-PRO
                                // levels hasNormalError is checked before hasProError, so a normal
                                // error takes precedence.
                                if (kycController.kycLevel == KycLevel.BASIC) {
                                    when (val error = kycController.kycErrorBasic) {
                                        KycErrorType.None -> {
                                            getBinding.title =
                                                getString(R.string.title_normal_kyc_none)
                                            getBinding.subtitle =
                                                getString(R.string.link_kyc_toman_deposit_complete)
                                        }
                                        is KycErrorType.Waiting -> {

                                            // The number 24 is put into the localized waiting
                                            // template; String.format uses the default locale.
                                            val waitingHours = String.format(
                                                getString(R.string.title_kyc_toman_deposit_waiting),
                                                24
                                            )

                                            getBinding.title = waitingHours
                                            getBinding.subtitle =
                                                getString(R.string.link_kyc_toman_deposit_waiting)
                                        }
                                        is KycErrorType.Rejected -> {
                                            // joinToString keeps its default ", " separator after
                                            // the transform adds a space, so reasons ["a", "b"]
                                            // become "a , b ".
                                            val allTomanReasons =
                                                error.tomanReasons.joinToString(
                                                    transform = { reason ->
                                                        "$reason "
                                                    }
                                                )

                                            val rejectedReason = String.format(
                                                getString(R.string.title_kyc_toman_deposit_rejected),
                                                allTomanReasons
                                            )

                                            getBinding.title = rejectedReason
                                            getBinding.subtitle =
                                                getString(R.string.link_kyc_toman_deposit_waiting)
                                        }
                                        else -> {
                                            // Any other KycErrorType hides the banner, but its
                                            // title and subtitle keep their earlier text.
                                            getBinding.enabled = false
                                        }
                                    }

                                } else {
                                    // When neither hasNormalError nor hasProError is set, the
                                    // banner stays enabled with whatever text it already had.
                                    if (kycController.hasNormalError) {
                                        when (val error = kycController.tomanError) {
                                            KycErrorType.None -> {
                                                getBinding.title =
                                                    getString(R.string.title_normal_kyc_none)
                                                getBinding.subtitle =
                                                    getString(R.string.link_kyc_toman_deposit_complete)
                                            }
                                            is KycErrorType.Waiting -> {

                                                val waitingHours = String.format(
                                                    getString(R.string.title_kyc_toman_deposit_waiting),
                                                    24
                                                )

                                                getBinding.title = waitingHours
                                                getBinding.subtitle =
                                                    getString(R.string.link_kyc_toman_deposit_waiting)
                                            }
                                            is KycErrorType.Rejected -> {
                                                val allReasons =
                                                    error.tomanReasons.joinToString(transform = { reason ->
                                                        "$reason "
                                                    }
                                                    )

                                                val rejectedReason = String.format(
                                                    getString(R.string.title_kyc_toman_deposit_rejected),
                                                    allReasons
                                                )

                                                getBinding.title = rejectedReason
                                                getBinding.subtitle =
                                                    getString(R.string.link_kyc_toman_deposit_waiting)
                                            }
                                            else -> {
                                                getBinding.enabled = false
                                            }
                                        }
                                    } else if (kycController.hasProError) {
                                        // The pro branch reads cryptoError and cryptoReasons with
                                        // pro-specific title strings but reuses the same subtitle
                                        // links as the toman branches.
                                        when (val error = kycController.cryptoError) {
                                            KycErrorType.None -> {
                                                getBinding.title =
                                                    getString(R.string.title_pro_kyc_none)
                                                getBinding.subtitle =
                                                    getString(R.string.link_kyc_toman_deposit_complete)
                                            }
                                            is KycErrorType.Waiting -> {

                                                val waitingHours = String.format(
                                                    getString(R.string.title_kyc_kyc_waiting),
                                                    24
                                                )

                                                getBinding.title = waitingHours
                                                getBinding.subtitle =
                                                    getString(R.string.link_kyc_toman_deposit_waiting)
                                            }
                                            is KycErrorType.Rejected -> {
                                                val allProReasons =
                                                    error.cryptoReasons.joinToString(transform = { reason ->
                                                        "$reason "
                                                    }
                                                    )

                                                val rejectedReason = String.format(
                                                    getString(R.string.title_kyc_crypto_withdraw_rejected),
                                                    allProReasons
                                                )

                                                getBinding.title = rejectedReason
                                                getBinding.subtitle =
                                                    getString(R.string.link_kyc_toman_deposit_waiting)
                                            }
                                            else -> {
                                                getBinding.enabled = false
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

}
