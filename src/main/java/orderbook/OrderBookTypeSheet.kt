/*
 * Bottom sheet for choosing the order book mode: ASK, BID or BOTH. The current mode comes in
 * through the constructor and is set on the binding when the view is inflated. Each of the three
 * labels reports its mode to the callback and then dismisses the sheet. The close icon only
 * dismisses.
 */
package orderbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyvatro.rabex.ui.nav.p2p.P2pTradeFragment
import app.databinding.BottomSheetOrderbookSelectionTypeBinding

class OrderBookTypeSheet(
  private val orderBookType: P2pTradeFragment.OrderType,
  private val action: (P2pTradeFragment.OrderType) -> Unit
) : BottomSheetDialogFragment() {

  /**
   * This is non-null only between onCreateView and onDestroyView. The binding getter below throws
   * outside that window.
   */
  private var _binding: BottomSheetOrderbookSelectionTypeBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = BottomSheetOrderbookSelectionTypeBinding.inflate(inflater, container, false).also {
      // The mode passed in is given to the layout so it can show the current selection.
      it.setOrderType(orderBookType)
    }
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // firstLabel maps to BOTH, secondLabel to ASK and thirdLabel to BID, which is not the order of
    // the lines here. With the safe calls, a view the layout lacks just gets no listener.
    binding.firstLabel?.setOnClickListener(this::onBothClicked)
    binding.thirdLabel?.setOnClickListener(this::onBidClicked)
    binding.secondLabel?.setOnClickListener(this::onAskClicked)
    binding.iconView?.setOnClickListener(this::onCloseClicked)
  }

  private fun onBothClicked(view: View) {
    // The choice is reported before dismiss is called.
    action(P2pTradeFragment.OrderType.BOTH)
    dismiss()
  }

  private fun onBidClicked(view: View) {
    action(P2pTradeFragment.OrderType.BID)
    dismiss()
  }

  private fun onAskClicked(view: View) {
    action(P2pTradeFragment.OrderType.ASK)
    dismiss()
  }

  private fun onCloseClicked(view: View) {
    dismiss()
  }

  val binding: BottomSheetOrderbookSelectionTypeBinding
    get() = _binding!!
}
