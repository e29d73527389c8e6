/*
 * Hosts the authentication navigation graph and hides the soft keyboard whenever the destination
 * changes. onCreate sets the content view, takes the NavController from the container's
 * NavHostFragment and registers the activity as its listener. onDestroy unregisters it, which
 * relies on onCreate having set navController.
 */
package com.cyvatro.rabex.ui.login

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.auth.inject.UserAuthActivityBase
import app.common.hideKeyboard
import app.databinding.FragmentContainerBinding
import com.cyvatro.rabex.R

class UserAuthActivity : UserAuthActivityBase(), NavController.OnDestinationChangedListener {

    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val homeBinding: FragmentContainerBinding = DataBindingUtil
            .setContentView(this, R.layout.activity_user_auth)
        val navHost =
            supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        navController = navHost.navController
        navController.addOnDestinationChangedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        navController.removeOnDestinationChangedListener(this)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Acts only when a view has focus, so moving to another destination does not leave the
        // keyboard open over the next screen.
        currentFocus?.let { hideKeyboard(it) }
    }

}
