/*
 * Collects an email MFA code for a service named in the navigation arguments and passes it to the
 * view model from the base class. onCreate sets the serviceId on that view model before the view
 * and its listeners exist. The email shown on screen comes from stored user preferences, not from
 * the arguments. The submit button, the length listener and the keyboard action all call
 * submitMfa, which builds an MfaForm from the typed code and the serviceId. When emailVerified
 * fires, the fragment navigates on with the argument email.
 */
package com.cyvatro.rabex.ui.nav.profile.user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.setOnEditorActionCallback
import app.showToast
import com.cyvatro.rabex.data.model.MfaForm
import app.common.addTextLengthListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.VerifyEmailBinding as VerifyEmailMfaBinding
import app.ui.lists.EventObserver
import app.factory.UserPreferences
import app.user.fragments.UserVerifyEmailMfaFragmentArgs
import app.user.fragments.ActionDirections as UserVerifyEmailMfaFragmentDirections
import app.user.fragments.VerifyEmailMfaFragmentBase
import javax.inject.Inject

@AndroidEntryPoint
class UserVerifyEmailMfaFragment :
    VerifyEmailMfaFragmentBase() {

    private var _binding: VerifyEmailMfaBinding? = null
    private val binding get() = _binding!!

    /**
     * Injected by Hilt when the fragment attaches; in this class it is read only in onCreateView,
     * to show the stored email.
     */
    @Inject
    lateinit var appPreferences: UserPreferences

    private val navArgs: UserVerifyEmailMfaFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setServiceId(navArgs.serviceId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VerifyEmailMfaBinding.inflate(inflater, container, false).also {
            // A missing stored email is shown as an empty string instead of null.
            it.email = appPreferences.getUserEmail() ?: ""
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.walletHeader.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence counts as length 0, so verified is true only at exactly six
                // characters; for example five digits give false and six give true.
                binding.verified = (s?.length ?: 0) == 6
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.emailInput.addTextLengthListener {
            submitMfa()
        }
        binding.emailInput.setOnEditorActionCallback {
            submitMfa()
        }
        binding.toolbar.submitButton.setOnClickListener {
            submitMfa()
        }
        // Tied to viewLifecycleOwner, so sending-state updates stop once onDestroyView clears the
        // binding.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.setSending(it)
        }
        viewModel.emailVerified.observe(viewLifecycleOwner, EventObserver {
            // The destination receives the email from the navigation arguments, which can differ
            // from the preference email shown on this screen.
            findNavController().navigate(UserVerifyEmailMfaFragmentDirections.actionGlobalEmailVerifiedFragment(navArgs.email))
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { error ->
            activity?.showToast(error)
        })
    }

    /**
     * Overrides the base hook and asks the view model to change the account email to the address
     * passed in the navigation arguments.
     */
    override fun navigateNext() {
        viewModel.changeEmail(navArgs.email)
    }

    /**
     * Only emailCode and serviceId are filled, so the other MfaForm fields keep their defaults;
     * the text is read when the call is made.
     */
    private fun submitMfa() {
        viewModel.verifyMfa(
            MfaForm(
                emailCode = binding.emailInput.text.toString(),
                serviceId =  navArgs.serviceId
            )
        )
    }
}
