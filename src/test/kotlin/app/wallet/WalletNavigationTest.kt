package app.wallet

import android.os.Bundle
import androidx.core.net.toUri
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.common.navigateToHistory
import app.common.navigateToWallet
import app.model.transaction.WalletPickAssetFragmentArgs
import app.model.transaction.WalletPickAssetFragmentDirections
import app.model.transaction.WalletVerifyEmailFragmentArgs
import app.wallet.withdraw.CryptoWithdrawOverviewFragmentDirections
import app.wallet.withdraw.WalletCryptoWithdrawFragmentArgs
import app.wallet.withdraw.WalletCryptoWithdrawSuccessFragmentArgs
import com.cyvatro.rabex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Follows the wallet screens' own Directions and deep links through the app's graphs; no fragment is created. */
@RunWith(RobolectricTestRunner::class)
class WalletNavigationTest {

    open class StandIn : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?,
                              navigatorExtras: Navigator.Extras?) = destination
        override fun popBackStack() = true
    }

    @Navigator.Name("fragment")
    class Fragments : StandIn()

    @Navigator.Name("dialog")
    class Dialogs : StandIn()

    private fun controller() = NavController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(Fragments())
        navigatorProvider.addNavigator(Dialogs())
        setGraph(R.xml.main_nav_graph)
        navigate(R.id.wallet_nav)
    }

    private fun NavController.args(): Bundle = currentBackStackEntry!!.arguments!!

    @Test
    fun cryptoWithdrawGoesFromThePickedAssetThroughMfaToSuccess() {
        val nav = controller()
        nav.navigate(R.id.action_global_walletPickAssetFragment, Bundle().apply { putBoolean("is_deposit", false) })
        assertEquals(false, WalletPickAssetFragmentArgs.fromBundle(nav.args()).isDeposit)
        nav.navigate(WalletPickAssetFragmentDirections.actionWalletPickAssetFragment2ToWalletCryptoWithdrawNav(null, "BTC", "Bitcoin"))
        assertEquals(R.id.walletCryptoWithdrawFragment, nav.currentDestination!!.id)
        assertEquals("BTC", WalletCryptoWithdrawFragmentArgs.fromBundle(nav.args()).symbol)
        nav.navigate(R.id.action_walletCryptoWithdrawFragment_to_barcodeScannerFragment)
        nav.navigateUp()
        nav.navigate(R.id.action_walletCryptoWithdrawFragment_to_cryptoWithdrawOverviewFragment)
        nav.navigate(CryptoWithdrawOverviewFragmentDirections.toWalletVerifyEmail("service-1"))
        assertEquals("service-1", WalletVerifyEmailFragmentArgs.fromBundle(nav.args()).serviceId)
        nav.navigateUp()
        nav.navigate(CryptoWithdrawOverviewFragmentDirections.toWalletCryptoWithdrawSuccess("BTC", "INV-7", "0.5"))
        assertEquals("INV-7", WalletCryptoWithdrawSuccessFragmentArgs.fromBundle(nav.args()).invoice)
        nav.navigateToWallet()
        assertEquals(R.id.walletHomeFragment, nav.currentDestination!!.id)
    }

    @Test
    fun paymentResultAndHistoryLinksReachTheirScreens() {
        val nav = controller()
        nav.navigate(NavDeepLinkRequest.Builder.fromUri("myapp://failed?invoice-number=INV-3&qty=250&message=paid".toUri()).build())
        assertEquals(R.id.tomanDepositeFailFragment, nav.currentDestination!!.id)
        assertEquals("INV-3", nav.args().getString("invoice_number"))
        assertEquals("250", nav.args().getString("qty"))
        nav.navigateToHistory()
        assertEquals(R.id.invoiceContainerFragment, nav.currentDestination!!.id)
    }
}
