/*
 * Shows the details of one P2P history order. The display values arrive as string arguments read
 * in onCreate, while the full order row is looked up by invoiceId in the activity-scoped
 * LanvoNiaViewModel once the view exists. bindOrderDetails fills in prices, quantities, the total
 * and the buy or sell label. bindStatus turns the row's status code into a colored tag and prints
 * the pair and trade type. A FillListAdapter lists the row's fills, or the list and its title are
 * hidden when there are none. The back icon navigates up, and the copy icon puts the shown invoice
 * id on the clipboard.
 */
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
import androidx.navigation.fragment.NavHostFragment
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
import androidx.core.content.ContextCompat

@AndroidEntryPoint
class HistoryDetailsFragment : BaseOrdersFragment() {

    /**
     * Copied from the fragment arguments; each one stays null when its key is absent. time, type,
     * fill and status are shown as given, without being checked against the looked-up row.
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

    /**
     * Filled by Hilt because the class is an AndroidEntryPoint, and only used from the copy click
     * handler.
     */
    @Inject
    lateinit var toast: ToastHelper

    private val viewModel: LanvoNiaViewModel by lazy {
        activity?.run {
            ViewModelProvider(this)[LanvoNiaViewModel::class.java]
        } ?: throw IllegalStateException("Invalid Activity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the arguments here rather than in onViewCreated keeps them across view
        // recreation. With no arguments, every field stays null.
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

        // Without an invoiceId nothing is looked up or bound, and the views keep their layout
        // defaults. With one, findHistoryRow may return null, and the bind calls below still run
        // with every row-derived value treated as null.
        invoiceId?.let { id ->
            val row = viewModel.findHistoryRow(id)

            bindOrderDetails(row)

            // The status passed here is the row's own, not the status argument, while type and
            // tradeType come from the arguments.
            bindStatus(row?.status, row?.base, row?.quote, type, tradeType)

            // A null row makes isNullOrEmpty true, so a missing order hides the fill list just as
            // an empty one does.
            if (row?.fills.isNullOrEmpty()) {
                binding.recyclerViewHistoryDetails.hide()
                binding.tvTitleHistoryInfoDetails.hide()
            } else {
                binding.recyclerViewHistoryDetails.show()
                binding.tvTitleHistoryInfoDetails.show()
            }

            // The adapter is only created when a row was found. The total it receives is the row's
            // cumulative quote quantity.
            row?.let {
                adapter = FillListAdapter(
                    fills = it.fills as MutableList<Fill>,
                    quote = it.quote,
                    side = it.side,
                    base = it.base,
                    total = it.cummulativeQuoteQty
                )
                binding.recyclerViewHistoryDetails.adapter = adapter
            }
        }

        binding.transactionHeader.itemImage.setOnSafeClick{
            NavHostFragment.findNavController(this).navigateUp()
        }

        binding.networkIcon.setOnSafeClick{
            // Copies whatever confirmText shows, which bindOrderDetails set to invoiceId.
            ClipboardHelper.copyToClipboard(requireContext(), binding.confirmText.text.toString())
            toast.showToast(ToastType.SUCCESS, getString(R.string.copied))
        }
    }

    /**
     * Maps the row and the argument fields onto views whose ids do not follow their content.
     * confirmText gets invoiceId, statusText the time, addressText the type, typeText the fill
     * argument and trackingText the status argument. Amounts are rendered as a number followed by
     * the quote or base code in parentheses.
     */
    @SuppressLint("SetTextI18n")
    private fun bindOrderDetails(row: Row?) {
        binding.confirmText.text = invoiceId
        binding.statusText.text = time
        binding.addressText.text = type

        // For TMN the price is shown as a whole number. The conversion truncates toward zero, so
        // 125000.75 becomes 125000. A true comparison also means row is non-null inside this
        // branch.
        if (row?.quote == "TMN"){
            val formattedPrice = formatGroupedDouble( parseDoubleSafe(row.price
                .toDoubleOrNull()
                ?.toLong()
                ?.toString() ?: row.price) )
            binding.receiverText.text = "$formattedPrice  (${row.quote})"
        }else{
            // Other quotes keep the parsed value without truncation. When the row or its price is
            // null, the string template prints the text null.
            val formattedPrice = row?.price?.let { formatGroupedDouble( parseDoubleSafe(it) ) }
            binding.receiverText.text = "$formattedPrice  (${row?.quote})"
        }

        // The average price, and the total below it, use the same parse and group formatting as
        // non-TMN prices, and are always labelled with the quote code.
        val formattedAvgPrice = row?.avgPrice?.let { formatGroupedDouble( parseDoubleSafe(it) ) }
        binding.amountText.text = "$formattedAvgPrice  (${row?.quote})"

        // origQty is shown as stored, without parsing or grouping.
        binding.footerLabel.text = "${row?.origQty}  (${row?.base})"

        binding.typeText.text = fill

        val formattedTotal = row?.cummulativeQuoteQty?.let { formatGroupedDouble( parseDoubleSafe(it) ) }
        binding.dateValueText.text = "$formattedTotal (${row?.quote})"

        binding.trackingText.text = status

        // Only the exact string ORDER_SIDE_BUY counts as a buy. Any other side, including null, is
        // labelled as a sell in red.
        if (row?.side == "ORDER_SIDE_BUY") {
            binding.refText.text = getString(com.cyvatro.rabex.R.string.buy)
            binding.refText.setTextColor(
                ContextCompat.getColor(
                    requireContext(), com.cyvatro.rabex.R.color.color_text_green_buy
                )
            )
        } else {
            binding.refText.text = getString(com.cyvatro.rabex.R.string.sell)
            binding.refText.setTextColor(
                ContextCompat.getColor(
                    requireContext(), com.cyvatro.rabex.R.color.color_text_red_sell
                )
            )
        }
    }

    /**
     * Each known status sets a label, a tag background on descriptionText and a text color on
     * trackingText. Market cancelled, expired, cancelled and rejected get red tags. The partial
     * cancel and partial expire codes get light green tags. Filled gets green, new gets blue and
     * partially filled gets yellow.
     */
    @SuppressLint("SetTextI18n")
    private fun bindStatus(status: String?, base: String?, quote: String?, type: String?, tradeType: String?) {
        when (status) {
            "ORDER_STATUS_NEW" -> {
                binding.descriptionText.text = getString(R.string.text_order_status_new)
                binding.descriptionText.setBackgroundResource(R.drawable.bg_blue_tag)
                binding.trackingText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.new_color_info_100
                    )
                )
            }

            "ORDER_STATUS_FILLED" -> {
                binding.descriptionText.text = getString(R.string.text_order_status_filled)
                binding.descriptionText.setBackgroundResource(R.drawable.bg_green_tag)
                binding.trackingText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color_green_success
                    )
                )
            }

            "ORDER_STATUS_MARKET_CANCELLED" -> {
                binding.descriptionText.text = getString(R.string.order_status_market_cancelled)
                binding.descriptionText.setBackgroundResource(R.drawable.bg_red_tag)
                binding.trackingText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color_text_red_sell
                    )
                )
            }

            "ORDER_STATUS_MARKET_PARTIALLY_CANCELLED" -> {
                binding.descriptionText.text = getString(R.string.text_order_status_market_partiallyـcanceled)
                binding.descriptionText.setBackgroundResource(R.drawable.bg_light_green_tag)
                binding.trackingText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.new_color_success_60
                    )
                )
            }

            "ORDER_STATUS_EXPIRED" -> {
                binding.descriptionText.text = getString(R.string.text_order_status_expired)
                binding.descriptionText.setBackgroundResource(R.drawable.bg_red_tag)
                binding.trackingText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.color_text_red_sell
                    )
                )
            }

            "ORDER_STATUS_PARTIALLY_EXPIRED" -> {
                binding.descriptionText.text = getString(R.string.text_order_status_partially_expired)
                binding.descriptionText.setBackgroundResource(R.drawable.bg_light_green_tag)
                binding.trackingText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.new_color_success_60
                    )
                )
            }

            "ORDER_STATUS_PARTIALLY_CANCELLED" -> {
                binding.descriptionText.text = getString(R.string.text_order_status_partially_canceled)
                binding.descriptionText.setBackgroundResource(R.drawable.bg_light_green_tag)
                binding.trackingText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.new_color_success_60
                    )
                )
            }

            "ORDER_STATUS_CANCELLED" -> {
                binding.descriptionText.text = getString(R.string.text_order_status_canceled)
                binding.descriptionText.setBackgroundResource(R.drawable.bg_red_tag)
                binding.trackingText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.color_text_red_sell)
                )
            }

            "ORDER_STATUS_PARTIALLY_FILLED" -> {
                binding.descriptionText.text = getString(R.string.text_order_status_partially_filled)
                binding.descriptionText.setBackgroundResource(R.drawable.bg_yellow_tag)
                binding.trackingText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.new_color_warning_100
                    )
                )
            }

            "ORDER_STATUS_REJECTED" -> {
                binding.descriptionText.text = getString(R.string.text_order_status_rejected)
                binding.descriptionText.setBackgroundResource(R.drawable.bg_red_tag)
                binding.trackingText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_text_red_sell
                    )
                )
            }

            "ORDER_STATUS_UNSPECIFIED" -> {
                binding.descriptionText.text = getString(R.string.text_order_status_unspecified)
                binding.descriptionText.setBackgroundResource(R.drawable.bg_gray_tag)
                binding.trackingText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.new_color_black_40
                    )
                )
            }

            // A null status, and any code not listed above, falls back to the same gray
            // unspecified tag as ORDER_STATUS_UNSPECIFIED.
            null -> {
                binding.descriptionText.text = getString(R.string.text_order_status_unspecified)
                binding.descriptionText.setBackgroundResource(R.drawable.bg_gray_tag)
                binding.trackingText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.new_color_black_40
                    )
                )
            }

            else -> {
                binding.descriptionText.text = getString(R.string.text_order_status_unspecified)
                binding.descriptionText.setBackgroundResource(R.drawable.bg_gray_tag)
                binding.trackingText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.new_color_black_40
                    )
                )
            }
        }

        // Builds the pair as base/quote, so base BTC and quote TMN show as BTC/TMN; a null part
        // prints as null.
        binding.feeText.text = "$base/$quote"

        // Joined from the tradeType and type arguments in that order, not from the row.
        binding.rateText.text = "$tradeType/$type"
    }

    companion object
}
