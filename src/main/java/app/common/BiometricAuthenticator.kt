/*
 * Shows a biometric prompt over the given activity and reports the result to a caller-supplied
 * action as an Outcome. Each authenticate call builds a fresh BiometricPrompt bound to a new
 * Callback. It shows the prompt with title, subtitle and negative-button text read from string
 * resources. Success maps to Accepted and every error maps to Rejected.
 */
package app.common

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.cyvatro.rabex.R

class BiometricAuthenticator(private val activity: FragmentActivity) {

    /**
     * Reassigned on every authenticate call, so only the most recent prompt is kept.
     */
    private lateinit var prompt: BiometricPrompt

    fun authenticate(action: (Outcome) -> Unit) {
        prompt = BiometricPrompt(
            activity,
            Callback(action)
        )
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.resources.getString(R.string.biometric_prompt_title))
                .setSubtitle(activity.resources.getString(R.string.biometric_prompt_subtitle))
                .setNegativeButtonText(activity.resources.getString(R.string.biometric_prompt_replace_pattern_title))
                .build()
        )
    }

    /**
     * onAuthenticationFailed is not overridden, so a single unrecognised attempt that leaves the
     * prompt open does not reach action. Only a final success or error does.
     */
    class Callback(private val action: (Outcome) -> Unit) : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            action(Outcome.Accepted)
        }

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // Error code 13 and any other error reach action as Rejected, so
            // callers always get a result.
            when (errorCode) {
                // 13: the negative button was pressed
                13 -> {
                    action(Outcome.Rejected)
                }
                else -> {
                    action(Outcome.Rejected)
                }
            }
        }
    }

}
