/*
 * Collects registration details through a data-bound form, checks them when the toolbar submit
 * button is clicked, and sends a new RegisterForm to a view model shared across the auth
 * navigation graph. The view model answers through observed states: the loading state sets the
 * binding's loading flag, errors become toasts, a replacement form is rebound, and an OTP-sent
 * event logs an analytics bundle and then navigates to phone verification with the form's phone
 * number. The binding exists only between onCreateView and onDestroyView, so every handler and
 * observer is tied to the view lifecycle.
 */
package com.cyvatro.rabex.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import app.auth.inject.RegisterFragmentBase
import app.auth.inject.RegisterFragmentDirections
import app.common.AnalyticsLogger
import app.common.PasswordFieldHelper.Companion.addPasswordWatcher
import app.common.PersianCalendar
import app.common.setClickableLinks
import app.databinding.RegisterFormBinding
import app.ui.lists.EventObserver
import app.getClipboardText
import app.openUrl
import app.showToast
import app.factory.UserPreferences
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.RegisterForm
import javax.inject.Inject

class RegisterFragment : RegisterFragmentBase() {

    /**
     * Backing field that onDestroyView sets to null; the binding getter throws if it is read while
     * this is null, such as after the view is destroyed.
     */
    private var _binding: RegisterFormBinding? = null
    private val binding
        get() = _binding!!

    @Inject
    lateinit var analyticsHelper: AnalyticsLogger

    @Inject
    lateinit var appPreferences: UserPreferences

    /**
     * Scoped to the auth navigation graph, so fragments in that graph share one instance and its
     * state survives moving between them.
     */
    val viewModel: UserAuthViewModel by hiltNavGraphViewModels(R.id.user_auth_nav_graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false)
        // Seeds the form from RegisterForm.getInstance(); registerFormState may replace it later.
        binding.registerForm = RegisterForm.getInstance()
        // Turns the rules and privacy phrases of the title into links
        binding.registerTitleRules.setClickableLinks(
            "قوانین\u200cومقررات سایت" to View.OnClickListener {
                activity?.openUrl("https://exchange.example/terms/")
            },
            "سیاست حریم\u200cشخصی" to View.OnClickListener {
                activity?.openUrl("https://exchange.example/policy/")
            }
        )
        return binding.scrollView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.codeLabel.setOnClickListener { findNavController().navigateUp() }
        binding.icon.setOnClickListener { findNavController().navigateUp() }
        // Checks run in this order: first name, last name, phone, password, then agreement. The
        // first failure shows its toast and returns without registering.
        binding.toolbar.submitButton.setOnClickListener {
            val form = binding.registerForm!!
            if (form.firstname.isEmpty()) {
                activity?.showToast(getString(R.string.message_register_firstname_error))
                return@setOnClickListener
            }
            if (form.lastname.isEmpty()) {
                activity?.showToast(getString(R.string.message_register_lastname_error))
                return@setOnClickListener
            }
            when {
                !form.phoneIsValid() -> {
                    activity?.showToast(getString(R.string.message_register_phone_error))
                    return@setOnClickListener
                }
            }
            when {
                !form.password.isVerified() -> {
                    activity?.showToast(getString(R.string.message_register_password_error))
                    return@setOnClickListener
                }
                !binding.agreeCheckBox.isChecked -> {
                    activity?.showToast(getString(R.string.title_register_rules))
                    return@setOnClickListener
                }
            }
            // A new RegisterForm is built from the bound form's fields and sent. The agreement
            // flag here is always true, because an unchecked box has already returned above.
            viewModel.registerUser(
                RegisterForm(
                    form.phoneNumber,
                    form.firstname,
                    form.lastname,
                    form.password,
                    0,
                    binding.agreeCheckBox.isChecked
                )
            )
        }
        // On each password change, the binding's error flag is set to true and the current text is
        // passed to the binding.
        binding.registerPasswordInput.addPasswordWatcher {
            binding.setError(true)
            binding.setPassword(it)
        }
        // Pastes the clipboard text into the input
        binding.submitButton.setOnClickListener {
            binding.emailInput.setText(activity?.getClipboardText())
        }
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and never
        // touch a null binding.
        viewModel.isLoadingState.observe(viewLifecycleOwner) { binding.setLoading(it) }
        observeRegisterSuccess()
        viewModel.errorMessageState.observe(viewLifecycleOwner, EventObserver {
            activity?.showToast(it)
        })
        // Rebinding replaces the object that the submit handler and observeRegisterSuccess read
        // through binding.registerForm.
        viewModel.registerFormState.observe(viewLifecycleOwner) { binding.registerForm = it }
    }

    /**
     * Must run after the view exists, as from onViewCreated, because it uses viewLifecycleOwner
     * and its handler reads binding.
     */
    fun observeRegisterSuccess() {
        viewModel.otpSentState.observe(viewLifecycleOwner, EventObserver {
            analyticsHelper.logRegistrationEvent(
                Bundle().apply {
                    putString("userid", appPreferences.getRefreshTokenUuid())
                    putString("phone_number", appPreferences.getUserMobile())
                    putString("referrer_code", appPreferences.getReferrer())
                    putString("referee_code", appPreferences.getReferee())
                    putString("register_date", PersianCalendar.today())
                    putString(
                        "full_name",
                        "${appPreferences.getUserInfo().firstName} ${appPreferences.getUserInfo().lastName}"
                    )
                }
            )
            // The phone number comes from the currently bound form, which may be the one pushed by
            // registerFormState rather than the one the user typed.
            val phone = binding.registerForm!!.phoneNumber
            val direction = RegisterFragmentDirections.actionRegisterFragmentToVerifyPhoneNumberOtpFragment(phone)
            findNavController().navigate(direction)
        })
    }

}
