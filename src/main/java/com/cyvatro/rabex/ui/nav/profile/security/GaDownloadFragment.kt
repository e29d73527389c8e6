/*
 * Shows where to get the authenticator app before authenticator-based two-factor login is set up,
 * and passes the setup data on to the QR code screen. On creation it asks the nav-graph-scoped
 * security view model to activate the feature. It then observes that view model's user data and
 * keeps the latest value in a field. Tapping download sends that stored value as a navigation
 * argument, so the next screen sees only what had arrived by the time of the tap.
 */
package com.cyvatro.rabex.ui.nav.profile.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.UserGa
import app.databinding.FragmentGaDownloadBinding
import app.applyWhiteStatusBarWithContext
import app.openUrl
import profile.security.nav.DownloadGaDirections
import profile.security.nav.GaDownloadHiltFragment

class GaDownloadFragment : GaDownloadHiltFragment() {
    private var binding: FragmentGaDownloadBinding? = null
    /**
     * Throws when used before onCreateView or after onDestroyView, because binding is null at
     * those times.
     */
    private val getBinding get() = binding!!

    /**
     * Scoped to the profile_security_nav graph, so every fragment in that graph shares this one
     * instance.
     */
    private val viewModel: ProfileSecurityViewModel by hiltNavGraphViewModels(R.id.profile_security_nav)

    /**
     * Empty placeholder until the observer delivers data. Tapping download before then passes an
     * empty url and token.
     */
    private var userGa = UserGa("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so a view rebuilt on return from the back
        // stack does not trigger it again.
        viewModel.activateGaMfa()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.applyWhiteStatusBarWithContext()
        binding = FragmentGaDownloadBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed hierarchy is not kept alive while the
        // fragment waits on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.bottomLayout.setOnClickListener(::openPlayStoreLink)
        getBinding.topLayout.setOnClickListener(::openCafeBazaarLink)
        getBinding.downloadButton.setOnClickListener(::navigateToGenerateQrCode)
        getBinding.headerInclude.backButton.setOnClickListener(::navigateBack)

        // Tied to the view lifecycle, so updates stop after onDestroyView and resume when a new
        // view is created.
        viewModel.userGaLiveData.observe(viewLifecycleOwner, ::updateUserGa)
    }

    /**
     * Both store links go through the activity and do nothing if the fragment is detached.
     */
    private fun openPlayStoreLink(view: View) {
        activity?.openUrl(
            "https://play.google.com/store/apps/details?id=com.google.android.apps.authenticator2&hl=en&gl=US"
        )
    }

    private fun openCafeBazaarLink(view: View) {
        activity?.openUrl(
            "https://cafebazaar.ir/app/com.google.android.apps.authenticator2?l=en"
        )
    }

    private fun navigateToGenerateQrCode(view: View) {
        findNavController().navigate(DownloadGaDirections.actionToGenerateGaQrCode(userGa))
    }

    private fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    private fun updateUserGa(userGa: UserGa) {
        this.userGa = userGa
    }
}
