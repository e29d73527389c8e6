/*
 * A base dialog that lists the user's verified cards and reports the tapped one to a withdraw view
 * model. The view model comes from the toman withdraw nav graph's back stack entry, so any screen
 * that resolves that entry gets the same instance. On view creation the dialog builds the adapter
 * and observes userShebaInfo, and each emission is filtered to VERIFIED cards. A tap calls
 * selectCard and then dismisses, while the add button hands off to subclasses through
 * onAddCardRequested.
 */
package app.withdraw

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentDialogShebaCardsBinding
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.CardBankStatus
import com.cyvatro.rabex.ui.model.CardNumber
import com.cyvatro.rabex.ui.nav.wallet.toman.withdraw.TomanWithdrawViewModel
import androidx.hilt.navigation.HiltViewModelFactory

/**
 * Keeps only VERIFIED cards in their original order; an empty input gives an empty list.
 */
private fun List<CardNumber>.verifiedCardNumber() =
  filter { it.cardStatus == CardBankStatus.VERIFIED }

/**
 * A base ui class that shows a list of [CardNumber]. when users taps any item the [TomanWithdrawViewModel.selectCard]
 * will be called.
 */
abstract class CardSelectionDialog : DialogFragment() {

  private lateinit var adapter: CardNumberItemAdapter
  private var binding: FragmentDialogShebaCardsBinding? = null

  /**
   * This is valid only between onCreateView and onDestroyView; reading it outside that window
   * throws a NullPointerException.
   */
  protected val binder: FragmentDialogShebaCardsBinding get() = binding!!

  // view model shared through the toman withdraw navigation graph's back stack entry
  protected val viewModel: TomanWithdrawViewModel by run {
    // The lookup is lazy, so the nav controller is resolved on first use of viewModel, once the
    // fragment is attached, not at construction.
    val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.wallet_toman_withdraw_nav) }
    createViewModelLazy(
      TomanWithdrawViewModel::class,
      { backStackEntry.viewModelStore },
      { HiltViewModelFactory.create(requireActivity(), backStackEntry) }
    )
  }

  abstract fun onAddCardRequested()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_MaxMin)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).apply {
      // With a transparent background, the default dialog background is not drawn behind the
      // layout.
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_dialog_sheba_cards,
      container,
      false
    )

    return binder.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding stops the fragment from holding the destroyed view hierarchy.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The adapter starts empty; its rows come from the observer below.
    adapter = CardNumberItemAdapter(emptyList()) {
      viewModel.selectCard(it)
      dismiss()
    }

    binder.recycler.adapter = adapter
    binder.button.setOnClickListener(::onAddCardClick)

    // Because it is tied to viewLifecycleOwner, the observer stops after onDestroyView, when
    // binder would throw.
    viewModel.userShebaInfo.observe(viewLifecycleOwner) {
      updateCards(it)
    }
  }

  private fun onAddCardClick(view: View) {
    onAddCardRequested()
  }

  private fun updateCards(cards: List<CardNumber>) {
    val verifiedCards = cards.verifiedCardNumber()
    adapter.setItems(verifiedCards)
    // Visibility is checked against the unfiltered list. For example, two cards where neither is
    // VERIFIED give no rows and a GONE title.
    binder.titleText.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
  }
}
