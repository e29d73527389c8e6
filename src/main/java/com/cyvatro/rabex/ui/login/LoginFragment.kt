/*
 * Runs the phone-and-password login screen. A data-bound LoginForm is created with the view,
 * validated on submit and passed to a UserAuthViewModel shared across the auth navigation graph.
 * The fragment watches that model's OTP result: on success it logs an analytics event built from
 * stored user preferences, then opens the MFA screen chosen by the user's mfaDirection; on error
 * it shows a toast. The model's loading state is fed back into the binding, and the binding only
 * exists between onCreateView and onDestroyView.
 */
package com.cyvatro.rabex.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import app.auth.inject.LoginFragmentBase
import app.auth.inject.LoginMethod
import app.auth.inject.LoginFragmentDirections
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.LoginForm
import com.cyvatro.rabex.ui.model.Password
import app.databinding.LoginFormBinding
import app.ui.lists.EventObserver
import app.setOnEditorActionCallback
import app.common.AnalyticsLogger
import app.common.PersianCalendar
import app.factory.UserPreferences

class LoginFragment : LoginFragmentBase() {
    /**
     * Both preference-backed fields are lateinit and not assigned in this class, so they must be
     * set before an OTP success event arrives or reading them throws.
     */
    lateinit var analyticsHelper: AnalyticsLogger
    lateinit var appPreferences: UserPreferences
    /**
     * Scoped to user_auth_nav_graph, so PhoneNumberAuthFragment, which asks for the same graph ID,
     * receives this same view model instance.
     */
    private val viewModel: UserAuthViewModel by hiltNavGraphViewModels(R.id.user_auth_nav_graph)
    private var _binding: LoginFormBinding? = null
    /**
     * Valid only while the view exists; reading it before onCreateView or after onDestroyView
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private fun observeUiEvents() {
        // Observed with the view lifecycle owner, so events stop arriving once the view is
        // destroyed, matching the binding's lifetime.
        viewModel.otpVerifiedState.observe(viewLifecycleOwner, EventObserver { uiEvent ->
            if (uiEvent.isSuccess) {
                // Log the login with the stored user details before moving on to the MFA step
                val bundle = Bundle()
                // getUserInfo() is read twice below for the first and last name, joined with one
                // space.
                bundle.putString("userid_login", appPreferences.getRefreshTokenUuid())
                bundle.putString("phone_number", appPreferences.getUserMobile())
                bundle.putString("login_date", PersianCalendar.today())
                bundle.putString(
                    "full_name",
                    "${appPreferences.getUserInfo().firstName} ${appPreferences.getUserInfo().lastName}"
                )
                analyticsHelper.logLoginEvent(bundle)
                // A successful event with null userInfo is only logged and leaves the user on this
                // screen; any mfaDirection other than the three handled values does the same.
                uiEvent.userInfo?.let { userInfo ->
                    when (userInfo.mfaDirection) {
                        LoginMethod.BY_GOOGLE -> findNavController().navigate(R.id.action_loginFragment_to_googleAuthFragment)
                        LoginMethod.BY_EMAIL -> {
                            // The email is passed as a navigation argument so the target screen
                            // receives it without querying the view model.
                            val action = LoginFragmentDirections.actionLoginFragmentToEmailAuthFragment(
                                userInfo.email
                            )
                            findNavController().navigate(action)
                        }

                        LoginMethod.BY_NUMBER -> {
                            // The phone number passed here becomes PhoneNumberAuthFragment's
                            // phoneNumber navigation argument.
                            val action = LoginFragmentDirections.actionLoginFragmentToPhoneNumberAuthFragment(
                                userInfo.phoneNumber
                            )
                            findNavController().navigate(action)
                        }

                        else -> Unit
                    }
                }
            }
            // Checked separately from isSuccess, so an event with both flags set would navigate
            // and also show the error.
            if (uiEvent.isError) {
                Toast.makeText(activity, uiEvent.errorMessage, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun submitLogin() {
        // onCreateView always sets a form, so the !! holds while the view is alive.
        val form = binding.form!!
        // Invalid input never reaches the view model; only the toast is shown.
        if (form.isValid()) viewModel.loginUser(
            LoginForm(
                form.phoneNumber,
                form.password
            )
        )
        else {
            Toast.makeText(activity, R.string.login_auth_input_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Starts with an empty phone number and password, so submitting straight away fails
        // isValid unless the user has typed something.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        binding.setForm(
            LoginForm(
                "",
                Password("")
            )
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being held by the
        // fragment.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the logo closes the whole hosting activity rather than navigating back.
        binding.logo.setOnClickListener {
            activity?.finish()
        }
        binding.toolbar.submitButton.setOnClickListener { submitLogin() }
        binding.guestButton.setOnClickListener {
            findNavController()
                .navigate(R.id.action_loginFragment_to_forgetPasswordPhoneNumberFragment)
        }
        binding.loginButton.setOnClickListener {
            findNavController()
                .navigate(R.id.action_loginFragment_to_registerFragment)
        }

        // The keyboard action on the password field takes the same validated path as the toolbar
        // submit button.
        binding.passwordInput.setOnEditorActionCallback {
            submitLogin()
        }
        observeUiEvents()
        // Each loading value is pushed into the binding so the layout can reflect the request in
        // progress.
        viewModel.isLoadingState.observe(viewLifecycleOwner) { isLoading ->
            binding.setLoading(
                isLoading
            )
        }
    }
}
