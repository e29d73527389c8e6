package com.cyvatro.rabex.ui.nav.trade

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

/** The actions the trade screens navigate by, followed through the app's main graph. */
@RunWith(RobolectricTestRunner::class)
class OtcTradeNavigationTest {

    @Navigator.Name("fragment")
    class FragmentStandIn : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?,
                              navigatorExtras: Navigator.Extras?) = destination
        override fun popBackStack() = true
    }

    @Test
    fun eachCheckingAndResultScreenIsReachedFromTheTradeTabAndLeadsBackToIt() {
        val nav = NavController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(FragmentStandIn())
            navigatorProvider.addNavigator("dialog", FragmentStandIn())
            setGraph(R.xml.main_nav_graph)
        }
        nav.navigate(R.id.otc_trade_nav)
        val tab = nav.currentDestination!!.id
        assertEquals(R.id.tradeTabContainerFragment, tab)
        listOf(
            R.id.action_tradeTabContainerFragment_to_tradeBuyCheckingFragment to R.id.action_tradeBuyCheckingFragment_to_tradeVerifyBuyingFragment,
            R.id.action_tradeTabContainerFragment_to_tradeSellCheckingFragment to R.id.action_tradeSellCheckingFragment_to_tradeVerifySellingFragment,
            R.id.action_tradeTabContainerFragment_to_tradeExchangeCheckingFragment to R.id.action_tradeExchangeCheckingFragment_to_tradeVerifyExchangingFragment
        ).forEach { (toChecking, toResult) ->
            nav.navigate(toChecking)
            nav.navigate(toResult)
            nav.navigate(R.id.action_global_tradeTabContainerFragment)
            assertEquals(tab, nav.currentDestination!!.id)
            nav.getBackStackEntry(R.id.otc_trade_nav)
        }
        nav.navigate(R.id.action_tradeTabContainerFragment_to_exchange_history_nav2)
        assertEquals(R.id.exchangeHistoryContainerFragment, nav.currentDestination!!.id)
    }
}
