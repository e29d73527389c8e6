/*
 * Supplies the view model factory on demand from the host activity and the lazily resolved back
 * stack entry; both are read only when invoked, so the fragment must be attached then.
 */
package com.cyvatro.rabex.ui.nav.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import viewmodel.ActivityViewModelFactory

class ViewModelFactoryProvider(
        private val fragment: Fragment,
        private val navBackStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
            ActivityViewModelFactory.create(fragment.requireActivity(), navBackStackEntry.value)
}
