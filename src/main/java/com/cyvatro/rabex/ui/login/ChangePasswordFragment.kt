/*
 * Change-password screen in the auth navigation graph. It reads a new password and its repeat,
 * checks them locally, and hands them to the shared UserAuthViewModel. The binding exists only
 * between onCreateView and onDestroyView, and getBinding throws outside that window. The fragment
 * observes loading, success and error states with the view lifecycle. Success navigates to the
 * login screen and errors show a toast.
 */
package com.cyvatro.rabex.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import app.setOnEditorActionCallback
import app.showToast
import app.showToastResource
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.ForgotPasswordForm
import com.cyvatro.rabex.ui.model.Password
import app.common.PasswordFieldHelper.Companion.addPasswordWatcher
import app.databinding.PasswordBinding
import app.auth.inject.ChangePasswordFragmentBase
import app.ui.lists.EventObserver

class ChangePasswordFragment : ChangePasswordFragmentBase() {

    /**
     * Non-null only while the view exists; cleared in onDestroyView so the fragment keeps no
     * reference to a destroyed view hierarchy.
     */
    private var binding: PasswordBinding? = null
    private fun getBinding(): PasswordBinding {
        return binding!!
    }

    /**
     * Lazy because the back stack entry can only be looked up once the fragment has a
     * NavController; the lookup throws if the graph is not on the back stack.
     */
    private val navGraphEntry by lazy { findNavController().getBackStackEntry(R.id.user_auth_nav_graph) }

    // Scoped to the auth navigation graph so the screens of that graph share one instance
    private val userAuthViewModel: UserAuthViewModel by createViewModelLazy(
        UserAuthViewModel::class,
        { navGraphEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navGraphEntry) }
    )

    private fun onButtonClick() {
        getBinding().apply {
            submitIfPasswordsMatch()
        }
    }

    /**
     * Returns early, with no toast, when the binding holds no Password.
     */
    private fun PasswordBinding.submitIfPasswordsMatch() {
        val password = password ?: return
        val confirmPassword = repeatPasswordInput.text.toString()
        // The password rule check and the comparison with the repeat field must both pass before
        // the form is sent; the form carries the password value and the repeat text.
        if (password.isVerified() && password.equals(confirmPassword)) {
            userAuthViewModel.sendChangedPassword(
                ForgotPasswordForm(
                    password.value, confirmPassword
                )
            )
        } else {
            // The same message is shown whether the rule check or the match failed.
            activity?.showToastResource(R.string.not_same_password_error)
        }
    }

    private fun onBackClick(v: View?) {
        findNavController().navigateUp()
    }

    private fun bindLoading(isLoading: Boolean) {
        getBinding().isPasswordVisible = isLoading
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<PasswordBinding>(
            inflater, R.layout.fragment_change_password, container, false
        ).apply {
            // Starts with an empty Password so the submit check has a value before the watcher
            // first fires.
            password = Password("")
        }
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().apply {
            includeButton.submitButton.setOnClickListener {
               onButtonClick()
            }
            // The keyboard action on the repeat field submits the same way as the button.
            repeatPasswordInput.setOnEditorActionCallback {
                onButtonClick()
            }
            ivToggle.setOnClickListener { onBackClick(it) }
            // Each change in the first field replaces the binding's Password, which is the value
            // the submit check reads.
            passwordInput.addPasswordWatcher {
                getBinding().password = it
            }
        }
        userAuthViewModel.apply {
            // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
            // registered again for a new view.
            isLoadingState.observe(viewLifecycleOwner, ::bindLoading)
            // A password-changed event moves the user from this screen to the login screen.
            passwordChangedState.observe(viewLifecycleOwner, EventObserver {
                findNavController().navigate(R.id.action_changePasswordFragment_to_loginFragment)
            })
            errorMessageState.observe(viewLifecycleOwner, EventObserver { errorMessage ->
                activity?.showToast(errorMessage)
            })
        }
    }
}
