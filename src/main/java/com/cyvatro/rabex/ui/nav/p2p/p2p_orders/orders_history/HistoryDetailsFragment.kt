package com.cyvatro.rabex.ui.nav.p2p.p2p_orders.orders_history

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.Fill
import com.cyvatro.rabex.data.model.Row
import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.LanvoNiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.HistoryDetailsBinding
import i2.d_2
import javax.inject.Inject
import base.BaseFragment as BaseOrdersFragment
import app.orders.ui.FillListAdapter
import app.common.ClipboardHelper
import app.common.ToastHelper
import app.common.ToastType
import app.common.formatGroupedDouble
import app.common.hide
import app.common.parseDoubleSafe
import app.common.setOnSafeClick
import app.common.show
import w0.a_2

/**
 * Hilt injection is needed to supply the toast helper.
 */
@AndroidEntryPoint
class HistoryDetailsFragment : BaseOrdersFragment() {

    /**
     * These come from the arguments. Each one is null if its key is absent or if there are no
     * arguments.
     */
    private var invoiceId: String? = null
    private var status: String? = null
    private var time: String? = null
    private var tradeType: String? = null
    private var type: String? = null
    private var fill: String? = null

    private var _binding: HistoryDetailsBinding? = null
    private val binding get() = _binding!!

    private var adapter: FillListAdapter? = null

    @Inject
    lateinit var toast: ToastHelper

    private val viewModel: LanvoNiaViewModel by lazy {
        activity?.run {
            ViewModelProvider(this)[LanvoNiaViewModel::class.java]
        } ?: throw IllegalStateException("Invalid Activity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            invoiceId = it.getString("invoiceId")
            status = it.getString("status")
            time = it.getString("time")
            tradeType = it.getString("tradeType")
            type = it.getString("type")
            fill = it.getString("fill")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = HistoryDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an invoiceId nothing is bound from the row, and the views keep their layout
        // defaults. The row itself may be null.
        invoiceId?.let { id ->
            val row = viewModel.findHistoryRow(id)

            bindOrderDetails(row)

            // Status, base and quote come from the row, but type and tradeType come from the
            // arguments.
            bindStatus(row?.status, row?.base, row?.quote, type, tradeType)

            // A null row also counts as empty here, since row?.fills is then null.
            if (row?.fills.isNullOrEmpty()) {
                binding.recyclerViewHistoryDetails.hide()
                binding.tvTitleHistoryInfoDetails.hide()
            } else {
                binding.recyclerViewHistoryDetails.show()
                binding.tvTitleHistoryInfoDetails.show()
            }

            row?.let {
                adapter = FillListAdapter(
                    items = it.fills as MutableList<Fill>,
                    quote = it.quote,
                    orderSide = it.side,
                    base = it.base,
                    cummulativeQuoteQty = it.cummulativeQuoteQty
                )
                binding.recyclerViewHistoryDetails.adapter = adapter
            }
        }

        binding.transactionHeader.backButton.setOnSafeClick{
            d_2.a(this).X()
        }

        // Copies the invoice id as displayed, which is the argument value, not a row field.
        binding.networkIcon.setOnSafeClick{
            ClipboardHelper.copyToClipboard(requireContext(), binding.invoiceIdView.text.toString())
            toast.showToast(ToastType.SUCCESS, getString(R.string.copied))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindOrderDetails(row: Row?) {
        binding.invoiceIdView.text = invoiceId
        binding.timeView.text = time
        binding.typeView.text = type

        // For TMN the price is shown as a whole number. The conversion truncates toward zero, so
        // 125000.75 becomes 125000, and values above 2147483647 clamp to that number. A true
        // comparison also means row is non-null inside this branch.
        if (row?.quote == "TMN"){
            val formattedPrice = formatGroupedDouble( parseDoubleSafe(row.price
                .toDouble()
                .toInt()
                .toString()) )
            binding.priceView.text = "$formattedPrice  (${row.quote})"
        }else{
            // With no row, the text interpolates to "null  (null)".
            val formattedPrice = row?.price?.let { formatGroupedDouble( parseDoubleSafe(it) ) }
            binding.priceView.text = "$formattedPrice  (${row?.quote})"
        }

        val formattedAvgPrice = row?.avgPrice?.let { formatGroupedDouble( parseDoubleSafe(it) ) }
        binding.avgPriceView.text = "$formattedAvgPrice  (${row?.quote})"

        // The quantity is shown as-is, without grouping.
        binding.footerLabel.text = "${row?.origQty}  (${row?.base})"

        binding.fillView.text = fill

        val formattedTotal = row?.cummulativeQuoteQty?.let { formatGroupedDouble( parseDoubleSafe(it) ) }
        binding.totalView.text = "$formattedTotal (${row?.quote})"

        // Only the text is set here. bindStatus colours this view from the row's status.
        binding.statusView.text = status

        // Anything other than ORDER_SIDE_BUY is shown as sell, including a missing row.
        if (row?.side == "ORDER_SIDE_BUY") {
            binding.sideView.text = getString(com.cyvatro.rabex.R.string.buy)
            binding.sideView.setTextColor(
                a_2.c(
                    requireContext(), com.cyvatro.rabex.R.color.color_text_green_buy
                )
            )
        } else {
            binding.sideView.text = getString(com.cyvatro.rabex.R.string.sell)
            binding.sideView.setTextColor(
                a_2.c(
                    requireContext(), com.cyvatro.rabex.R.color.color_text_red_sell
                )
            )
        }
    }

    /**
     * Maps a status code to the tag's text and background and to the status text colour. Partial
     * outcomes use light green; cancelled, expired and rejected use red. Null,
     * ORDER_STATUS_UNSPECIFIED and unknown codes all get the gray unspecified style.
     */
    @SuppressLint("SetTextI18n")
    private fun bindStatus(status: String?, base: String?, quote: String?, type: String?, tradeType: String?) {
        when (status) {
            "ORDER_STATUS_NEW" -> {
                binding.statusTagView.text = getString(R.string.text_order_status_new)
                binding.statusTagView.setBackgroundResource(R.drawable.bg_blue_tag)
                binding.statusView.setTextColor(
                    a_2.c(
                        requireContext(), R.color.new_color_info_100
                    )
                )
            }

            "ORDER_STATUS_FILLED" -> {
                binding.statusTagView.text = getString(R.string.text_order_status_filled)
                binding.statusTagView.setBackgroundResource(R.drawable.bg_green_tag)
                binding.statusView.setTextColor(
                    a_2.c(
                        requireContext(), R.color.color_green_success
                    )
                )
            }

            "ORDER_STATUS_MARKET_CANCELLED" -> {
                binding.statusTagView.text = getString(R.string.order_status_market_cancelled)
                binding.statusTagView.setBackgroundResource(R.drawable.bg_red_tag)
                binding.statusView.setTextColor(
                    a_2.c(
                        requireContext(), R.color.color_text_red_sell
                    )
                )
            }

            "ORDER_STATUS_MARKET_PARTIALLY_CANCELLED" -> {
                binding.statusTagView.text = getString(R.string.text_order_status_market_partiallyـcanceled)
                binding.statusTagView.setBackgroundResource(R.drawable.bg_light_green_tag)
                binding.statusView.setTextColor(
                    a_2.c(
                        requireContext(), R.color.new_color_success_60
                    )
                )
            }

            "ORDER_STATUS_EXPIRED" -> {
                binding.statusTagView.text = getString(R.string.text_order_status_expired)
                binding.statusTagView.setBackgroundResource(R.drawable.bg_red_tag)
                binding.statusView.setTextColor(
                    a_2.c(
                        requireContext(), R.color.color_text_red_sell
                    )
                )
            }

            "ORDER_STATUS_PARTIALLY_EXPIRED" -> {
                binding.statusTagView.text = getString(R.string.text_order_status_partially_expired)
                binding.statusTagView.setBackgroundResource(R.drawable.bg_light_green_tag)
                binding.statusView.setTextColor(
                    a_2.c(
                        requireContext(), R.color.new_color_success_60
                    )
                )
            }

            "ORDER_STATUS_PARTIALLY_CANCELLED" -> {
                binding.statusTagView.text = getString(R.string.text_order_status_partially_canceled)
                binding.statusTagView.setBackgroundResource(R.drawable.bg_light_green_tag)
                binding.statusView.setTextColor(
                    a_2.c(
                        requireContext(), R.color.new_color_success_60
                    )
                )
            }

            "ORDER_STATUS_CANCELLED" -> {
                binding.statusTagView.text = getString(R.string.text_order_status_canceled)
                binding.statusTagView.setBackgroundResource(R.drawable.bg_red_tag)
                binding.statusView.setTextColor(
                    a_2.c(requireContext(), R.color.color_text_red_sell)
                )
            }

            "ORDER_STATUS_PARTIALLY_FILLED" -> {
                binding.statusTagView.text = getString(R.string.text_order_status_partially_filled)
                binding.statusTagView.setBackgroundResource(R.drawable.bg_yellow_tag)
                binding.statusView.setTextColor(
                    a_2.c(
                        requireContext(), R.color.new_color_warning_100
                    )
                )
            }

            "ORDER_STATUS_REJECTED" -> {
                binding.statusTagView.text = getString(R.string.text_order_status_rejected)
                binding.statusTagView.setBackgroundResource(R.drawable.bg_red_tag)
                binding.statusView.setTextColor(
                    a_2.c(
                        requireContext(),
                        R.color.color_text_red_sell
                    )
                )
            }

            "ORDER_STATUS_UNSPECIFIED" -> {
                binding.statusTagView.text = getString(R.string.text_order_status_unspecified)
                binding.statusTagView.setBackgroundResource(R.drawable.bg_gray_tag)
                binding.statusView.setTextColor(
                    a_2.c(
                        requireContext(),
                        R.color.new_color_black_40
                    )
                )
            }

            null -> {
                binding.statusTagView.text = getString(R.string.text_order_status_unspecified)
                binding.statusTagView.setBackgroundResource(R.drawable.bg_gray_tag)
                binding.statusView.setTextColor(
                    a_2.c(
                        requireContext(),
                        R.color.new_color_black_40
                    )
                )
            }

            else -> {
                binding.statusTagView.text = getString(R.string.text_order_status_unspecified)
                binding.statusTagView.setBackgroundResource(R.drawable.bg_gray_tag)
                binding.statusView.setTextColor(
                    a_2.c(
                        requireContext(),
                        R.color.new_color_black_40
                    )
                )
            }
        }

        // A null base or quote prints as "null", for example "null/null".
        binding.filledView.text = "$base/$quote"

        // Both values come from the arguments, not from the row.
        binding.progressView.text = "$tradeType/$type"
    }

    companion object
}
