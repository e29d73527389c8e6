/*
 * A Dagger module that wires the app's shared objects: REST interfaces built from an injected
 * Retrofit, DAOs taken from the Room database, two singleton order-book helpers, analytics and
 * three Scarlet WebSocket services. The three socket providers follow one path: they take the
 * injected OkHttpClient and Moshi, pass the endpoint through serverUrl, decode frames with Moshi,
 * reconnect on a linear backoff and open the connection only while the app is in the foreground.
 * Only the open-orders socket adds authentication, through a derived client whose interceptor puts
 * the stored access token into the WebSocket protocol header.
 */
package app.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.api.AccountApi
import app.api.MarketApi
import app.api.OtcOrderApi
import app.api.P2pApi
import app.api.TokenApi
import app.api.UserApi
import app.api.WalletApi
import app.db.migration.CombineMarketResponseMigrations
import app.factory.UserPreferences
import app.market2.CombineMarketRepository
import app.market2.MarketChartDao
import app.network.ResultCallAdapterFactory
import app.orderbook2.OrderBookCalculator
import app.orderbook2.PriceColorResolver
import app.socket.KlineService
import app.socket.MarketSocket
import app.socket.OpenOrderSocket
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyvatro.rabex.RabexApplication
import com.cyvatro.rabex.data.remote.dao.RabexDatabase
import com.cyvatro.rabex.ui.nav.trade.ExchangeLifecycle
import com.squareup.moshi.Moshi
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle
import com.tinder.scarlet.messageadapter.moshi.MoshiMessageAdapter
import com.tinder.scarlet.retry.LinearBackoffStrategy
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit

@Module
object AppModule {

    // Passes the token to the socket server through the Sec-Websocket-Protocol header
    fun addWebSocketProtocol(token: String, chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        // header replaces any Sec-Websocket-Protocol value already on the request instead of
        // adding a second one, and every other part of the request is copied unchanged before
        // chain.proceed passes it on.
        val newRequest = oldRequest.newBuilder()
            .header("Sec-Websocket-Protocol", token)
            .build()
        return chain.proceed(newRequest)
    }


    @Provides
    fun provideAccountingDao(rabexDatabase: RabexDatabase): CombineMarketRepository {
        return rabexDatabase.combineMarketRepository()
    }

    /**
     * Each REST provider asks Retrofit for a runtime proxy of the interface, and the proxy uses
     * that Retrofit's base URL, Moshi converter and OkHttp client.
     */
    @Provides
    fun provideAccountingService(retrofit: Retrofit): AccountApi {
        return retrofit.create(AccountApi::class.java)
    }


    @Provides
    @Singleton
    fun provideCallAdapterFactory(): OrderBookCalculator {
        return OrderBookCalculator()
    }

    @Provides
    fun provideDatabase(context: Context): RabexDatabase {
        // Room applies migration1To2 on that upgrade, which keeps the data. For any other version
        // change with no migration path, fallbackToDestructiveMigration drops and recreates the
        // tables, so cached rows are lost.
        return Room.databaseBuilder(
            context,
            RabexDatabase::class.java,
            "Exchange.db"
        )
            .addMigrations(CombineMarketResponseMigrations.migration1To2)
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }


    @Provides
    fun provideMainSocketService(
        client: OkHttpClient,
        moshi: Moshi,
        application: RabexApplication,
        exchangeLifecycle: ExchangeLifecycle
    ): KlineService {
        // LinearBackoffStrategy(3000) spaces reconnect attempts on a linear schedule with a 3000
        // ms step. ofApplicationForeground connects when the app comes to the foreground and
        // disconnects when it goes to the background.
        return Scarlet.Builder()
            .backoffStrategy(LinearBackoffStrategy(3000))
            .webSocketFactory(client.newWebSocketFactory(serverUrl("wss://p.exchange.example/ws/v1/")))
            .addMessageAdapterFactory(MoshiMessageAdapter.Factory(moshi))
            .addStreamAdapterFactory(ResultCallAdapterFactory())
            .lifecycle(AndroidLifecycle.ofApplicationForeground(application))
            .build()
            .create(KlineService::class.java)
    }

    @Provides
    fun provideMarketDao(rabexDatabase: RabexDatabase): MarketChartDao {
        return rabexDatabase.marketChartDao()
    }

    @Provides
    fun provideMarketService(retrofit: Retrofit): MarketApi {
        return retrofit.create(MarketApi::class.java)
    }

    @Provides
    fun provideOpenOrdersService(
        client: OkHttpClient,
        moshi: Moshi,
        application: RabexApplication,
        exchangeLifecycle: ExchangeLifecycle,
        appPreferences: UserPreferences,
    ): OpenOrderSocket {
        // The token is read each time this provider runs, so the socket carries whatever token was
        // stored at that moment. For example, a stored "abc" becomes the header value
        // "Bearer_abc", joined with an underscore.
        val token = appPreferences.getAccessToken()

        val token1 = "Bearer_$token"

        val tokenInterceptor = Interceptor { chain ->
            addWebSocketProtocol(
                token1,
                chain
            )
        }
        // newBuilder copies the injected client's settings and interceptors and then appends the
        // token interceptor, so only this socket sends the header and the shared client is left
        // unchanged.
        val client = client.newBuilder()
            .addInterceptor(tokenInterceptor)
            .build()

        return Scarlet.Builder()
            .backoffStrategy(LinearBackoffStrategy(3000))
            .webSocketFactory((client.newWebSocketFactory(serverUrl("wss://p.exchange.example/fc/ws/open-orders"))))
            .addMessageAdapterFactory(MoshiMessageAdapter.Factory(moshi))
            .addStreamAdapterFactory(ResultCallAdapterFactory())
            .lifecycle(AndroidLifecycle.ofApplicationForeground(application))
            .build()
            .create(OpenOrderSocket::class.java)
    }


    @Provides
    fun provideOtcService(retrofit: Retrofit): OtcOrderApi {
        return retrofit.create(OtcOrderApi::class.java)
    }

    @Provides
    fun provideP2pService(retrofit: Retrofit): P2pApi {
        return retrofit.create(P2pApi::class.java)
    }


    @Provides
    @Singleton
    fun provideResponseFactory(): PriceColorResolver {
        return PriceColorResolver()
    }

    @Provides
    fun provideRabexApplication(application: Application): RabexApplication {
        // This is an unchecked cast, so it throws ClassCastException unless the running
        // Application is a RabexApplication.
        return application as RabexApplication
    }


    @Provides
    fun provideStreamService(
        client: OkHttpClient,
        moshi: Moshi,
        application: RabexApplication,
        exchangeLifecycle: ExchangeLifecycle
    ): MarketSocket {
        // This follows the same Scarlet setup as the KlineService provider but targets the stream
        // endpoint and sends no token header.
        return Scarlet.Builder()
            .backoffStrategy(LinearBackoffStrategy(3000))
            .webSocketFactory(client.newWebSocketFactory(serverUrl("wss://p.exchange.example/stream")))
            .addMessageAdapterFactory(MoshiMessageAdapter.Factory(moshi))
            .addStreamAdapterFactory(ResultCallAdapterFactory())
            .lifecycle(AndroidLifecycle.ofApplicationForeground(application))
            .build()
            .create(MarketSocket::class.java)
    }

    @Provides
    fun provideTokenService(retrofit: Retrofit): TokenApi {
        return retrofit.create(TokenApi::class.java)
    }

    @Provides
    fun provideUserManagementService(retrofit: Retrofit): UserApi {
        return retrofit.create(UserApi::class.java)
    }

    @Provides
    fun provideWalletService(retrofit: Retrofit): WalletApi {
        return retrofit.create(WalletApi::class.java)
    }
}
