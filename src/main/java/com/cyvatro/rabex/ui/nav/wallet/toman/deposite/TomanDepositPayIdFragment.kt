package com.cyvatro.rabex.ui.nav.wallet.toman.deposite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import app.applyWhiteStatusBar
import app.copyToClipboard
import app.showToast
import base.BaseFragment as BaseDepositFragment
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.banks.BankAccount
import app.databinding.BankAccountBinding2
import app.model.transaction.BankAccountListDialog
import app.wallet.network.TipsMessageBottomSheet

class TomanDepositPayIdFragment : BaseDepositFragment(), BankAccountListDialog.OnBankAccountSelectedListener {

    private var _binding: BankAccountBinding2? = null
    private val binding get() = _binding!!

    /**
     * Lazy because the nav controller is only reachable once the fragment is attached; this throws
     * if the deposit graph is not on the back stack.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.wallet_toman_deposit_nav)
    }

    // Scoped to the back stack entry of the deposit navigation graph
    private val viewModel: TomanDepositViewModel by createViewModelLazy(
        TomanDepositViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = {
            HiltViewModelFactory(requireActivity(), backStackEntry)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.applyWhiteStatusBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_toman_deposit_pay_id, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, while the view
        // model itself lives as long as the graph entry.
        viewModel.fetchPaymentList()
        binding.apply {
            bankName.setOnClickListener {
                TipsMessageBottomSheet.newInstance(
                    "شناسه واریز",
                    getString(R.string.desc_deposit_id_guide)
                )
                    .show(requireActivity().supportFragmentManager, "deposit_pay_id")
            }
            bankIcon.setOnClickListener {
                // Copies the text currently shown, so it is empty if no account has been bound
                // yet.
                activity?.copyToClipboard(accountNumber.text.toString())
                activity?.showToast(getString(R.string.title_copy_account_number))
            }

            arrowIcon.setOnClickListener {
                activity?.copyToClipboard(ibanText.text.toString())
                activity?.showToast(getString(R.string.title_copy_payment_id))
            }

            copyIcon.setOnClickListener {
                activity?.copyToClipboard(holderName.text.toString())
                activity?.showToast(getString(R.string.title_copy_shaba))
            }

            accountNameInput.setOnClickListener {
                // Until bankAccounts holds a value, tapping does nothing.
                viewModel.observeBankAccounts().value?.let { list ->
                    BankAccountListDialog(list, this@TomanDepositPayIdFragment).show(
                        childFragmentManager,
                        ""
                    )
                }
            }
            toolbar.backButton.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }


    override fun onBankAccountSelected(bankAccount: BankAccount) {
        // The selection is stored only on the binding, so it is lost when the view is destroyed
        // and recreated.
        binding.bankAccount = bankAccount
    }
}
