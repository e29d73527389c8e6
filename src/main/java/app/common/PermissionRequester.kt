package app.common

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import java.util.UUID

/**
 * Asks for one runtime permission and reports the result through callbacks.
 */
class PermissionRequester(private val activity: AppCompatActivity) {

    // به صورت دستی اجازه دسترسی
    fun requestPermission(
        permission: String, onGranted: () -> Unit = {}, onRejected: () -> Unit = {}
    ) {
        // If the permission is already granted, onGranted runs at once and no dialog appears.
        if (ContextCompat.checkSelfPermission(
                activity,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onGranted()
        } else {
            // A new launcher is registered on each request through the activity result registry,
            // which works in any lifecycle state, and it is unregistered once the result arrives.
            registerPermissionLauncher(onGranted, onRejected).launch(permission)
        }
    }

    private fun registerPermissionLauncher(
        onGranted: () -> Unit, onRejected: () -> Unit
    ): ActivityResultLauncher<String> {
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = activity.activityResultRegistry.register(
            "permission_request_" + UUID.randomUUID(),
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            launcher.unregister()
            if (isGranted) {
                onGranted()
            } else {
                onRejected()
            }
        }
        return launcher
    }
}
