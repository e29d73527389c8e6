/*
 * Reads a verification code from a text field and sends it as MfaForm.gAuthCode to the
 * UserAuthViewModel shared across the auth graph. The button, the keyboard action and a
 * text-length listener all submit through submitCode, which rejects only empty input. When
 * mfaVerifiedState fires, the injected RetryCounter is reset and the main activity is restarted.
 * The binding lives only between onCreateView and onDestroyView, and the observers follow
 * viewLifecycleOwner.
 */
package com.cyvatro.rabex.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import app.openChatActivity
import app.restartMainActivity
import app.setOnEditorActionCallback
import app.showToastResource as showEmptyFieldError
import app.showToast
import app.auth.inject.GoogleAuthFragmentBase
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.MfaForm
import app.common.addTextLengthListener
import app.common.showKeyboard
import app.databinding.TextInputFormBinding
import app.ui.lists.EventObserver
import javax.inject.Inject
import app.auth.RetryCounter

class GoogleAuthFragment : GoogleAuthFragmentBase() {

    // The view model is shared across the auth navigation graph.
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.user_auth_nav_graph)
    }

    /**
     * Scoped to the graph's back-stack entry, so state set on earlier auth screens is visible
     * here; the lookup throws outside user_auth_nav_graph.
     */
    private val viewModel: UserAuthViewModel by createViewModelLazy(
        UserAuthViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )

    /**
     * Declared lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userSettingController: RetryCounter

    private var _binding: TextInputFormBinding? = null
    private val binding: TextInputFormBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before inflation so the window neither resizes nor pans when the keyboard opened in
        // onViewCreated appears.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )

        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_google_auth, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.messageView.setOnClickListener { onBackClicked(it) }
        binding.toolbar.submitButton.setOnClickListener { onSubmitClicked(it) }

        binding.googleInputVerifyAuth.setOnEditorActionCallback {
            submitCode()
        }

        // Lets a code be submitted without pressing the button; it shares the empty check in
        // submitCode with the other paths.
        binding.googleInputVerifyAuth.addTextLengthListener {
            submitCode()
        }
        binding.googleInputVerifyAuth.showKeyboard()

        viewModel.isLoadingState.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }

        viewModel.errorMessageState.observe(viewLifecycleOwner, EventObserver {
            activity?.showToast(it)
        })

        viewModel.mfaVerifiedState.observe(viewLifecycleOwner, EventObserver {
            // Reset happens before the restart, while this fragment's activity is still in place.
            userSettingController.reset()
            activity?.restartMainActivity()
        })
    }

    private fun submitCode() {
        val code = binding.googleInputVerifyAuth.text.toString()

        // Only empty input is rejected here; a non-empty code of any length goes to the view
        // model.
        if (code.isEmpty()) {
            activity?.showEmptyFieldError()
            return
        }

        // Only gAuthCode is given; any other MfaForm fields keep their default values.
        viewModel.verifyMfa(
            MfaForm(
                gAuthCode = code
            )
        )
    }

    private fun onSubmitClicked(view: View) {
        submitCode()
    }

    private fun onBackClicked(view: View) {
        activity?.openChatActivity()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        binding.setSubmitEnabled(isLoading)
    }
}
