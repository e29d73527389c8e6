package com.cyvatro.rabex.ui.nav.p2p

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BottomSheetSelectP2pTypeBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import p2p.OrderType

/**
 * Bottom sheet for picking the P2P form: a limit or a market order. The chosen type is passed to
 * action and the sheet then closes; closing it changes nothing.
 */
class P2pOrderTypeSheet(
    private val orderType: OrderType,
    private val action: (OrderType) -> Unit
) : BottomSheetDialogFragment() {

    private var _binding: BottomSheetSelectP2pTypeBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetSelectP2pTypeBinding.inflate(inflater, container, false).also {
            it.setOrderType(orderType)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.limitOption.setOnClickListener { choose(OrderType.LIMIT) }
        binding.marketOption.setOnClickListener { choose(OrderType.MARKET) }
        binding.iconView.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun choose(type: OrderType) {
        action(type)
        dismiss()
    }
}
