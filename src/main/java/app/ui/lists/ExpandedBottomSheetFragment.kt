/*
 * Bottom sheet dialog base class that opens fully expanded at the host window's height.
 * onCreateDialog keeps the library's dialog and adds a show listener. Only once the dialog is
 * shown does expandSheet look up the sheet view, stretch it to the decor view's height and set the
 * behavior to expanded.
 */
package app.ui.lists

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyvatro.rabex.R

open class ExpandedBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.setOnShowListener {
                val bottomSheetDialog = it as BottomSheetDialog
                expandSheet(bottomSheetDialog)
            }
        }
    }

    private fun expandSheet(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        // Needs the fragment to be attached to an activity; with no activity the force-unwrap
        // throws.
        val windowHeight = activity?.window?.decorView!!.height
        layoutParams?.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
