/*
 * Shows the user's saved bank cards and sheba entries in two lists, backed by a
 * ProfileBankViewModel shared across the profile_bank_nav graph. onCreate registers result
 * listeners, so a successful add on either add screen triggers a refetch. onViewCreated builds the
 * adapters before wiring views and collecting state. Each state emission updates the empty panels
 * and list visibility, and list items are replaced only when the state reports success.
 */
package com.cyvatro.rabex.ui.nav.profile.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.applyWhiteStatusBarWithContext
import app.showToast
import app.bank.CardNumberAdapter
import app.bank.UserBankFragmentDirections
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.CardBankStatus
import com.cyvatro.rabex.ui.model.CardNumber
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.UserBankBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.withdraw.CardNumberAdapter as ShebaAdapter

@AndroidEntryPoint
class UserBankFragment : Fragment() {

    private var binding: UserBankBinding?               = null
    /**
     * Scoped to the nav graph, so the add screens in the same graph share this instance and its
     * state.
     */
    private val viewModel: ProfileBankViewModel         by hiltNavGraphViewModels(R.id.profile_bank_nav)
    private lateinit var cardBankAdapter: CardNumberAdapter
    private lateinit var shebaAdapter: ShebaAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A Bundle without is_success reads as false, so only an explicit true causes a refetch.
        setFragmentResultListener("add_bank_card") { _, result ->
            if (result.getBoolean("is_success")) {
                viewModel.fetchUserCardsBank()
            }
        }

        setFragmentResultListener("add_bank_sheba") { _, result ->
            if (result.getBoolean("is_success")) {
                viewModel.fetchUserCardsBank()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserBankBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means any later requireBinding access throws instead of
        // touching a destroyed view.
        binding = null
    }

    private fun initUI() {
        // Only items whose status is EDITED open the add-card screen, with true and the tapped
        // item as arguments. Taps on items with any other status do nothing.
        cardBankAdapter = CardNumberAdapter(emptyList()) { it: CardNumber ->
            if (it.cardStatus == CardBankStatus.EDITED) {
                findNavController().navigate(
                    UserBankFragmentDirections.actionUserBankFragmentToAddCardNumberFragment(
                        true, it
                    )
                )
            }
        }

        shebaAdapter = ShebaAdapter(emptyList()) { it: CardNumber ->
            if (it.cardStatus == CardBankStatus.EDITED) {
                findNavController().navigate(
                    UserBankFragmentDirections.actionUserBankFragmentToAddShebaFragment(
                        true, it
                    )
                )
            }
        }
    }

    private fun initListener() {
        requireBinding.header.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        
        // bankList shows the sheba entries, and cardList shows the cards.
        requireBinding.bankList.adapter = shebaAdapter
        requireBinding.cardList.adapter = cardBankAdapter

        requireBinding.addButton.setOnClickListener {
            findNavController().navigate(R.id.action_userBankFragment_to_addCardNumberFragment)
        }

        // Despite its name, removeButton opens the add-sheba screen.
        requireBinding.removeButton.setOnClickListener {
            findNavController().navigate(R.id.action_userBankFragment_to_addShebaFragment)
        }

        requireBinding.retryButton.setOnClickListener { viewModel.fetchUserCardsBank() }

        // Every error emission shows the same fixed toast, whatever its value.
        viewModel.error.observe(viewLifecycleOwner) {
            activity?.showToast(getString(R.string.title_error_user_bank))
        }

        // flowWithLifecycle pauses collection while the view lifecycle is below STARTED.
        // collectLatest cancels an unfinished block when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { state ->

                    requireBinding.setBankAccount(state)
                    // For example, an empty cardList sets leftPanel to true and hides cardList.
                    requireBinding.leftPanel.setValue(state.cardList.isEmpty())
                    requireBinding.cardList.setVisibility(if (state.cardList.isEmpty()) View.GONE else View.VISIBLE)
                    requireBinding.rightPanel.setValue(state.shebaList.isEmpty())
                    requireBinding.bankList.setVisibility(if (state.shebaList.isEmpty()) View.GONE else View.VISIBLE)

                    // Without success, the adapters keep their previous items, even though the
                    // panels above have already been updated.
                    if (state.isSuccess) {
                        cardBankAdapter.setItems(state.cardList)
                        shebaAdapter.setItems(state.shebaList)
                    }
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.applyWhiteStatusBarWithContext()
        // Must run before initListener, which reads the lateinit adapters and would throw if they
        // were not yet set.
        initUI()
        initListener()
    }

    // -------------------------------------------------------------------------
    // Private Property(ies).
    // -------------------------------------------------------------------------
    private val requireBinding get() = binding!!
}
