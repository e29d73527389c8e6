/*
 * Bottom sheet whose settings button opens the system details page for this app and whose cancel
 * button just closes it. The view binding exists only between onCreateView and onDestroyView.
 */
package app.kyc.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BottomSheetPermissionBinding
import app.common.setOnSafeClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PermissionSettingsSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetPermissionBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetPermissionBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so keeping the binding would hold on to destroyed
        // views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSetting.setOnSafeClick {

            val intent = Intent().apply {
                action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package URI limits the settings screen to this app rather than opening a
                // general list.
                data = Uri.fromParts("package", requireActivity().packageName, null)
            }
            requireActivity().startActivity(intent)
            // Dismissed right after launching, so the sheet is gone when the user comes back.
            dismiss()
        }
        binding.btnCancel.setOnSafeClick { dismiss() }
    }

}
