/*
 * Lets an EditText report each change of its text as a Password value, through a watcher attached
 * by an extension function.
 */
package app.common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.cyvatro.rabex.ui.model.Password

class PasswordFieldHelper {

    companion object {

        private class PasswordTextWatcher(
            private val action: (Password) -> Unit
        ) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            /**
             * Runs on every edit with the full current text, not just the changed part. A null
             * sequence is skipped.
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    action(Password(s.toString()))
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }


        /**
         * Declared inside the companion object, so callers need it in scope through an import or a
         * with block. Each call adds another watcher, so two calls deliver every change twice.
         */
        fun EditText.addPasswordWatcher(action: (Password) -> Unit) {
            this.addTextChangedListener(
                PasswordTextWatcher(action)
            )
        }

    }

}
