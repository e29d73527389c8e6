/*
 * Returns the ViewModelStore of the lazily resolved back stack entry, so view models live as long
 * as that entry.
 */
package com.cyvatro.rabex.ui.nav.profile

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class ViewModelStoreProvider(
        private val navBackStackEntry: Lazy<NavBackStackEntry>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore  {
        return navBackStackEntry.value.viewModelStore
    }

}
