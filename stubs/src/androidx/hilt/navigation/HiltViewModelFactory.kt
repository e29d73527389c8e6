// Stand-in for androidx.hilt:hilt-navigation's HiltViewModelFactory (the one version served, 1.2.0,
// wants navigation 2.5.1, which is not served, and Hilt 2.49): Hilt's view-model factory for a
// navigation back-stack entry, over hilt-android 2.42. Callers use both HiltViewModelFactory(...)
// and HiltViewModelFactory.create(...).
package androidx.hilt.navigation

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory as HiltInternalFactory

object HiltViewModelFactory {

    @JvmStatic
    fun create(activity: Activity, navBackStackEntry: NavBackStackEntry): ViewModelProvider.Factory =
        HiltInternalFactory.createInternal(
            activity,
            navBackStackEntry,
            navBackStackEntry.arguments,
            navBackStackEntry.defaultViewModelProviderFactory
        )

    operator fun invoke(activity: Activity, navBackStackEntry: NavBackStackEntry) = create(activity, navBackStackEntry)
}
