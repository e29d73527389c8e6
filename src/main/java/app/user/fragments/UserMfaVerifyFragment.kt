/*
 * Serves as the base class for verification screens that share one view model with the other
 * screens of the profile user navigation graph. onViewCreated watches two streams through
 * EventObserver. Each mfaDirectionResult calls the subclass's navigateNext, and each errorMessage
 * is shown as a toast. Both observers are tied to the view's lifecycle, so they stop when the view
 * is destroyed.
 */
package app.user.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import app.applyWalletStatusBar
import app.auth.inject.LoginMethod
import app.showToast
import app.ui.lists.EventObserver
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.nav.profile.user.UserCommunicationViewModel

internal abstract class UserMfaVerifyFragment : Fragment() {

    /**
     * This is lazy because findNavController only works once the fragment is in a navigation host.
     * If profile_user_nav is not on the back stack, getBackStackEntry throws.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.profile_user_nav)
    }

    // Scoped to the profile user navigation graph so its screens share one instance
    val viewModel by createViewModelLazy(UserCommunicationViewModel::class, { backStackEntry.viewModelStore }, factoryProducer = {
        HiltViewModelFactory(requireActivity(), backStackEntry)
    })


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.applyWalletStatusBar()
        // Observing from onViewCreated with viewLifecycleOwner means a recreated view registers
        // fresh observers, with no duplicates left from an earlier view.
        viewModel.mfaDirectionResult.observe(
            viewLifecycleOwner, EventObserver<LoginMethod> {
                // The LoginMethod payload is ignored here, and each subclass picks its own
                // destination.
                navigateNext()
            }
        )
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver<String> { showMessage(it) })
    }
    /**
     * Runs once for every mfaDirectionResult that EventObserver passes through. Implementations
     * navigate with their own Directions class.
     */
    abstract fun navigateNext()
    private fun showMessage(message: String){
        // If the fragment has no activity when an error arrives, the message is dropped without
        // showing anything.
        activity?.let {
            showToast(
                it, message
            )
        }
    }
}
