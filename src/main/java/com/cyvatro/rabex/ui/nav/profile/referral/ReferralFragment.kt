/*
 * Shows the user's referral code, number of referrals and settled reward, and lets the user share
 * or copy either the code or a registration link. The code is read from UserPreferences once, at
 * inflate time. Level and reward start at 0 and are replaced whenever ReferralViewModel's LiveData
 * emits. The observers are tied to viewLifecycleOwner, so updates stop when the view and its
 * binding are destroyed.
 */
package com.cyvatro.rabex.ui.nav.profile.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cyvatro.rabex.R
import dagger.hilt.android.AndroidEntryPoint
import app.applyWhiteStatusBarWithContext
import app.copyToClipboard
import app.shareText
import app.showToast
import app.databinding.FragmentReferralBinding
import app.factory.UserPreferences
import com.cyvatro.rabex.data.model.ReferralCount
import com.cyvatro.rabex.data.model.UserReferralProfit
import referral.hilt.ReferralBaseFragment
import javax.inject.Inject

@AndroidEntryPoint
class ReferralFragment : ReferralBaseFragment() {
    private var _binding: FragmentReferralBinding? = null
    private val binding get() = _binding!!

    private val viewModel by viewModels<ReferralViewModel>()

    @Inject
    lateinit var appPreferences: UserPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        activity?.applyWhiteStatusBarWithContext()
        // Zero placeholders stay until the view model delivers its first values.
        _binding = FragmentReferralBinding.inflate(inflater, container, false).apply {
            code = appPreferences.getReferralCode()
            level = 0
            reward = 0.0
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.arrowIcon.setOnClickListener { onShareClicked(it) }
        binding.copyIcon.setOnClickListener { onCopyLinkClicked(it) }
        // The info icon copies the bare code, not the link.
        binding.infoIcon.setOnClickListener { onCopyCodeClicked(it) }

        binding.toolbar.backButton.setOnClickListener { onBackClicked(it) }

        viewModel.referralCount.observe(viewLifecycleOwner, ::onReferralCountChanged)
        viewModel.profit.observe(viewLifecycleOwner, ::onProfitChanged)
    }

    private fun onShareClicked(view: View) {
        // Shares the code text as it is shown on screen, not the registration link.
        activity?.shareText(
            getString(R.string.title_referral_share),
            binding.codeValue.text.toString()
        )
    }

    private fun onCopyLinkClicked(view: View) {
        // The link is a fixed registration address with the stored referral code appended.
        activity?.copyToClipboard("https://p.exchange.example/auth/register/" + appPreferences.getReferralCode())
        activity?.showToast(getString(R.string.message_referral_link_copy))
    }

    private fun onCopyCodeClicked(view: View) {
        activity?.copyToClipboard(binding.codeValue.text.toString())
        activity?.showToast(getString(R.string.message_referral_copy))
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }


    private fun onReferralCountChanged(data: ReferralCount) = binding.run {
        // The layout's level variable shows the referral count.
        level = data.count
    }

    private fun onProfitChanged(data: UserReferralProfit) = binding.run {
        // settledSum arrives as text and is parsed to a number, so "12.50" shows as 12.5; text
        // that doesn't parse shows as 0.0.
        reward = data.settledSum.toDoubleOrNull() ?: 0.0
    }

}
