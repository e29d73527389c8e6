package app.common

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.f_2
import com.cyvatro.rabex.R

class BiometricAuthenticator(private val activity: f_2) {

    private lateinit var prompt: BiometricPrompt

    /**
     * Each call builds a new prompt and callback, so action is tied to this request only.
     */
    fun authenticate(action: (Outcome) -> Unit) {
        prompt = BiometricPrompt(
            activity,
            Callback(action)
        )
        prompt.a(
            BiometricPrompt.d_2.a_2()
                .d(activity.resources.getString(R.string.biometric_prompt_title))
                .c(activity.resources.getString(R.string.biometric_prompt_subtitle))
                .b(activity.resources.getString(R.string.biometric_prompt_replace_pattern_title))
                .a()
        )
    }

    class Callback(private val action: (Outcome) -> Unit) : BiometricPrompt.a_2() {
        override fun c(result: BiometricPrompt.b_2) {
            super.c(result)
            action(Outcome.Accepted)
        }

        override fun a(errorCode: Int, errString: CharSequence) {
            super.a(errorCode, errString)
            // Only error code 13 reaches action. Any other error leaves action uncalled, so
            // callers get no result for it.
            when (errorCode) {
                // 13: the negative button was pressed
                13 -> {
                    action(Outcome.Rejected)
                }

            }
        }
    }

}
