package base

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cyvatro.rabex.R

/**
 * Tells the user that the service is not available from their location.
 */
class GeoErrorDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.geo_error_message)
            .setPositiveButton(R.string.geo_error_close, null)
            .create()
}
