package viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * Hilt's view-model factory for a navigation back stack entry, so that view models scoped to a
 * navigation graph get their dependencies and the entry's arguments.
 */
object ActivityViewModelFactory {

    @JvmStatic
    fun create(activity: Activity, navBackStackEntry: NavBackStackEntry): ViewModelProvider.Factory =
        HiltViewModelFactory.createInternal(
            activity,
            navBackStackEntry,
            navBackStackEntry.arguments,
            navBackStackEntry.defaultViewModelProviderFactory
        )

    fun getInstance(activity: Activity, navBackStackEntry: NavBackStackEntry) = create(activity, navBackStackEntry)

    operator fun invoke(activity: Activity, navBackStackEntry: NavBackStackEntry) = create(activity, navBackStackEntry)
}
