package com.cyvatro.rabex.ui.nav.market

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.cyvatro.rabex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The actions the market and P2P screens navigate by, followed through the app's main graph. */
@RunWith(RobolectricTestRunner::class)
class MarketsNavigationTest {

    @Navigator.Name("fragment")
    class FragmentStandIn : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?,
                              navigatorExtras: Navigator.Extras?) = destination
        override fun popBackStack() = true
    }

    @Test
    fun theMarketAndP2pTabsReachTheirDetailScreens() {
        val nav = NavController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(FragmentStandIn())
            navigatorProvider.addNavigator("dialog", FragmentStandIn())
            setGraph(R.xml.main_nav_graph)
        }
        assertEquals(R.id.marketsPageFragment, nav.currentDestination!!.id)
        nav.navigate(R.id.action_markets_fragment_to_market_detail_page_fragment)
        assertEquals(R.id.market_detail_page_fragment, nav.currentDestination!!.id)
        // The details, order book and trades tabs share the view model of this graph's entry.
        nav.getBackStackEntry(R.id.market_nav_xml)

        nav.navigate(R.id.p2p_trade_nav)
        assertEquals(R.id.p2pTradeFragment, nav.currentDestination!!.id)
        nav.navigate(R.id.action_p2p_trade_fragment_to_p2p_history_details_fragment)
        assertEquals(R.id.p2p_history_details_fragment, nav.currentDestination!!.id)
        nav.popBackStack()
        nav.navigate(R.id.action_p2p_trade_fragment_to_order_page)
        nav.navigate(R.id.action_order_page_to_p2p_history_details_fragment)
        assertEquals(R.id.p2p_history_details_fragment, nav.currentDestination!!.id)
        nav.getBackStackEntry(R.id.p2p_trade_nav)
        nav.popBackStack(R.id.p2pTradeFragment, false)

        // The forms' deposit links.
        nav.navigate(R.id.action_trade_p2pForm_to_wallet_toman_deposit_nav)
        nav.getBackStackEntry(R.id.wallet_toman_deposit_nav)
        nav.popBackStack(R.id.p2pTradeFragment, false)
        nav.navigate(R.id.action_trade_p2pFrom_to_wallet_crypto_deposit_nav)
        nav.getBackStackEntry(R.id.wallet_crypto_deposit_nav)
    }
}
