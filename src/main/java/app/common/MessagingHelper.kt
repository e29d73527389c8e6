/*
 * Fetches the Firebase Cloud Messaging registration token asynchronously and hands it to one of
 * two callbacks once the task completes.
 */
package app.common

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.tasks.Task

class MessagingHelper(private val context: Context) {

    companion object {
        /**
         * onSuccess gets the task's result only when the task succeeded. Otherwise onFail runs with no
         * detail.
         */
        private fun onTaskComplete(
            onSuccess: (String) -> Unit,
            onFail: () -> Unit,
            task: Task<String>
        ) {
            if (task.isSuccessful) {
                val result = task.result
                onSuccess(result)
            } else {
                onFail()
            }
        }
    }

    /**
     * Returns at once, and the callbacks run later from the task's completion listener. Both
     * default to no-ops, so a caller that passes neither only triggers the fetch.
     */
    fun fetchToken(onSuccess: (String) -> Unit = {}, onFail: () -> Unit = {}) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                onTaskComplete(onSuccess, onFail, task)
            }
    }

}
