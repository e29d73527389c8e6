/*
 * Shows an email-code entry screen in the profile flow and puts the email from the navigation
 * arguments into the layout. The typed code goes to a UserCommunicationViewModel that is shared
 * across the profile_user_nav graph. It is sent from three places: the submit button, the
 * text-length listener and the keyboard action. The view model's loading, emailChanged and
 * errorMessage streams then drive the sending indicator, navigation to the email-verified screen
 * and a toast. Views are reached only through a binding that exists between onCreateView and
 * onDestroyView.
 */
package com.cyvatro.rabex.ui.nav.profile.user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.applyWhiteStatusBarWithContext
import app.setOnEditorActionCallback
import app.showToast
import com.cyvatro.rabex.R
import app.common.addTextLengthListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.VerifyEmailBinding
import app.ui.lists.EventObserver
import app.user.fragments.UserVerifySmsMfaFragmentArgs
import app.user.fragments.VerifyEmailFragmentBase
import app.user.fragments.VerifyEmailFragmentDirections

@AndroidEntryPoint
class UserVerifyEmailFragment : VerifyEmailFragmentBase() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold on to a
     * destroyed view hierarchy.
     */
    private var _binding: VerifyEmailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    private val navArgs: UserVerifySmsMfaFragmentArgs by navArgs()
    /**
     * Scoped to the profile_user_nav graph, so fragments in that graph share one instance, and its
     * state lives as long as the graph stays on the back stack.
     */
    private val communicationViewModel: UserCommunicationViewModel by hiltNavGraphViewModels(
        R.id.profile_user_nav
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.applyWhiteStatusBarWithContext()
        _binding = VerifyEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.email = navArgs.email
        binding.toolbar.submitButton.setOnClickListener {
            // Reads the field's text at click time and sends it unchanged; the view model decides
            // what an empty or short value means.
            binding.emailInput.text.toString().also {
                communicationViewModel.verifyEmail(it)
            }
        }
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The code counts as complete at exactly six characters: typing the sixth digit
                // sets verified to true, and deleting one sets it back to false. A null Editable
                // compares unequal to 6, so it gives false.
                binding.setVerified(s?.length == 6)
            }

        })
        binding.emailInput.addTextLengthListener {
            binding.emailInput.text.toString().also {
                communicationViewModel.verifyEmail(it)
            }
        }
        binding.emailInput.setOnEditorActionCallback {
            binding.emailInput.text.toString().also {
                communicationViewModel.verifyEmail(it)
            }
        }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so these
        // callbacks never reach the nulled binding.
        communicationViewModel.loading.observe(viewLifecycleOwner) { binding.setSending(it) }
        binding.walletHeader.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        // Navigation waits for the view model's emailChanged signal instead of following the
        // click, so the screen stays put while a request is pending or has failed.
        communicationViewModel.emailChanged.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(VerifyEmailFragmentDirections.actionGlobalEmailVerifiedFragment())
        })
        communicationViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { msg ->
            activity?.showToast(msg)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
