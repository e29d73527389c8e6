/*
 * Base class for the screens of the profile security graph, which share one
 * ProfileSecurityViewModel held by that graph's back stack entry. Once its view exists, each
 * screen subscribes to three event streams from the view model. It reacts to them by posting a
 * fragment result and then navigating: back one step after a verification, or to the overview
 * after a change. Error messages are shown as toasts.
 */
package profile.security.nav

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import app.applyWalletStatusBar
import app.showToast
import app.ui.lists.EventObserver
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.nav.profile.security.ProfileSecurityViewModel

abstract class ProfileSecurityFragment : Fragment() {
    /**
     * Lazy because the nav controller is only reachable once the fragment is attached.
     * getBackStackEntry throws if profile_security_nav is not on the back stack, so subclasses
     * must be shown inside that graph.
     */
    private val navEntry by lazy {
        findNavController().getBackStackEntry(R.id.profile_security_nav)
    }

    // Scoped to the profile security navigation graph, so all its screens share one instance.
    val viewModel by createViewModelLazy(
        ProfileSecurityViewModel::class,
        { navEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navEntry) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.applyWalletStatusBar()

        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view does not add a second set.
        viewModel.directionResultLiveData.observe(viewLifecycleOwner, EventObserver { onMfaVerified() })
        viewModel.smsResultLiveData.observe(viewLifecycleOwner, EventObserver { onMfaChanged() })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { showToast(it) })
    }

    fun onMfaChanged() {
        // The result is set before navigating, so the fragment manager already holds "is_changed"
        // when this screen is left.
        setFragmentResult("mfa_changed", bundleOf("is_changed" to true))
        findNavController().navigate(R.id.action_global_profileSecurityOverviewFragment)
    }

    private fun onMfaVerified() {
        // Setting the result before popping stores "was_verified" before this screen leaves the
        // back stack.
        setFragmentResult("verify_mfa", bundleOf("was_verified" to true))
        findNavController().popBackStack()
    }

    fun showToast(message: String) {
        activity?.showToast(message)
    }
}
