package app.di

import android.app.Application
import android.content.Context
import app.inspector.NetworkLogInterceptor
import app.network.AuthInterceptor
import app.network.UserAccessErrorInterceptor
import app.network.UserAgentInterceptor
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The one setting that points the API, socket, chart and feature-flag URLs at another server: the system
 * property "rabex.server" (such as http://localhost:8080) takes the place of the scheme and host of
 * [url]; unset, [url] stands.
 */
fun serverUrl(url: String): String =
    System.getProperty("rabex.server")?.let { url.replaceFirst(Regex("^\\w+://[^/]+"), it.trimEnd('/')) } ?: url

@Module
object NetworkModule {

    @Provides
    @Singleton
    fun provideResetTokenClient(
        loggingInterceptor: HttpLoggingInterceptor,
        resetTokenHeader: UserAgentInterceptor
    ): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added. UserAgentInterceptor
        // therefore changes the request before the logging interceptor sees it.
        return OkHttpClient.Builder()
            .addInterceptor(resetTokenHeader)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        // Retrofit requires the base URL to end with "/" so that relative endpoint paths resolve.
        // serverUrl keeps the path, so the slash survives the rewrite.
        return Retrofit.Builder()
            .baseUrl(serverUrl("https://p.exchange.example/api/v1/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideHttpClient(
        headerInterceptor: AuthInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        errorInterceptor: UserAccessErrorInterceptor,
        appContext: Context
    ): OkHttpClient {

        // errorInterceptor is the outermost interceptor: it sees each request first and the final
        // response last. NetworkLogInterceptor is the innermost, so it sees the request with the
        // auth header already added. Connect, write and read each time out after 20 seconds.
        return OkHttpClient.Builder()
            .addInterceptor(errorInterceptor)
            .addInterceptor(headerInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(NetworkLogInterceptor(appContext))
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun provideApiRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
            .baseUrl(serverUrl("https://p.exchange.example/api/v1/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideBaseHttpClient(): OkHttpClient {
        // This client has no interceptors, and because no read timeout is set, OkHttp's 10-second
        // default applies.
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(8, TimeUnit.SECONDS)
            .build()
    }


    @Provides
    @Singleton
    fun provideAppContext(application: Application): Context {
        return application.applicationContext
    }


    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // Level.NONE lets requests pass through without logging. Changing the level here
            // affects every client that takes this interceptor.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().build()
}
