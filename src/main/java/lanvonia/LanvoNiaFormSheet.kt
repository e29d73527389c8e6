/*
 * Displays an order together with its side in a bottom sheet and asks the user to confirm it.
 * onCreateView binds the order and side, and onViewCreated wires the two buttons. Confirm saves
 * the preference, runs the callback with the unchanged order and dismisses. Cancel dismisses
 * without running the callback or saving anything.
 */
package lanvonia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cyvatro.rabex.data.model.p2p.LanvoNiaBody

import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LanvoNiaConfirmBinding
import app.factory.UserPreferences as AppPreferences
import app.ui.fragments.OrderSide
import javax.inject.Inject

@AndroidEntryPoint
class LanvoNiaFormSheet(
    private val orderBody: LanvoNiaBody,
    private val formType: OrderSide,
    private val action: (LanvoNiaBody) -> Unit
) : BaseFormBottomSheet() {

    private var _binding: LanvoNiaConfirmBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var appPreferences: AppPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LanvoNiaConfirmBinding.inflate(inflater, container, false)
        binding.order = orderBody
        binding.formType = formType
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the view be released, and any later access through
        // binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancel.setOnClickListener { onCancelClick(it) }
        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The show-confirmation flag is saved as the inverse of chkUseFaceId, so a checked box
        // stores false, and it is written before the callback runs.
        appPreferences.saveShowConfirmMessage(!binding.chkUseFaceId.isChecked)
        action.invoke(orderBody)
        dismiss()
    }
}
