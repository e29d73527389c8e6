/*
 * Drives the verification step of a toman withdrawal. It gets TomanWithdrawViewModel from the
 * withdraw graph's back stack entry, so it shares the same instance and state with the other
 * screens in that graph. Tapping the action button resubmits the withdrawal. Each uiState update
 * rebinds the layout and moves to the success screen once withdrawSuccess is set. Each submit
 * result opens the verification screen that matches the login method.
 */
package com.cyvatro.rabex.ui.nav.wallet.toman.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import viewmodel.ActivityViewModelFactory
import app.common.setClickableLinks as setTextLinks
import app.databinding.ActionButtonBinding2
import app.auth.inject.LoginMethod
import app.openUrl
import app.ui.lists.EventObserver
import base.BaseFragment as BaseWithdrawFragment
import app.withdraw.WithdrawTomanUiState
import app.withdraw.WithdrawVerifyingDirections
import com.cyvatro.rabex.R

class TomanWithdrawVerifyingFragment : BaseWithdrawFragment() {
    private var _binding: ActionButtonBinding2? = null
    private val binding get() = _binding!!

    // The view model is scoped to the withdraw navigation graph's back stack entry.
    private val backStackEntry: NavBackStackEntry by lazy {
        // getBackStackEntry throws if wallet_toman_withdraw_nav is not on the back stack, so this
        // fragment must be shown inside that graph. The lazy delegate delays the lookup until the
        // view model is first read, after the view exists.
        findNavController().getBackStackEntry(R.id.wallet_toman_withdraw_nav)
    }
    /**
     * The instance lives in the graph entry's ViewModelStore, so it outlives this fragment and
     * lasts as long as the withdraw graph stays on the back stack.
     */
    private val viewModel: TomanWithdrawViewModel by lazy {
        ViewModelProvider(
            backStackEntry.viewModelStore,
            ActivityViewModelFactory(requireActivity(), backStackEntry)
        )[TomanWithdrawViewModel::class.java]
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_toman_withdraw_verifying,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.payaCycleLink.setTextLinks(
            "سیکل‌های پایا" to View.OnClickListener(::openHelp)
        )
        binding.actionButton.setOnClickListener(::resendCode)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is never read after being cleared.
        viewModel.uiStateLive.observe(viewLifecycleOwner, ::onUiStateChanged)
        // Each result pairs an invoice number with a LoginMethod. Because the when is used as an
        // expression, it must cover every LoginMethod value, so adding a method breaks the build
        // until a destination is chosen here.
        viewModel.submitResult.observe(viewLifecycleOwner, EventObserver {
            val invoiceNumber = it.first
            val action = when (it.second) {
                LoginMethod.BY_EMAIL -> WithdrawVerifyingDirections.actionToWalletVerifyEmail(
                    invoiceNumber
                )
                LoginMethod.BY_NUMBER -> WithdrawVerifyingDirections.actionToWalletVerifyPhoneNumber(
                    invoiceNumber
                )
                LoginMethod.BY_GOOGLE -> WithdrawVerifyingDirections.actionToWalletVerifyGa(
                    invoiceNumber
                )
            }
            findNavController().navigate(action)
        })
    }

    private fun onUiStateChanged(model: WithdrawTomanUiState) {
        // The state is bound first, so the layout shows it even on the update that navigates away.
        binding.action = model
        if (model.withdrawSuccess) {
            model.invoice.let {
                findNavController().navigate(
                    WithdrawVerifyingDirections.actionToTomanWithdrawSuccess(
                        it.invoiceNumber,
                        it.quantity
                    )
                )
            }
        }
    }

    private fun openHelp(view: View) {
        activity?.openUrl("https://exchange.example/help/wallet/withdrawtoman/")
    }

    /**
     * submitWithdraw returns nothing here. Its outcome reaches this fragment only through the
     * submitResult and uiStateLive observers.
     */
    private fun resendCode(view: View) {
        viewModel.submitWithdraw()
    }
}
