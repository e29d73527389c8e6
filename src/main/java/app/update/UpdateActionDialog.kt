/*
 * Shows update information in a dialog that cannot be cancelled, fed by the activity-scoped
 * HomeViewModel. Each updateState emission rebinds the layout and refills the message list. It
 * also stores the force-update flag and the two links, which the click handlers read later. When a
 * force update is needed, closing or skipping finishes the activity instead of only dismissing the
 * dialog.
 */
package app.update

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.TradeListBinding
import app.openUrl
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.home.HomeViewModel
import com.cyvatro.rabex.ui.model.UpdateInfoItem
import kotlinx.coroutines.flow.collect

class UpdateActionDialog : HiltFragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView, and requiredBinding throws if it is read
   * outside that span.
   */
  private var binding: TradeListBinding? = null
  private val homeViewModel: HomeViewModel by activityViewModels()
  private var primaryLink = ""
  private var secondaryLink = ""
  private val requiredBinding: TradeListBinding
    get() = binding!!
  private var finishOnDismiss = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog_MaxMin)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)

    // A transparent window background lets the layout's own background and shape show with no
    // frame behind them.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_dialog, container, false)

    // With this off, back presses and outside taps do not close the dialog, so closing goes
    // through the click handlers below.
    isCancelable = false

    return requiredBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val tradeInfoAdapter = UpdateInfoAdapter(items = emptyList())
    requiredBinding.tradeRecycler.adapter = tradeInfoAdapter
    requiredBinding.statusIcon.setOnClickListener(::onCloseClicked)
    requiredBinding.actionButton.setOnClickListener(::onSkipClicked)
    requiredBinding.filterRow.setOnClickListener(::onSecondaryLinkClicked)
    requiredBinding.contentRow.setOnClickListener(::onPrimaryLinkClicked)

    // Observer block
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {

      // Collection runs in the view's lifecycle scope while the view is at least STARTED and stops
      // when the view is destroyed, so the binding is still set whenever this block runs.
      homeViewModel.updateState.collect { updateUiState ->

        requiredBinding.trade = updateUiState

        tradeInfoAdapter.updateItems(updateUiState.updateMessages.map(::UpdateInfoItem))

        // The header background is replaced only when there are no messages to list.
        if (updateUiState.updateMessages.isEmpty()) {

          requiredBinding.headerRow.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_update_bottom_white)
        }
        // When needForceUpdate is true, both the status icon and the action button finish the
        // activity instead of returning the user to it.
        finishOnDismiss = updateUiState.needForceUpdate
        primaryLink = updateUiState.googlePlayLink
        secondaryLink = updateUiState.bazaarLink
      }
    }
  }

  private fun onCloseClicked(view: View) {
    if (finishOnDismiss) {
      activity?.finish()
    } else dismiss()
  }

  private fun onSkipClicked(view: View) {
    if (finishOnDismiss) {
      activity?.finish()
    } else dismiss()
  }

  private fun onSecondaryLinkClicked(view: View) {
    activity?.openUrl(secondaryLink)
  }

  private fun onPrimaryLinkClicked(view: View) {
    activity?.openUrl(primaryLink)
  }
}
