/*
 * Hosts the main screen: a bottom navigation bar driving a NavController, plus payment-result deep
 * links, session logout and reopen events, and a PIN lock after long backgrounding. onCreate wires
 * the nav host, the bar and the view model streams, and the companion's onNavItemSelected routes
 * each tab tap, ignoring taps on the tab already showing. The public open methods put arguments in
 * the shared navArgs bundle and then select a tab, so the selection handler consumes and clears
 * them. onPause stamps a time that onResume checks to lock the menu and back button, and a
 * REOPEN_APP event unlocks them. Province and city lists are read from bundled JSON assets
 * whenever none are cached in preferences.
 */
package com.cyvatro.rabex.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.api.UnleashFeatureManager
import app.showToast
import base.BaseActivity
import base.GeoErrorDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.City
import com.cyvatro.rabex.data.model.Province
import com.cyvatro.rabex.data.model.p2p.Market
import com.cyvatro.rabex.ui.home.HomeActivity
import com.cyvatro.rabex.ui.model.UserAccessError
import com.cyvatro.rabex.ui.nav.market.market_page.MarketsPageFragment
import com.cyvatro.rabex.ui.nav.p2p.P2pTradeFragment
import com.cyvatro.rabex.ui.nav.profile.ProfileHomeFragment
import com.cyvatro.rabex.ui.nav.trade.TradeTabContainerFragment
import com.cyvatro.rabex.ui.nav.wallet.WalletHomeFragment
import app.common.NetworkUtils
import app.common.SessionEvent
import app.common.ToastHelper
import app.common.ToastType
import app.common.hideKeyboard
import app.databinding.HomeScreenBinding
import app.factory.UserPreferences
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Acts as its own destination listener, so every navigation change hides the soft keyboard; the
 * registration is undone in onDestroy.
 */
class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {
    lateinit var navController: NavController
    lateinit var binding: HomeScreenBinding
    lateinit var appPreferences: UserPreferences
    lateinit var deviceInfo: UnleashFeatureManager
    lateinit var toast: ToastHelper
    /**
     * One-shot flag: openProfile sets it, and the profile tab handler reads it to pick the KYC
     * deep link, then resets it.
     */
    private var kycPending = false
    private val viewModel: MainViewModel by viewModels()
    /**
     * Shared between the open methods and the OTC and P2P tab handlers; the handlers pass it to
     * navigate and then clear it, but return before clearing if that tab is already showing, so
     * values can linger until the next OTC or P2P navigation.
     */
    private val navArgs = Bundle()
    /**
     * Zero means the activity has not been paused yet, so the first onResume never asks for the
     * PIN.
     */
    private var pausedAtMillis: Long = 0L
    /**
     * While true, onBackPressed drops the press; onResume sets it on timeout and the REOPEN_APP
     * event clears it.
     */
    private var locked = false

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        appPreferences.saveUserToken(null)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.fragment_container_main
        )
                as NavHostFragment
        // Must be assigned before handlePaymentResult and the tab handler run, as both navigate
        // through it.
        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(this)
        binding.bottomNav.setupWithNavController(navController)
        // Handles a payment deep link carried by the launching intent; later intents arrive
        // through onNewIntent.
        handlePaymentResult(intent)
        loadLocationData()
        disableNavItemLongClick(binding.bottomNav)
        // Replaces the item listener set up by setupWithNavController, so taps follow the custom
        // routing below while the highlighted item still follows destination changes.
        binding.bottomNav.setOnItemSelectedListener { menuItem ->
            onNavItemSelected(navHostFragment, this, menuItem)
        }

        // Geo errors open a dialog and every other access error shows a toast; see
        // showAccessError.
        viewModel.errorConnection.observe(this) { error ->
            showAccessError(
                this, error
            )
        }
        lifecycleScope.launch {
            // Only LOGOUT events pass; the session is cleared before HomeActivity starts, and
            // finish removes this screen from the task.
            viewModel.logoutState.filter { it == SessionEvent.LOGOUT }.collectLatest {
                appPreferences.clearSession()
                startActivity(
                    Intent(
                        this@MainActivity,
                        HomeActivity::class.java
                    )
                )
                finish()
            }
        }


        lifecycleScope.launch {
            // Undoes the PIN lock: re-enables the menu items and lets back presses through again.
            viewModel.reOpenAppState.filter { it == SessionEvent.REOPEN_APP }.collectLatest {
                applyMenuEnabled(this@MainActivity, true)
                setLocked(this@MainActivity, false)
                // Assigning the current id again runs the item-selected handler for the tab
                // already chosen.
                binding.bottomNav.selectedItemId = binding.bottomNav.selectedItemId
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        navController.removeOnDestinationChangedListener(this)
    }

    override fun onBackPressed() {
        // Swallowing back while locked stops the user from leaving the PIN screen shown by
        // onResume.
        if (!locked) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handlePaymentResult(it) }
    }

    override fun onPause() {
        super.onPause()

        // Save the time app goes to background
        pausedAtMillis = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        // Check if user is using VPN
        if (NetworkUtils.isVpnConnected(this)) {
            toast.showToast(
                ToastType.ERROR, getString(R.string.vpn_warning)
            )
        }
        if (appPreferences.hasPin()) {
            val currentTimeMillis = System.currentTimeMillis()
            if (pausedAtMillis > 0) {
                // Integer division truncates: paused at 1,000,000 ms and resumed at 1,700,000 ms
                // gives 700 s, which locks; exactly 600 s does not.
                val elapsedSeconds = (currentTimeMillis - pausedAtMillis) / 1000
                // Ask for the PIN again after ten minutes in background
                if (elapsedSeconds > 600L) {
                    // Prevent back button to go back
                    navController.navigate(R.id.action_main_activity_to_pinCodeFragment)
                    // Disabling the tabs and setting locked together leave the PIN screen as the
                    // only way on.
                    setBottomMenuEnabled(false)
                    locked = true
                }
            }
        }
    }

    /**
     * A null market is stored as is; selecting the tab makes onNavItemSelected navigate with these
     * arguments.
     */
    fun openOtcTradeForMarket(market: Market?) {
        navArgs.putSerializable("MARKET_OBJECT", market)
        binding.bottomNav.selectedItemId = R.id.otc_trade_nav
    }

    fun openP2pTradeForMarket(market: Market?, buyOrSell: Int) {
        navArgs.putSerializable("MARKET_OBJECT", market)
        // Passed through untouched; the P2P screen decides what the integer means.
        navArgs.putInt("BUY_OR_SELL_POSITION", buyOrSell)
        binding.bottomNav.selectedItemId = R.id.p2p_trade_nav
    }

    fun openProfile() {
        // Set before selecting the tab so the handler sees it and opens the KYC variant.
        kycPending = true
        binding.bottomNav.selectedItemId = R.id.profile_nav
    }

    /**
     * Toggles the five tab items one by one; the PIN lock and the REOPEN_APP event use it.
     */
    fun setBottomMenuEnabled(isEnabled: Boolean) {
        binding.bottomNav.menu.findItem(R.id.wallet_nav).setEnabled(isEnabled)
        binding.bottomNav.menu.findItem(R.id.otc_trade_nav).setEnabled(isEnabled)
        binding.bottomNav.menu.findItem(R.id.p2p_trade_nav).setEnabled(isEnabled)
        binding.bottomNav.menu.findItem(R.id.market_nav).setEnabled(isEnabled)
        binding.bottomNav.menu.findItem(R.id.profile_nav).setEnabled(isEnabled)
    }

    private fun disableNavItemLongClick(bottomNav: BottomNavigationView) {
        for (i in 0 until bottomNav.menu.size()) {
            // Looks up each item's view by its menu item id; a missing view is skipped.
            val menuItemView = bottomNav.findViewById<View?>(bottomNav.menu.getItem(i).itemId)
            // Returning true consumes the long press, so nothing else reacts to it.
            menuItemView?.setOnLongClickListener { true }
        }
    }

    override fun onDestinationChanged(
        controller: NavController, destination: NavDestination,
        arguments: Bundle?
    ) {
        currentFocus?.let { hideKeyboard(it) }
    }

    private fun handlePaymentResult(intent: Intent) {
        val data = intent.data
        // A missing status defaults to "false", so an ACTION_VIEW intent without data still routes
        // to the failed screen.
        val resultAvailableAsString = data?.getQueryParameter("status") ?: "false"
        // Strict parsing takes only "true" or "false"; a value such as "TRUE" or "yes" gives null
        // and no navigation happens.
        val resultAvailable = resultAvailableAsString.toBooleanStrictOrNull()

        // Values are re-encoded because they are spliced into a new URI; absent ones become empty
        // strings.
        val product = Uri.encode(data?.getQueryParameter("invoice-number") ?: "")
        val qty = Uri.encode(data?.getQueryParameter("quantity") ?: "")
        val message = Uri.encode(data?.getQueryParameter("message") ?: "")
        if (intent.action == Intent.ACTION_VIEW) {
            // Parse the data from the URI
            if (resultAvailable != null) {
                val navUri = if (resultAvailable) {
                    "myapp://success?invoice-number=$product&qty=$qty&message=$message".toUri()
                } else {
                    "myapp://failed?invoice-number=$product&qty=$qty&message=$message".toUri()
                }
                // The success or failed URI must match a deep link in the navigation graph for
                // this to resolve.
                navController.navigate(NavDeepLinkRequest.Builder.fromUri(navUri).build())
            }
        }
    }

    private fun loadLocationData() {
        try {
            val provinces = appPreferences.getProvinceList()
            // Parsing runs only when no cached list exists, so the asset files are read at most
            // until the first save.
            if (provinces.isNullOrEmpty()) {
                val provinceInputStream = this.assets.open("config/provinces.json")
                val provinceJson = BufferedReader(InputStreamReader(provinceInputStream))
                // The anonymous subclass keeps the generic List type, which Gson needs to build
                // typed elements.
                val provinceObject = object : TypeToken<List<Province>?>() {}

                val allProvinces =
                    provinceJson.use { Gson().fromJson<List<Province>>(it, provinceObject.type) }

                val citiesInputStream = this.assets.open("config/cities.json")
                val citiesJson = BufferedReader(InputStreamReader(citiesInputStream))
                val citiesObject = object : TypeToken<List<City>?>() {}

                val allCities =
                    citiesJson.use { Gson().fromJson<List<City>>(it, citiesObject.type) }


                // Nested scan, provinces times cities: each province gets every city whose
                // provinceID equals its id, and a province with no match gets an empty list.
                for (province in allProvinces) {
                    val specificCities: MutableList<City> = emptyList<City>().toMutableList()
                    for (city in allCities) {
                        if (city.provinceID == province.id) {
                            specificCities.add(city)
                        }
                    }
                    province.cityList = specificCities
                }
                appPreferences.saveProvinceList(allProvinces)
            }
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * Helpers take the activity explicitly because the companion has no instance of its own.
     */
    companion object {
        private fun applyMenuEnabled(activity: MainActivity, b: Boolean) {
            activity.setBottomMenuEnabled(b)
        }

        private fun setLocked(activity: MainActivity, l: Boolean) {
            activity.locked = l
        }

        private fun onNavItemSelected(
            navHostFragment: NavHostFragment,
            activity: MainActivity,
            item: MenuItem
        ): Boolean {
            // Treats the first child of the nav host as the screen showing, so the host must hold
            // at least one fragment.
            val fragmentInStack = navHostFragment.childFragmentManager.fragments[0]

            // Get the class of the fragment ClassName
            val fragmentClassName =
                fragmentInStack::class.simpleName

            when (item.itemId) {
                R.id.wallet_nav -> {
                    if (fragmentClassName == WalletHomeFragment::class.java.simpleName)
                        return true
                    // Pops back to the wallet destination, keeping it, and single-top prevents a
                    // second copy on the stack.
                    val navOptions = NavOptions.Builder().setPopUpTo(
                        R.id.wallet_nav,
                        false
                    ).setLaunchSingleTop(true).build()
                    activity.navController.navigate(
                        "myapp://wallet".toUri(),
                        navOptions
                    )

                    return true
                }

                R.id.otc_trade_nav -> {
                    if (fragmentClassName == TradeTabContainerFragment::class.java.simpleName)
                        return true
                    activity.navController.navigate(
                        R.id.otc_trade_nav, activity.navArgs
                    )
                    // Clearing right after navigate makes stored arguments apply to one navigation
                    // only.
                    activity.navArgs.clear()
                    return true
                }

                R.id.p2p_trade_nav -> {
                    if (fragmentClassName == P2pTradeFragment::class.java.simpleName)
                        return true
                    activity.navController.navigate(
                        R.id.p2p_trade_nav, activity.navArgs
                    )
                    activity.navArgs.clear()
                    return true
                }

                R.id.market_nav -> {
                    if (fragmentClassName == MarketsPageFragment::class.java.simpleName)
                        return true
                    val navOptions = NavOptions.Builder().setPopUpTo(
                        R.id.market_nav, false
                    ).setLaunchSingleTop(true).build()
                    activity.navController.navigate(
                        "myapp://markets_deep".toUri(),
                        navOptions
                    )
                    return true
                }

                R.id.profile_nav -> {
                    if (fragmentClassName == ProfileHomeFragment::class.java.simpleName)
                        return true
                    // Profile uses single-top only with no pop, so earlier screens stay on the
                    // back stack.
                    val navOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
                    if (activity.kycPending) {
                        activity.navController.navigate(
                            "myapp://profile_kyc_deep".toUri(),
                            navOptions
                        )
                        activity.kycPending = false
                    } else {
                        activity.navController.navigate(
                            "myapp://profile_deep".toUri(),
                            navOptions
                        )
                    }
                    return true
                }

                else -> {
                    // Returning false leaves an unknown item unselected in the bar.
                    return false
                }
            }
        }

        private fun showAccessError(activity: MainActivity, error: UserAccessError) {
            if (error is UserAccessError.UserGeoError) {
                // The tag names the dialog within the fragment manager.
                GeoErrorDialog().show(
                    activity.supportFragmentManager,
                    "geoErrorDialog"
                )
            } else {
                activity.showToast(error.message)
            }
        }
    }
}
