/*
 * Shows the user's tier catalogue and summary from the profile view model, which is shared through
 * the profile_nav back stack entry. The current tier is bound once during inflation. onViewCreated
 * then requests the catalogue and the tier sum and collects two state flows, each rebinding its
 * part of the layout. The back button navigates up, and tapping the description opens a fixed
 * external page.
 */
package com.cyvatro.rabex.ui.nav.profile.userlevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.common.setOnSafeClick
import app.databinding.UserLevelsBinding
import app.applyWhiteStatusBarWithContext
import app.openUrl

import base.BaseFragment

import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.nav.profile.ProfileHomeViewModel

import kotlinx.coroutines.launch

class ProfileTierCatalogueFragment : BaseFragment() {
    private var _binding: UserLevelsBinding? = null
    private val binding get() = _binding!!

    // The view model is shared across the profile navigation graph
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.profile_nav)
    }
    /**
     * Owner and factory both use the graph entry, so the instance lives while profile_nav stays on
     * the back stack.
     */
    private val viewModel by viewModels<ProfileHomeViewModel>(
        ownerProducer = { backStackEntry }
    ) { HiltViewModelFactory.create(requireActivity(), backStackEntry) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.applyWhiteStatusBarWithContext()
        _binding = UserLevelsBinding.inflate(inflater, container, false)
        binding.apply {
            setLevel(viewModel.getCurrentTier())
        }
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // Both loads are requested here; their results arrive only through the flows collected
        // below.
        viewModel.getTierCatalogue()
        viewModel.getUserTierSum()

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getTierState().collect { t ->
                if (t.tiers.isEmpty() == false) {
                    binding.setTierStatus(t)
                    val ammPercentage = viewModel.findAmmPercentage(t.tiers)
                    binding.tierDescription.text =
                        HtmlCompat.fromHtml(
                            getString(R.string.tier_description,ammPercentage) +
                                    "<font color=white><font color=\"#3278FA\">مشاهده لیست رمزارزها</font>).</font>", 0
                        )
                }


            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getTierSumState().collect { t ->
                    binding.setSummary(t)
            }
        }

        binding.toolbar.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.tierDescription.setOnSafeClick {
            requireActivity().openUrl("https://exchange.example/fee")
        }

    }

}
