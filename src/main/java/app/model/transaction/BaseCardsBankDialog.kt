/*
 * Base dialog listing card numbers, leaving subclasses to decide what a picked card or the add
 * button means. Cards arrive through submitCardNumbers, which fills the adapter and shows the
 * title view only while the list is empty; picking a card calls onCardSelected and then dismisses.
 */
package app.model.transaction

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SheetBaseBinding
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.CardNumber

abstract class BaseCardsBankDialog : androidx.fragment.app.DialogFragment() {

    private lateinit var binding: SheetBaseBinding

    private var adapter: CardNumberAdapter? = null

    /**
     * Must run after onViewCreated: before that the adapter is null so the items are silently
     * dropped, and before onCreateView the uninitialised binding throws.
     */
    fun submitCardNumbers(cardsNumber: List<CardNumber>) {
        adapter?.setItems(cardsNumber)
        binding.titleView.visibility = if (cardsNumber.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_MaxMin)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Makes the window background transparent so only the inflated layout draws the dialog's
        // look.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_user_cardsbank, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty; the list fills only when submitCardNumbers is called.
        adapter = CardNumberAdapter(listOf()) {
            this.onCardSelected(it)
            dismiss()
        }
        binding.recyclerView.adapter = adapter

        binding.submitButton.setOnClickListener(::onAddButtonClicked)
    }

    private fun onAddButtonClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onAddRequested()
    }

    abstract fun onAddRequested()
    abstract fun onCardSelected(cardNumber: CardNumber)
}
