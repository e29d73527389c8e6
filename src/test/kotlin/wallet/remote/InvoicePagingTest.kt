/*
 * Runs the app's network stack against the in-memory ExchangeServer on localhost: the HTTP client
 * with its interceptors, Retrofit and Moshi. It signs a user in through password login and SMS
 * verification, creates 60 BTC deposit invoices, and then collects the deposit paging flow into an
 * AsyncPagingDataDiffer. Repeatedly reading the last loaded item makes paging fetch further pages.
 * The test ends by checking that the loaded list holds 60 rows with 60 distinct invoice numbers,
 * so no page boundary dropped or repeated an invoice.
 */
package wallet.remote

import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.api.TokenApi
import app.api.UserApi
import app.api.WalletApi
import app.auth.AuthTokenManager
import app.di.NetworkModule
import app.factory.UserPreferences
import app.income.history.UserManagementRepository
import app.network.AuthInterceptor
import app.network.UserAccessErrorInterceptor
import com.cyvatro.rabex.data.model.CryptoDepositRequest
import com.cyvatro.rabex.data.model.InvoiceCryptoDepositResponse
import com.cyvatro.rabex.data.model.VerifyMfaRequest
import com.cyvatro.rabex.ui.model.LoginForm
import com.cyvatro.rabex.ui.model.Password
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.ExchangeServer

/** The crypto-deposit invoices, read page by page from the stand-in as the invoice list scrolls. */
@RunWith(RobolectricTestRunner::class)
class InvoicePagingTest {
    @Test
    fun everyInvoiceIsListedOnceAcrossPages() = runBlocking {
        val server = ExchangeServer()
        try {
            // The base URL of this run's port goes into a system property before any client is
            // built. The finally block clears it so later tests in the same JVM do not see it.
            System.setProperty("rabex.server", server.start())
            val context = RuntimeEnvironment.getApplication()
            val prefs = UserPreferences(context)
            val client = NetworkModule.provideHttpClient(AuthInterceptor().apply { userTokenController = prefs },
                NetworkModule.provideLoggingInterceptor(), UserAccessErrorInterceptor(CoroutineScope(Dispatchers.Unconfined)), context)
            val retrofit = NetworkModule.provideApiRetrofit(client, NetworkModule.provideMoshi())
            // A single AuthTokenManager is shared by the user and wallet sources, so the tokens
            // from the sign-in below serve the wallet calls.
            val tokens = AuthTokenManager(retrofit.create(TokenApi::class.java), prefs)
            val users = UserManagementRepository(retrofit.create(UserApi::class.java)).apply { authTokenManager = tokens }
            server.addUser("09120000002", "Secret123")
            users.loginUser(LoginForm("09120000002", Password("Secret123")))
            users.verifySmsMfa(VerifyMfaRequest(server.lastOtp("09120000002")!!))
            val wallet = WalletRemoteDataSourceImpl(retrofit.create(WalletApi::class.java)).apply { authTokenManager = tokens }
            // All 60 requests are identical; each invoice gets its own number from the server.
            repeat(60) { wallet.createCryptoDeposit(CryptoDepositRequest("BTC", "BTC", "0.1", "t", "bc1qaddress", "")) }

            // Items are matched by id. The update callbacks do nothing because the test only
            // inspects the final snapshot.
            val list = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<InvoiceCryptoDepositResponse>() {
                override fun areItemsTheSame(a: InvoiceCryptoDepositResponse, b: InvoiceCryptoDepositResponse) = a.id == b.id
                override fun areContentsTheSame(a: InvoiceCryptoDepositResponse, b: InvoiceCryptoDepositResponse) = a == b
            }, object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            }, Dispatchers.Unconfined, Dispatchers.Unconfined)
            // submitData keeps suspending while its PagingData is in use, so collection runs in a
            // child job that the test cancels itself.
            val job = launch(Dispatchers.Unconfined) { wallet.getInvoiceCryptoDeposits("BTC").collect { list.submitData(it) } }
            // Each getItem on the last loaded row signals paging that the list reached its end,
            // which triggers the next page load. Twenty rounds of 50 ms give at most about one
            // second for all pages to arrive.
            repeat(20) { delay(50); if (list.itemCount > 0) list.getItem(list.itemCount - 1) }
            // Without this cancel, runBlocking would keep waiting on the open flow collection and
            // never return.
            job.cancel()

            val numbers = list.snapshot().items.map { it.invoiceNumber }
            assertEquals(60, numbers.size)
            // A set smaller than 60 would mean the same invoice was listed on two pages.
            assertEquals(60, numbers.toSet().size)
        } finally {
            System.clearProperty("rabex.server")
            server.shutdown()
        }
    }
}
