/*
 * Shows a confirmation bottom sheet with a close icon and a confirm button. Confirming notifies
 * the optional listener, and both buttons dismiss the sheet.
 */
package deposit.toman

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyvatro.rabex.R
import app.databinding.ConfirmDialogBinding

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. An
 * instance built that way has a null listener, and confirming only dismisses.
 */
class PayIdBottomSheet(private val listener: PayIdListener? = null) : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * makes checkNotNull throw IllegalStateException.
     */
    private var _binding: ConfirmDialogBinding? = null
    private val binding: ConfirmDialogBinding
        get() = checkNotNull(_binding)

    interface PayIdListener {
        fun onConfirmed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_toman_deposit_pay_id_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment object
        // itself may still exist.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            closeIcon.setOnClickListener(::onCloseClicked)
            confirmButton.setOnClickListener(::onConfirmClicked)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        listener?.onConfirmed()
        dismiss()
    }
}
