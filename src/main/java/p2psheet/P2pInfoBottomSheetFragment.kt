/*
 * Inflates the sheet through BottomSheetP2pInfoBinding without attaching it to the container,
 * because the framework attaches the returned root itself. The binding stays a local, so no field
 * holds it.
 */
package p2psheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BottomSheetP2pInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The P2P trade screen's help sheet (bottom_sheet_fragment_p2p_info); its icon and its button close it. */
class P2pInfoBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetP2pInfoBinding.inflate(inflater, container, false)
        // A tap on either view dismisses the sheet.
        binding.iconView.setOnClickListener { dismiss() }
        binding.infoTextView.setOnClickListener { dismiss() }
        return binding.root
    }
}
