/*
 * Shows a guide screen for the second KYC level, fed by the KYC view model it shares with the rest
 * of the graph. Each emission of the address state is bound into the layout and rebuilds the guide
 * list from its selfie rejection reasons. Back pops the navigation stack and submit moves on to
 * the picture screen.
 */
package com.cyvatro.rabex.ui.nav.profile.kyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cyvatro.rabex.R
import app.databinding.CompleteLevelTwoGuideBinding
import kotlinx.coroutines.launch
import app.kyc.ui.RejectionReasonAdapter

class CompleteLevelTwoGuideFragment : Fragment() {
    private var _binding: CompleteLevelTwoGuideBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: CompleteLevelTwoGuideBinding get() = _binding!!

    // Shared with the other screens of the KYC navigation graph
    private val viewModel: ProfileKycViewModel by hiltNavGraphViewModels(R.id.profile_kyc_nav)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CompleteLevelTwoGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerInclude.backButton.setOnClickListener { onBackClick() }
        binding.submitInclude.submitButton.setOnClickListener { onNextClick() }
        // Collecting on the view lifecycle scope stops before onDestroyView clears _binding, so
        // the collector never reads a null binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addressStateFlow
                .collect { profileKycInfo ->
                    binding.viewModel = profileKycInfo
                    // A fresh adapter per emission makes the list show the latest reasons without
                    // diffing the old ones.
                    val reasonAdapter = RejectionReasonAdapter(profileKycInfo.selfieReasons) { }
                    binding.guideList.adapter = reasonAdapter
                }
        }
    }

    private fun onBackClick() {
        findNavController().navigateUp()
    }

    private fun onNextClick() {
        findNavController().navigate(R.id.action_completeLevelTwoGuideFragment_to_completeLevelTwoPicFragment)
    }
}
