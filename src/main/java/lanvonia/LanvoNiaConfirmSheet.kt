/*
 * Shows the given order in a bottom sheet through data binding and lets the user confirm or cancel
 * it. Confirming saves whether this confirmation should keep appearing, passes the order to the
 * supplied callback and closes the sheet. Cancelling only closes it, without calling the callback
 * or saving anything. The binding exists only between onCreateView and onDestroyView.
 */
package lanvonia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cyvatro.rabex.data.model.p2p.LanvoNiaBody

import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BottomSheetP2pLimitOrderBinding
import app.factory.UserPreferences as AppPreferences
import javax.inject.Inject

@AndroidEntryPoint
class LanvoNiaConfirmSheet(
    private val orderBody: LanvoNiaBody,
    private val action: (LanvoNiaBody) -> Unit
) : BaseBottomSheet() {
    @Inject
    lateinit var appPreferences: AppPreferences

    private var _binding: BottomSheetP2pLimitOrderBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the click handlers depend on
     * the view still being alive.
     */
    private val binding get() = _binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetP2pLimitOrderBinding.inflate(inflater, container, false)
        binding.order = orderBody
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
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
        // A checked box turns the message off: the saved flag is the inverse of the checkbox, so
        // checking agreeCheckBox stores false.
        appPreferences.saveShowConfirmMessage(!binding.agreeCheckBox.isChecked)
        action.invoke(orderBody)
        dismiss()
    }

}
