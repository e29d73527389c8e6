/*
 * Screen for entering a new phone number. It accepts only 11-character input and sends it through
 * the shared UserAuthViewModel. When the view model reports the number as sent, the screen returns
 * the number to the previous screen as a fragment result under "editPhoneNumber" and navigates up.
 * The binding is valid only between onCreateView and onDestroyView, and observers are tied to the
 * view lifecycle.
 */
package com.cyvatro.rabex.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import app.setOnEditorActionCallback
import app.showToast
import app.showToastResource
import com.cyvatro.rabex.R
import app.databinding.InputFormBinding2 as FragmentEditPhoneNumberBinding
import app.auth.inject.EditPhoneNumberFragmentBase
import app.ui.lists.EventObserver

class EditPhoneNumberFragment : EditPhoneNumberFragmentBase() {

    private var binding: FragmentEditPhoneNumberBinding? = null
    private fun getBinding(): FragmentEditPhoneNumberBinding {
        return binding!!
    }

    private val navGraphEntry by lazy { findNavController().getBackStackEntry(R.id.user_auth_nav_graph) }

    // Scoped to the auth navigation graph so the screens of that graph share one instance
    private val userAuthViewModel: UserAuthViewModel by createViewModelLazy(
        UserAuthViewModel::class,
        { navGraphEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navGraphEntry) }
    )

    /**
     * Holds the last number that passed the length check and was sent. It stays null until such a
     * submit happens. It is a plain field, so it is not kept if the fragment is recreated.
     */
    private var submittedPhoneNumber: String? = null

    private fun submitIfPhoneValid() {
        val phoneNumber = getBinding().inputField.text.toString()
        // Only the length is checked. For example, a 10-character entry is rejected with a toast,
        // while any 11 characters, digits or not, are sent.
        if (phoneNumber.length != 11) {
            activity?.showToastResource(R.string.verify_phone_number_error)
        } else {
            submittedPhoneNumber = phoneNumber
            userAuthViewModel.forgetPasswordPhoneNumber(phoneNumber)
        }
    }

    private fun onBackClick(v: View?) {
        findNavController().navigateUp()
    }

    private fun bindLoading(isLoading: Boolean) {
        getBinding().setSubmitEnabled(isLoading)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_edit_phone_number, container, false
        )
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().apply {
            submitButton.submitButton.setOnClickListener { submitIfPhoneValid() }
            iconView.setOnClickListener { onBackClick(it) }
            // The keyboard action on the field submits the same way as the button.
            inputField.setOnEditorActionCallback {
                submitIfPhoneValid()
            }
        }
        userAuthViewModel.apply {
            isLoadingState.observe(viewLifecycleOwner, ::bindLoading)
            errorMessageState.observe(viewLifecycleOwner, EventObserver { errorMessage ->
                activity?.showToast(errorMessage)
            })
            // Runs when the view model reports that the number was sent.
            phoneNumberSentState.observe(viewLifecycleOwner, EventObserver {
                // The number captured at submit time; the field is read only if none was recorded.
                val newPhoneNumber = submittedPhoneNumber ?: getBinding().inputField.text.toString()
                // The listening screen must register for the key "editPhoneNumber" and read the
                // number from "changedPhoneNumber".
                setFragmentResult(
                    "editPhoneNumber", bundleOf(
                        "changedPhoneNumber" to newPhoneNumber
                    )
                )
                // The result is set before navigating up, so it is waiting when the previous
                // screen becomes active.
                findNavController().navigateUp()
            })
        }
    }

}
