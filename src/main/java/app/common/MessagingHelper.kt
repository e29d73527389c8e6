package app.common

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import ec.l

class MessagingHelper(private val context: Context) {

    companion object {
        /**
         * onSuccess gets task.l() only when task.p() is true. Otherwise onFail runs with no
         * detail.
         */
        private fun onTaskComplete(
            onSuccess: (String) -> Unit,
            onFail: () -> Unit,
            task: l<String>
        ) {
            if (task.p()) {
                val result = task.l()
                onSuccess(result)
            } else {
                onFail()
            }
        }
    }

    /**
     * Both callbacks default to no-ops, so callers can pass only the one they need.
     */
    fun fetchToken(onSuccess: (String) -> Unit = {}, onFail: () -> Unit = {}) {
        FirebaseMessaging.l().o()
            .b { task ->
                onTaskComplete(onSuccess, onFail, task)
            }
    }

}
