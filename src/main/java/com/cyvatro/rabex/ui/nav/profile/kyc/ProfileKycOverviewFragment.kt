/*
 * Presents the KYC overview: it asks the shared view model to refresh the verification status and
 * binds every emitted status into the layout. Three level cards toggle detail panels, which grow
 * or shrink with an animated bounds change. The start button opens the KYC start flow. The
 * continue path reads the current status snapshot and routes to either the submitted screen or the
 * resume screen. Panels start at zero height, and each card's open state lives in a binding
 * variable.
 */
package com.cyvatro.rabex.ui.nav.profile.kyc

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.applyWhiteStatusBarWithContext
import com.cyvatro.rabex.R
import app.databinding.ProfileKycBinding
import app.factory.UserPreferences
import app.factory.VerificationStatus
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.kyc.ui.ProfileKycDirections
import app.kyc.ui.ProfileKycOverviewFragmentBase

class ProfileKycOverviewFragment : ProfileKycOverviewFragmentBase() {
    private var _binding: ProfileKycBinding? = null
    private val binding: ProfileKycBinding get() = _binding!!

    @Inject
    lateinit var tracker: UserPreferences

    // Shared with the other screens of the KYC navigation graph
    private val viewModel: ProfileKycViewModel by hiltNavGraphViewModels(R.id.profile_kyc_nav)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProfileKycBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.applyWhiteStatusBarWithContext()
        // Back from a level's form, the overview shows the status the server now holds.
        viewModel.updateKycStatus()
        // Collected on the view lifecycle scope, so binding updates stop once the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.kycStatusStateFlow
                .collect { kycInfo ->
                    binding.kycInfo = kycInfo
                }
        }
        binding.toolbar.backButton.setOnClickListener { onBackClick() }

        // Panel Initialization
        binding.level0ExpandablePanel.layoutParams.height = 0
        // Written before the first layout pass, so all three panels start collapsed without an
        // explicit requestLayout.
        binding.level1ExpandablePanel.layoutParams.height = 0
        binding.level2ExpandablePanel.layoutParams.height = 0

        binding.submitButton.setOnClickListener { onStartKycClick() }
        // The cancel button leads to onContinueClick, which picks between the submitted and resume
        // screens.
        binding.cancelButton.setOnClickListener { onContinueClick() }
        binding.levelOneCard.setOnClickListener { onLevel0ToggleClick() }
        binding.levelTwoCard.setOnClickListener { onLevel1ToggleClick() }
        binding.levelThreeCard.setOnClickListener { onLevel2ToggleClick() }
    }

    private fun onBackClick() {
        findNavController().navigateUp()
    }

    private fun onStartKycClick() {
        findNavController().navigate(ProfileKycDirections.toStartKyc())
    }

    private fun onContinueClick() {
        // Reads the latest value synchronously, so the route follows whatever status was last
        // emitted, which may predate the refresh started in onViewCreated.
        val overviewInfo = viewModel.kycStatusStateFlow.value
        // Resume only when both statuses are set and neither is submitted nor rejected
        when {
            // For example, a level-two status outside SUBMITTED, REJECTED and UNSPECIFIED with an
            // address status of SUBMITTED falls through to the third branch and still opens the
            // submitted screen.
            overviewInfo.kycLevelTwoStatus == VerificationStatus.SUBMITTED || overviewInfo.kycLevelTwoStatus == VerificationStatus.REJECTED -> {
                findNavController().navigate(ProfileKycDirections.toSubmittedKyc())
            }
            overviewInfo.kycLevelTwoStatus == VerificationStatus.UNSPECIFIED -> {
                findNavController().navigate(ProfileKycDirections.toSubmittedKyc())
            }
            overviewInfo.kycAddressStatus == VerificationStatus.REJECTED || overviewInfo.kycAddressStatus == VerificationStatus.SUBMITTED -> {
                findNavController().navigate(ProfileKycDirections.toSubmittedKyc())
            }
            overviewInfo.kycAddressStatus == VerificationStatus.UNSPECIFIED -> {
                findNavController().navigate(ProfileKycDirections.toSubmittedKyc())
            }
            else -> {
                findNavController().navigate(ProfileKycDirections.toKycResume())
            }
        }
    }

    private fun onLevel0ToggleClick() {
        // levelOneApproved serves as this panel's open flag; null counts as closed, so the first
        // tap expands.
        if (binding.levelOneApproved == true) {
            collapsePanel(binding.level0ExpandablePanel)
            binding.levelOneApproved = false
        } else {
            // The open height comes from levelOneLayout's layout params, so the panel takes
            // whatever height that view declares.
            expandPanel(binding.level0ExpandablePanel, binding.levelOneLayout.layoutParams.height)
            binding.levelOneApproved = true
        }
    }

    /**
     * Same toggle as level 0, pairing levelTwoApproved with level1ExpandablePanel.
     */
    private fun onLevel1ToggleClick() {
        if (binding.levelTwoApproved == true) {
            collapsePanel(binding.level1ExpandablePanel)
            binding.levelTwoApproved = false
        } else {
            expandPanel(binding.level1ExpandablePanel, binding.levelTwoLayout.layoutParams.height)
            binding.levelTwoApproved = true
        }
    }

    /**
     * Same toggle again, pairing levelThreeApproved with level2ExpandablePanel.
     */
    private fun onLevel2ToggleClick() {
        if (binding.levelThreeApproved == true) {
            collapsePanel(binding.level2ExpandablePanel)
            binding.levelThreeApproved = false
        } else {
            expandPanel(binding.level2ExpandablePanel, binding.levelThreeLayout.layoutParams.height)
            binding.levelThreeApproved = true
        }
    }

    private fun collapsePanel(expandablePanel: ViewGroup) {
        // beginDelayedTransition must run before the height change so ChangeBounds captures the
        // old bounds and animates to the new ones on the next frame.
        val transition2 = TransitionSet().addTransition(ChangeBounds())
        TransitionManager.beginDelayedTransition(expandablePanel, transition2)
        val params = expandablePanel.layoutParams
        params.height = 0
        // Reassigning layoutParams requests a new layout; mutating params alone would not trigger
        // one.
        expandablePanel.layoutParams = params
    }

    /**
     * Mirrors collapsePanel with a caller-supplied target; a negative layout constant such as
     * WRAP_CONTENT is applied as given.
     */
    private fun expandPanel(expandablePanel: ViewGroup, height: Int) {
        val transition2 = TransitionSet().addTransition(ChangeBounds())
        TransitionManager.beginDelayedTransition(expandablePanel, transition2)
        val params = expandablePanel.layoutParams
        params.height = height
        expandablePanel.layoutParams = params
    }
}
