package app.auth.inject

import android.os.Bundle
import android.view.MenuInflater
import android.widget.PopupMenu
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.cyvatro.rabex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Follows the screens' own Directions through the app's graphs; the fragments themselves are not created. */
@RunWith(RobolectricTestRunner::class)
class AuthNavigationTest {

    @Navigator.Name("fragment")
    class FragmentStandIn : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?,
                              navigatorExtras: Navigator.Extras?) = destination
        override fun popBackStack() = true
    }

    private fun controller(graph: Int) = NavController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(FragmentStandIn())
        navigatorProvider.addNavigator("dialog", FragmentStandIn())
        setGraph(graph)
    }

    private fun NavController.args(): Bundle = currentBackStackEntry!!.arguments!!

    @Test
    fun signInRoutesToTheMfaStepWithItsArgument() {
        val nav = controller(R.xml.user_auth_nav_graph)
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        nav.navigate(LoginFragmentDirections.actionLoginFragmentToEmailAuthFragment("user@example.com"))
        assertEquals(R.id.emailAuthFragment, nav.currentDestination!!.id)
        assertEquals("user@example.com", EmailAuthFragmentArgs.fromBundle(nav.args()).userEmail)
    }

    @Test
    fun registrationHandsThePhoneToTheOtpStep() {
        val nav = controller(R.xml.user_auth_nav_graph)
        nav.navigate(R.id.action_loginFragment_to_registerFragment)
        nav.navigate(RegisterFragmentDirections.actionRegisterFragmentToVerifyPhoneNumberOtpFragment("09120000000"))
        assertEquals(R.id.verifyPhoneNumberOtpFragment, nav.currentDestination!!.id)
        assertEquals("09120000000", VerifyPhoneNumberOtpFragmentArgs.fromBundle(nav.args()).phoneNumber)
    }

    @Test
    fun forgotPasswordEndsBackOnASingleLogin() {
        val nav = controller(R.xml.user_auth_nav_graph)
        nav.navigate(R.id.action_loginFragment_to_forgetPasswordPhoneNumberFragment)
        nav.navigate(ForgetPasswordPhoneNumberFragmentDirections
            .actionForgetPasswordPhoneNumberFragmentToForgetPasswordOtpFragment("09120000000"))
        assertEquals("09120000000", ForgetPasswordOtpFragmentArgs.fromBundle(nav.args()).phoneNumber)
        nav.navigate(ForgetPasswordOtpFragmentDirections.actionForgetPasswordOtpFragmentToChangePasswordFragment())
        nav.navigate(R.id.action_changePasswordFragment_to_loginFragment)
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        // Back from the new login screen leaves the auth graph instead of returning to the reset steps.
        nav.popBackStack()
        assertEquals(null, nav.currentDestination)
    }

    @Test
    fun mainTabsAreTheNestedGraphsAndTheLockIsReachableFromEachTab() {
        val context = RuntimeEnvironment.getApplication()
        val menu = PopupMenu(context, FrameLayout(context)).menu
        MenuInflater(context).inflate(R.menu.main_bottom_nav_menu, menu)
        val nav = controller(R.xml.main_nav_graph)
        for (i in 0 until menu.size()) {
            assertTrue(nav.graph.findNode(menu.getItem(i).itemId) is NavGraph)
            nav.navigate(menu.getItem(i).itemId)
            nav.navigate(R.id.action_main_activity_to_pinCodeFragment)
            assertEquals(R.id.pinCodeFragment, nav.currentDestination!!.id)
        }
    }
}
