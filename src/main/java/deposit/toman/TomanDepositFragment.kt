/*
 * Lists the user's verified bank cards in a dialog for a toman deposit. Selections and the add
 * action go to a view model shared through the toman deposit navigation graph.
 */
package deposit.toman

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import app.model.transaction.BaseCardsBankDialog
import androidx.navigation.fragment.findNavController
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.CardBankStatus
import com.cyvatro.rabex.ui.model.CardNumber
import com.cyvatro.rabex.ui.nav.wallet.toman.deposite.TomanDepositViewModel

class TomanDepositFragment : BaseCardsBankDialog() {
    // The view model is scoped to the toman deposit navigation graph.
    private val navBackStackEntry by lazy {
        // Lazy, because findNavController needs an attached fragment. getBackStackEntry throws
        // IllegalArgumentException if that graph is not on the back stack.
        findNavController().getBackStackEntry(R.id.wallet_toman_deposit_nav)
    }
    private val viewModel: TomanDepositViewModel by createViewModelLazy(
        TomanDepositViewModel::class,
        storeProducer = { navBackStackEntry.viewModelStore },
        factoryProducer = { navBackStackEntry.defaultViewModelProviderFactory }
    )

    override fun onAddRequested() {
        viewModel.emitDepositDone()
        dismiss()
    }

    override fun onCardSelected(cardNumber: CardNumber) {
        viewModel.selectCard(cardNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed. Each
        // emission is filtered to VERIFIED cards, so cards with any other status are never
        // offered.
        viewModel.observeCardNumbers().observe(viewLifecycleOwner) {
            submitCardNumbers(it.filter { it.cardStatus == CardBankStatus.VERIFIED })
        }
    }
}
