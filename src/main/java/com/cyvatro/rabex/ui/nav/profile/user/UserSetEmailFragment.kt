/*
 * Lets the user enter a new email address and submit it through the same graph-scoped
 * UserCommunicationViewModel that UserCommunicationFragment uses. The save button checks the text
 * with EmailValidation and shows a toast when the check fails; otherwise it calls changeEmail with
 * all whitespace removed. When the view model emits an mfaErrorResult event, the pair's first
 * element picks one of three verification destinations, and each receives the pair's second
 * element and the typed email. Error messages become toasts, and the loading stream drives the
 * binding's verified flag.
 */
package com.cyvatro.rabex.ui.nav.profile.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.cyvatro.rabex.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SetEmailBinding
import app.ui.lists.EventObserver
import app.applyWhiteStatusBarWithContext
import app.showToast
import app.auth.inject.LoginMethod
import app.user.fragments.EmailValidation
import app.user.fragments.SetEmailFragmentBase
import app.user.fragments.SetEmailFragmentDirections

@AndroidEntryPoint
class UserSetEmailFragment : SetEmailFragmentBase() {

    var _binding: SetEmailBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, when _binding is null.
     */
    val binding get() = _binding!!
    private val viewModel: UserCommunicationViewModel by hiltNavGraphViewModels(R.id.profile_user_nav)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Status bar styling is applied in onCreateView, so it runs again each time the view is
        // recreated.
        activity?.applyWhiteStatusBarWithContext()
        _binding = SetEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includeProgress.submitButton.setOnClickListener(::onSaveEmailClicked)

        viewModel.loading.observe(viewLifecycleOwner, ::onVerifiedChanged)
        binding.includeHeader.backButton.setOnClickListener(::onBackClicked)

        // Navigation happens only for BY_NUMBER, BY_EMAIL and BY_GOOGLE; any other login method
        // leaves the user on this screen.
        viewModel.mfaErrorResult.observe(viewLifecycleOwner, EventObserver {
            when (it.first) {
                LoginMethod.BY_NUMBER -> findNavController().navigate(
                    SetEmailFragmentDirections.toVerifyByNumber(
                        it.second,
                        binding.etEmail.text.toString()
                    )
                )

                LoginMethod.BY_EMAIL -> findNavController().navigate(
                    SetEmailFragmentDirections.toVerifyByEmail(
                        it.second,
                        binding.etEmail.text.toString()
                    )
                )

                LoginMethod.BY_GOOGLE -> findNavController().navigate(
                    SetEmailFragmentDirections.toVerifyByGoogle(
                        it.second,
                        binding.etEmail.text.toString()
                    )
                )

                else -> {}
            }

        })

        // Each error event carries text that is shown directly as a toast.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showToast(it)
        })
    }

    // region Observers

    private fun onVerifiedChanged(verified: Boolean?) {
        // The value comes from the view model's loading LiveData and may be null.
        binding.verified = verified
    }

    // endregion

    // region Listeners

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onSaveEmailClicked(view: View) {
        if (!EmailValidation.isValidEmail(binding.etEmail.text.toString())) {
            activity?.showToast(getString(R.string.email_error))
            return
        }
        // The \s pattern matches spaces, tabs and line breaks anywhere in the string, not only at
        // the ends.
        viewModel.changeEmail(binding.etEmail.text.toString().replace("""\s""".toRegex(), ""))
    }

    // endregion
}
