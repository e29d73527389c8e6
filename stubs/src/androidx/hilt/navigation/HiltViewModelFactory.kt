// Stand-in for androidx.hilt:hilt-navigation's HiltViewModelFactory (the one version served, 1.2.0,
// wants navigation 2.5.1, which is not served, and Hilt 2.49): Hilt's view-model factory for a
// navigation back-stack entry, handed on to the app's own viewmodel.ActivityViewModelFactory.
// Callers use both HiltViewModelFactory(...) and HiltViewModelFactory.create(...).
package androidx.hilt.navigation

import android.app.Activity
import androidx.navigation.NavBackStackEntry
import viewmodel.ActivityViewModelFactory

object HiltViewModelFactory {

    @JvmStatic
    fun create(activity: Activity, navBackStackEntry: NavBackStackEntry) =
        ActivityViewModelFactory.create(activity, navBackStackEntry)

    operator fun invoke(activity: Activity, navBackStackEntry: NavBackStackEntry) = create(activity, navBackStackEntry)
}
