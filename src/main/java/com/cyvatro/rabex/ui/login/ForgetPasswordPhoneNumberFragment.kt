/*
 * Collects a phone number for password recovery and sends it to the UserAuthViewModel shared
 * across the auth graph, then navigates to the OTP screen once the view model reports the number
 * as sent. submitPhoneNumber checks the input, records it in submittedPhone and calls
 * forgetPasswordPhoneNumber. The phoneNumberSentState observer later reads submittedPhone to build
 * the navigation argument. The binding exists only between onCreateView and onDestroyView, so
 * every observer is tied to viewLifecycleOwner.
 */
package com.cyvatro.rabex.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import app.setOnEditorActionCallback
import app.showToast
import app.showToastResource
import app.auth.inject.ForgetPasswordPhoneNumberFragmentDirections
import com.cyvatro.rabex.R
import app.databinding.PhoneVerifyFormBinding
import app.ui.lists.EventObserver

class ForgetPasswordPhoneNumberFragment : Fragment() {

    // The view model is shared across the auth navigation graph.
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.user_auth_nav_graph)
    }

    /**
     * Using the graph entry's store lets other screens in the graph see the same instance; the
     * lazy lookup throws if this fragment is not inside user_auth_nav_graph.
     */
    private val viewModel: UserAuthViewModel by createViewModelLazy(
        UserAuthViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )

    private var _binding: PhoneVerifyFormBinding? = null

    // The phone number most recently sent to the view model from this screen.
    private var submittedPhone: String? = null
    /**
     * The getter throws before onCreateView or after onDestroyView; clearing _binding on destroy
     * stops the fragment holding the old view hierarchy.
     */
    private val binding: PhoneVerifyFormBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forget_password_phone_number, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.submitButton.submitButton.setOnClickListener { onSubmitClicked(it) }
        binding.backImage.setOnClickListener { onBackClicked(it) }

        // The keyboard action and the button both go through submitPhoneNumber, so both get the
        // same length check.
        binding.verifyAuthInputPhone.setOnEditorActionCallback {
            submitPhoneNumber()
        }

        // Bound to viewLifecycleOwner so updates stop once the view, and with it the binding, is
        // gone.
        viewModel.isLoadingState.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }

        viewModel.errorMessageState.observe(viewLifecycleOwner, EventObserver {
            activity?.showToast(it)
        })

        viewModel.phoneNumberSentState.observe(viewLifecycleOwner, EventObserver {
            // The phone that was submitted is navigated with, so edits made after submitting do
            // not change it. The field is read only if no submitted phone is held.
            val phone = submittedPhone ?: binding.verifyAuthInputPhone.text.toString()
            val action = ForgetPasswordPhoneNumberFragmentDirections
                .actionForgetPasswordPhoneNumberFragmentToForgetPasswordOtpFragment(phone)
            findNavController().navigate(action)
        })
    }

    private fun submitPhoneNumber() {
        val phone = binding.verifyAuthInputPhone.text.toString()
        // The input must be exactly 11 characters; a 10-character or empty entry shows the error
        // toast and sends nothing.
        if (phone.length != 11) {
            activity?.showToastResource(R.string.verify_phone_number_error)
            return
        }
        // Set before the request so the sent-state observer navigates with this exact value.
        submittedPhone = phone
        viewModel.forgetPasswordPhoneNumber(phone)
    }

    private fun onSubmitClicked(view: View) {
        submitPhoneNumber()
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        binding.setSubmitEnabled(isLoading)
    }
}
