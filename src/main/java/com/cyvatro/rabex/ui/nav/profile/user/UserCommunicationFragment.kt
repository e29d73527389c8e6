/*
 * Shows the user's contact details from a UserCommunicationViewModel scoped to the
 * profile_user_nav navigation graph, so fragments inside that graph, such as UserSetEmailFragment,
 * share one instance. The binding starts with an empty UserInfo, and the view model's userInfo
 * stream replaces it once it emits. Tapping the header text opens the set-email screen, and the
 * toolbar back button pops the back stack.
 */
package com.cyvatro.rabex.ui.nav.profile.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.UserInfo
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.UserCommunicationBinding
import app.applyWhiteStatusBarWithContext
import app.user.fragments.CommunicationFragmentBase
import app.user.fragments.UserCommunicationDirections as UserCommunicationFragmentDirections

@AndroidEntryPoint
class UserCommunicationFragment : CommunicationFragmentBase() {

    var _binding: UserCommunicationBinding? = null
    /**
     * Valid only while the view exists; after onDestroyView sets _binding to null, this getter
     * throws.
     */
    val binding get() = _binding!!
    /**
     * Scoped to the nav graph rather than to this fragment, so the instance and its data last as
     * long as profile_user_nav stays on the back stack.
     */
    private val viewModel: UserCommunicationViewModel by hiltNavGraphViewModels(R.id.profile_user_nav)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = UserCommunicationBinding.inflate(inflater, container, false)
        _binding = UserCommunicationBinding.inflate(inflater, container, false).apply {
            // Four empty strings give the layout a non-null user to bind before the first userInfo
            // value arrives.
            user = UserInfo("", "", "", "")
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.applyWhiteStatusBarWithContext()

        // Observed with viewLifecycleOwner so that updates stop once the view and its binding are
        // gone.
        viewModel.userInfo.observe(viewLifecycleOwner, ::onUserInfoChanged)
        binding.toolbar.backButton.setOnClickListener(::onBackClicked)

        binding.headerText.setOnClickListener(::onEditEmailClicked)
        binding.phoneText.setOnClickListener(::onEditPhoneClicked)
    }


    // region Observers

    private fun onUserInfoChanged(user: UserInfo) {
        binding.user = user
    }

    // endregion

    // region Listeners

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onEditEmailClicked(view: View) {
        // Uses the generated Directions class, so the destination and its arguments are checked at
        // compile time.
        findNavController().navigate(
            UserCommunicationFragmentDirections.toUserSetEmailFragment()
        )
    }

    private fun onEditPhoneClicked(view: View) {
        findNavController().navigate(
            UserCommunicationFragmentDirections.toUserSetEmailFragment()
        )
    }

    // endregion
}
