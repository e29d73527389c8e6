/*
 * Wires the application's object graph as a chain of nested components, each built on demand. A
 * singleton component is made once from an ApplicationContextModule. Under it come a retained
 * component per build() call, an activity component per Activity, a fragment component per
 * Fragment and a ViewModel component per SavedStateHandle. Each child keeps references to its
 * parents and reads shared objects through parent fields such as
 * singletonCImpl.userRepositoryProvider. Objects come from SwitchingProvider classes that map an
 * integer id to one constructor call: singleton ids are cached by DoubleCheck, while ViewModels
 * and use cases are built fresh per request. ViewModels are found by class-name keys, so
 * ActivityCImpl's key set must line up with ViewModelCImpl's provider map.
 */
package app;

import profile.security.nav.VerifySmsFragmentMembersInjector;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.auth.inject.BaseAuthFragment;
import app.auth.inject.PhoneNumberAuthFragmentMembers;
import app.auth.inject.UserAuthViewModelKey;
import app.auth.inject.VerifyPhoneNumberOtpFragmentMembers;

import app.user.fragments.VerifySmsMfaFactoryInjection;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvatro.rabex.RabexApplication;
import com.cyvatro.rabex.data.remote.dao.RabexDatabase;
import com.cyvatro.rabex.ui.home.HomeActivity;
import com.cyvatro.rabex.ui.home.HomeViewModel;
import com.cyvatro.rabex.ui.home.pincode.PinCodeFragment;
import com.cyvatro.rabex.ui.home.pincode.PinCodeViewModel;
import com.cyvatro.rabex.ui.login.ChangePasswordFragment;
import com.cyvatro.rabex.ui.login.EditPhoneNumberFragment;
import com.cyvatro.rabex.ui.login.EmailAuthFragment;
import com.cyvatro.rabex.ui.login.GoogleAuthFragment;
import com.cyvatro.rabex.ui.login.LoginFragment;
import com.cyvatro.rabex.ui.login.PhoneNumberAuthFragment;
import com.cyvatro.rabex.ui.login.RegisterFragment;
import com.cyvatro.rabex.ui.login.UserAuthActivity;
import com.cyvatro.rabex.ui.login.UserAuthViewModel;
import com.cyvatro.rabex.ui.login.VerifyPhoneNumberOtpFragment;
import com.cyvatro.rabex.ui.main.MainActivity;
import com.cyvatro.rabex.ui.main.MainViewModel;
import com.cyvatro.rabex.ui.nav.market.market_detail.MarketDetailsFragment;
import com.cyvatro.rabex.ui.nav.market.market_detail.MarketDetailsViewModel;
import com.cyvatro.rabex.ui.nav.market.market_detail.chart.ChartWebViewFragment;
import com.cyvatro.rabex.ui.nav.market.market_detail.order_book.DoubleOrderBookViewModel;
import com.cyvatro.rabex.ui.nav.market.market_detail.order_book.MarketOrderBookFragment;
import com.cyvatro.rabex.ui.nav.market.market_detail.orders_history.MarketOrdersHistoriesFragment;
import com.cyvatro.rabex.ui.nav.market.market_detail.orders_history.MarketOrdersHistoryViewModel;
import com.cyvatro.rabex.ui.nav.market.market_page.MarketPageViewModel;
import com.cyvatro.rabex.ui.nav.market.market_page.MarketsPageFragment;
import com.cyvatro.rabex.ui.nav.p2p.P2pTradeFragment;
import com.cyvatro.rabex.ui.nav.p2p.P2pTradeViewModel;
import com.cyvatro.rabex.ui.nav.p2p.market_dialog.MarketListBottomSheetFragment;
import com.cyvatro.rabex.ui.nav.p2p.order_page.OrdersFragment;
import com.cyvatro.rabex.ui.nav.p2p.order_page.OrdersViewModel;
import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.LanvoNiaViewModel;
import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.orders_history.HistoryDetailsFragment;
import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.orders_history.OrderHistoryFragment;
import com.cyvatro.rabex.ui.nav.p2p.trade_form.form.P2pLimitFormFragment;
import com.cyvatro.rabex.ui.nav.p2p.trade_form.form.P2pMarketFormFragment;
import com.cyvatro.rabex.ui.nav.profile.ProfileHomeFragment;
import com.cyvatro.rabex.ui.nav.profile.ProfileHomeViewModel;
import com.cyvatro.rabex.ui.nav.profile.bank.AddCardNumberFragment;
import com.cyvatro.rabex.ui.nav.profile.bank.AddShebaFragment;
import com.cyvatro.rabex.ui.nav.profile.bank.ProfileBankViewModel;
import com.cyvatro.rabex.ui.nav.profile.bank.UserBankFragment;
import com.cyvatro.rabex.ui.nav.profile.bank.UserBankViewModel;
import com.cyvatro.rabex.ui.nav.profile.kyc.CompleteLevelOneFragment;
import com.cyvatro.rabex.ui.nav.profile.kyc.CompleteLevelTwoAddressFragment;
import com.cyvatro.rabex.ui.nav.profile.kyc.CompleteLevelTwoPicFragment;
import com.cyvatro.rabex.ui.nav.profile.kyc.ProfileKycOverviewFragment;
import com.cyvatro.rabex.ui.nav.profile.kyc.ProfileKycViewModel;
import com.cyvatro.rabex.ui.nav.profile.pincode.SecurityPinCodeFragment;
import com.cyvatro.rabex.ui.nav.profile.referral.ReferralFragment;
import com.cyvatro.rabex.ui.nav.profile.referral.ReferralViewModel;
import com.cyvatro.rabex.ui.nav.profile.security.GaDownloadFragment;
import com.cyvatro.rabex.ui.nav.profile.security.ProfileChangePasswordFragment;
import com.cyvatro.rabex.ui.nav.profile.security.ProfileSecurityOverviewFragment;
import com.cyvatro.rabex.ui.nav.profile.security.ProfileSecurityViewModel;
import com.cyvatro.rabex.ui.nav.profile.security.ProfileVerifyEmailFragment;
import com.cyvatro.rabex.ui.nav.profile.security.ProfileVerifyGaFragment;
import com.cyvatro.rabex.ui.nav.profile.security.ProfileVerifySmsFragment;
import com.cyvatro.rabex.ui.nav.profile.user.UserCommunicationFragment;
import com.cyvatro.rabex.ui.nav.profile.user.UserCommunicationViewModel;
import com.cyvatro.rabex.ui.nav.profile.user.UserSetEmailFragment;
import com.cyvatro.rabex.ui.nav.profile.user.UserVerifyEmailFragment;
import com.cyvatro.rabex.ui.nav.profile.user.UserVerifyEmailMfaFragment;
import com.cyvatro.rabex.ui.nav.profile.user.UserVerifyGaMfaFragment;
import com.cyvatro.rabex.ui.nav.profile.user.UserVerifySmsMfaFragment;
import com.cyvatro.rabex.ui.nav.profile.userlevel.ProfileTierCatalogueFragment;
import com.cyvatro.rabex.ui.nav.trade.ExchangeLifecycle;
import com.cyvatro.rabex.ui.nav.trade.TradeBuyCheckingFragment;
import com.cyvatro.rabex.ui.nav.trade.TradeExchangeCheckingFragment;
import com.cyvatro.rabex.ui.nav.trade.TradeSellCheckingFragment;
import com.cyvatro.rabex.ui.nav.trade.TradeTabContainerFragment;
import com.cyvatro.rabex.ui.nav.trade.TradeVerifyBuyingFragment;
import com.cyvatro.rabex.ui.nav.trade.TradeVerifyExchangingFragment;
import com.cyvatro.rabex.ui.nav.trade.TradeVerifySellingFragment;
import com.cyvatro.rabex.ui.nav.trade.TradeViewModel;
import com.cyvatro.rabex.ui.nav.wallet.WalletMainViewModel;
import com.cyvatro.rabex.ui.nav.wallet.WalletMfaViewModel;
import com.cyvatro.rabex.ui.nav.wallet.WalletPickAssetFragment;
import com.cyvatro.rabex.ui.nav.wallet.WalletPickAssetViewModel;
import com.cyvatro.rabex.ui.nav.wallet.WalletVerifyEmailFragment;
import com.cyvatro.rabex.ui.nav.wallet.WalletVerifyGaFragment;
import com.cyvatro.rabex.ui.nav.wallet.WalletVerifyPhoneNumberFragment;
import com.cyvatro.rabex.ui.nav.wallet.crypto.BarcodeScannerFragment;
import com.cyvatro.rabex.ui.nav.wallet.crypto.deposite.CryptoDepositInfoFragment;
import com.cyvatro.rabex.ui.nav.wallet.crypto.deposite.CryptoDepositViewModel;
import com.cyvatro.rabex.ui.nav.wallet.crypto.deposite.WalletCryptoDepositeFragment;
import com.cyvatro.rabex.ui.nav.wallet.crypto.withdraw.CryptoWithdrawOverviewFragment;
import com.cyvatro.rabex.ui.nav.wallet.crypto.withdraw.CryptoWithdrawViewModel;
import com.cyvatro.rabex.ui.nav.wallet.crypto.withdraw.WalletCryptoWithdrawFragment;
import com.cyvatro.rabex.ui.nav.wallet.exchange.ExchangeHistoryContainerFragment;
import com.cyvatro.rabex.ui.nav.wallet.exchange.ExchangeHistoryViewModel;
import com.cyvatro.rabex.ui.nav.wallet.history.WalletCryptoTransactionsFragment;
import com.cyvatro.rabex.ui.nav.wallet.history.WalletTomanTransactionsFragment;
import com.cyvatro.rabex.ui.nav.wallet.invoice.InvoiceContainerFragment;
import com.cyvatro.rabex.ui.nav.wallet.invoice.InvoiceViewModel;
import com.cyvatro.rabex.ui.nav.wallet.toman.deposite.TomanDepositPayIdFragment;
import com.cyvatro.rabex.ui.nav.wallet.toman.deposite.TomanDepositProcessFragment;
import com.cyvatro.rabex.ui.nav.wallet.toman.deposite.TomanDepositViewModel;
import com.cyvatro.rabex.ui.nav.wallet.toman.withdraw.TomanWithdrawProcessFragment;
import com.cyvatro.rabex.ui.nav.wallet.toman.withdraw.TomanWithdrawVerifyingFragment;
import com.cyvatro.rabex.ui.nav.wallet.toman.withdraw.TomanWithdrawViewModel;

import trade.TradeBuyCheckingFragmentInjector;
import trade.TradeBuyTomanFragment;
import trade.ExchangeInjector;
import trade.ExchangeCheckingInjector;
import trade.SellCheckingInjector;
import trade.TradeSellTomanFragment;
import trade.SellingFragmentInjector;
import trade.TabContainerInjector;
import trade.BuyingInjector;
import trade.VerifyExchangingInjector;
import trade.TradeVerifySellingInjector;
import trade.TradeViewModelFactory;
import trade.TradeViewModelInjector;
import trade.TradeViewModelKeyProvider;

import app.di.ApiRetrofitProvider;
import app.di.ContextProvider;
import app.di.HttpClientProvider;
import app.di.MoshiProvider;
import app.di.LoggingInterceptorProvider;
import app.di.ResetTokenClientProvider;
import app.di.BaseHttpClientProvider;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;


import okhttp3.OkHttpClient;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.kyc.ui.CompleteLevelTwoPicFieldInjector;
import app.kyc.ui.ProfileKycViewModelKeyProvider;

/**
 * builder() is the entry point; every nested class is reached only through the SingletonCImpl that
 * Builder.build() returns and the builders handed out from there. The suppressed warnings cover
 * the raw Provider casts and the unchecked (T) casts used throughout. Those casts skip
 * compile-time type checks, so each binding's real type must fit the field it is stored in.
 * Otherwise a ClassCastException appears at the first call site that uses the value from get(),
 * not where the provider is assigned.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {

    // Returns a new Builder on every call. Two builders built separately give two unrelated
    // singleton graphs, each with its own cached HTTP clients, sockets and database object.
    public static Builder builder() {
        return new Builder();
    }

    // Holds the two modules SingletonCImpl needs. Both fields are public. applicationContextModule
    // has a setter that rejects null, while appModule has no setter and can only be assigned
    // directly or left for build() to fill in.
    public static final class Builder {
        public ApplicationContextModule applicationContextModule;
        public app.di.DispatcherModule appModule;

        public Builder() {}

        /**
         * applicationContextModule is mandatory: checkBuilderRequirement throws
         * IllegalStateException if it was never set. appModule falls back to a new
         * DispatcherModule when null. Each build() call creates a new SingletonCImpl, so the
         * caller must keep and reuse the one it gets; a second build() would recreate every cached
         * singleton.
         */
        public FragmentComponentBase build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (appModule == null) {
                appModule = new app.di.DispatcherModule();
            }
            return new SingletonCImpl(applicationContextModule, appModule);
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // checkNotNull throws NullPointerException right here on a null module, so the error
            // surfaces at set time rather than later inside build(). Returns this so the call can
            // be chained with build().
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }
    }

    // Holds one Provider field per singleton binding; the constructor fills them all through
    // initialize(). No object is built there: a SwitchingProvider runs its case only when get() is
    // first called. For example, the first walletRepositoryProvider.get() builds the wallet API,
    // the shared Retrofit, the main HTTP client with its interceptors, and the token manager chain
    // for setter injection. Every later get() on a DoubleCheck-wrapped field returns the instance
    // cached from that first call.
    public static final class SingletonCImpl extends FragmentComponentBase {
        /**
         * Interface-typed view of case 7: it holds a DoubleCheck around the same object stored in
         * walletRepositoryImplProvider. Both lead to one constructor call, but only this field
         * caches, and ViewModelCImpl.walletDataSource() reads this one.
         */
        public Provider<wallet.remote.WalletRemoteDataSource> walletRepositoryProvider;
        public Provider<app.api.UserApi> userApiProvider;
        public Provider<app.income.history.UserManagementRepository> userRepositoryProvider;
        public Provider<app.api.AccountApi> assetApiProvider;
        /**
         * Raw, uncached provider for case 24. assetRepositoryProvider wraps this same object in
         * DoubleCheck, and case 23 reads the wrapper, so the AccountingRepository is built over a
         * single cached remote source.
         */
        public Provider<app.accounting.AccountingRemoteDataSource> assetRepositoryImplProvider;
        public Provider<app.accounting.AccountingRemoteSource> assetRepositoryProvider;
        public Provider<app.accounting.AccountingRepository> assetCacheProvider;
        /**
         * Client for the three socket bindings (cases 28, 34 and 41). It comes from
         * BaseHttpClientProvider with no arguments, so none of the interceptors passed to
         * httpClientProvider or refreshHttpClientProvider are handed to it.
         */
        public Provider<OkHttpClient> socketHttpClientProvider;
        public Provider<app.socket.OpenOrderSocket> p2pSocketProvider;
        public Provider<app.api.P2pApi> p2pApiProvider;
        public Provider<app.p2p.P2pRemoteDataSourceImpl> p2pRepositoryImplProvider;
        public Provider<app.p2p.TradingApi> p2pRepositoryProvider;
        public Provider<RabexDatabase> rabexDatabaseProvider;
        /**
         * Typed as app.market2.CombineMarketRepository and built in case 31 from the database.
         * p2pLocalDataSource() wraps this object into a different class,
         * app.p2p.CombineMarketRepository, for case 26.
         */
        public Provider<app.market2.CombineMarketRepository> p2pDaoProvider;
        public Provider<app.p2p.P2pMarketRepository> lanvoNiaManagerProvider;
        public Provider<app.socket.MarketSocket> marketSocketProvider;
        public Provider<app.stream.socket.StreamConnectionUseCase> marketConnectionStreamProvider;
        public Provider<app.stream.socket.StreamOrderBookUseCase> orderBookStreamProvider;
        public Provider<app.stream.socket.StreamSubscribeResponseUseCase> marketSubscriptionProvider;
        public Provider<app.market2.MarketChartDao> priceDaoProvider;
        public Provider<app.api.MarketApi> priceApiProvider;
        public Provider<app.socket.KlineService> priceSocketProvider;
        public Provider<app.auth.factory.MarketRemoteDataSourceImp> priceRepositoryImplProvider;
        public Provider<app.auth.factory.MarketRemoteDataSource> priceRepositoryProvider;
        public Provider<app.auth.factory.MarketRepository> priceDataSourceProvider;
        public Provider<app.market.usecase.KlineFlowUseCase> priceTickerProvider;
        public Provider<app.usecase.UpdateStatusUseCase> userProfileCacheProvider;
        public Provider<app.domain.SocketConnectionUseCase> priceSocketStateUseCaseProvider;
        public Provider<app.stream.socket.StreamTickerUseCase> tradeHistoryStreamProvider;
        /**
         * Case 0 result. It is read only by ActivityCImpl.injectMainActivity2, which hands it to
         * MainActivity.setDeviceInfo.
         */
        public Provider<app.api.UnleashFeatureManager> connectivityObserverProvider;
        public Provider<app.stream.socket.StreamAllTickerUseCase> tickerStreamProvider;
        public Provider<app.factory.UserPreferences> appPreferencesProvider;
        public Provider<app.stream.socket.StreamPingPongUseCase> userOrderStreamProvider;
        /**
         * Cached UserPreferences seen through the RetryCounter type. It is read by
         * isLoggedInUseCase and by the PinCode, SecurityPinCode, VerifyPhoneNumberOtp, Email,
         * Google and PhoneNumber auth fragment injections.
         */
        public Provider<app.auth.RetryCounter> authStorageProvider;
        public Provider<app.usecase.LogoutProfileUseCase> pinCodeManagerProvider;
        public Provider<ExchangeLifecycle> exchangeLifecycleProvider;
        public Provider<app.api.OtcOrderApi> exchangeApiProvider;
        public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
        public Provider<repository.OtcRepository> exchangeRepositoryImplProvider;
        public Provider<app.common.AnalyticsLogger> analyticsLoggerProvider;
        public Provider<app.orderbook2.PriceColorResolver> tradeSettingsProvider;
        public Provider<app.orderbook2.OrderBookCalculator> orderBookSettingsProvider;
        /**
         * Cached UserPreferences seen through the SessionState type. Readers are AuthInterceptor
         * through injectLazyPreferenceEntryPoint and getMfaSettingsUseCase in the ViewModel
         * component.
         */
        public Provider<app.auth.SessionState> tokenSourceProvider;
        public Provider<app.network.AuthInterceptor> authInterceptorProvider;
        public Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;
        /**
         * Scope from case 14. Both UserAccessErrorInterceptor (case 13) and MainViewModel (case 6)
         * read this cached field, so they receive the same scope object.
         */
        public Provider<CoroutineScope> coroutineScopeProvider;
        public Provider<app.network.UserAccessErrorInterceptor> networkStatusInterceptorProvider;
        public Provider<Context> contextProvider;
        /**
         * Main client for the API Retrofit of case 9. Unlike refreshHttpClientProvider, it is
         * built from AuthInterceptor and UserAccessErrorInterceptor as well as the logging
         * interceptor and the application context.
         */
        public Provider<OkHttpClient> httpClientProvider;
        public Provider<com.squareup.moshi.Moshi> jsonProvider;
        public Provider<retrofit2.Retrofit> apiClientProvider;
        public Provider<app.api.WalletApi> walletApiProvider;
        /**
         * Client used only by the refresh-token Retrofit of case 19. It is built from the shared
         * logging interceptor and a new UserAgentInterceptor, without the AuthInterceptor.
         */
        public Provider<OkHttpClient> refreshHttpClientProvider;
        public Provider<retrofit2.Retrofit> refreshApiClientProvider;
        public Provider<app.api.TokenApi> refreshTokenApiProvider;
        /**
         * The AuthTokenManager from case 17. Every injectRequestData overload sets it on a data
         * source after construction. KycProcessUseCase and ResetTokenUseCase also receive it
         * directly, so all of them share one token manager instance.
         */
        public Provider<app.auth.AuthTokenManager> sessionManagerProvider;
        public Provider<wallet.remote.WalletRemoteDataSourceImpl> walletRepositoryImplProvider;
        /**
         * Self reference passed to every SwitchingProvider and child builder. Field initializers
         * run before the constructor body, so it is already set when initialize() passes it on.
         */
        public final SingletonCImpl singletonCImpl = this;
        public final ApplicationContextModule applicationContextModule;
        public final app.di.DispatcherModule appModule;

        /**
         * Stores the two modules first, because SwitchingProvider cases later read
         * applicationContextModule and appModule through this object. It then creates every
         * provider without building any dependency.
         */
        public SingletonCImpl(ApplicationContextModule applicationContextModule, app.di.DispatcherModule appModule) {
            this.applicationContextModule = applicationContextModule;
            this.appModule = appModule;
            initialize(applicationContextModule, appModule);
        }

        /**
         * Order inside this method matters only where a line reads a field that another line
         * assigned. tokenSourceProvider wraps appPreferencesProvider, so its line must follow the
         * one that sets that field, or it would wrap a null. All other lines just create
         * SwitchingProviders that look up sibling fields when get() runs. Because of that, a case
         * can be assigned before the case it depends on.
         */
        public final void initialize(ApplicationContextModule applicationContextModule, app.di.DispatcherModule appModule) {
            connectivityObserverProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
            // AppPreferences is bound both as AuthStorage and as TokenSource
            authStorageProvider = DoubleCheck.provider((Provider) (appPreferencesProvider = new SwitchingProvider<>(singletonCImpl, 1)));
            exchangeLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
            // Case 4 is assigned before analytics logger case 3, which reads
            // firebaseAnalyticsProvider inside its get(). That works because the read happens at
            // get() time, long after initialize() has set every field.
            firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
            analyticsLoggerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
            tradeSettingsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
            orderBookSettingsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
            // A second DoubleCheck around the same raw case-1 provider that authStorageProvider
            // wraps. Each wrapper caches separately, so the first get() on each builds its own
            // UserPreferences: the two fields hold two distinct objects of the same class.
            tokenSourceProvider = DoubleCheck.provider((Provider) appPreferencesProvider);
            authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
            loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
            coroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
            networkStatusInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
            contextProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
            // Case 10 pulls three interceptors and a context, each from its own cached field. The
            // interceptor objects inside this client are therefore the very ones any other reader
            // of those fields gets. For example, networkStatusUseCase() wraps the same
            // UserAccessErrorInterceptor the client was built with.
            httpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
            jsonProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
            // One cached Retrofit shared by six API bindings: wallet (8), user (22), account (25),
            // p2p (30), market (40) and OTC order (50). Building any of them first creates the
            // main HTTP client and Moshi once for all the others.
            apiClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
            walletApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
            refreshHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
            refreshApiClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
            // Case 18 reads refreshApiClientProvider, which reads refreshHttpClientProvider. The
            // token API therefore sits on a Retrofit and client separate from apiClientProvider,
            // while sharing jsonProvider and the logging interceptor.
            refreshTokenApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
            // Built from the refresh-token API and a new UserPreferences from appPreferences(),
            // not the cached authStorage or tokenSource instances.
            sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
            // The assignment inside the parentheses stores the raw case-7 provider in
            // walletRepositoryImplProvider and then wraps that same object. Only
            // walletRepositoryProvider caches: a get() on the raw field would run case 7 again and
            // build a second data source.
            walletRepositoryProvider = DoubleCheck.provider((Provider) (walletRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 7)));
            userApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
            userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
            assetApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
            // Same split as the wallet pair: assetRepositoryImplProvider holds raw case 24, and
            // assetRepositoryProvider caches it for case 23.
            assetRepositoryProvider = DoubleCheck.provider((Provider) (assetRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 24)));
            assetCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
            socketHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
            // The order socket of case 28 is cached, so P2pRemoteDataSourceImpl (case 27),
            // subscribeOrdersUseCase(), unsubscribeOrdersUseCase() and P2pTradeViewModel all work
            // on one socket object.
            p2pSocketProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
            p2pApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
            // P2pRepositoryImpl (case 27) takes the socket first and the API second.
            // LanvoNiaManager (id 26) reads this interface provider.
            p2pRepositoryProvider = DoubleCheck.provider((Provider) (p2pRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 27)));
            // One cached database object. Case 31 reads it for the combined market repository and
            // case 38 for the chart DAO, so both share the same database.
            rabexDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
            p2pDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
            // Many use cases in ViewModelCImpl depend on LanvoNiaManager: orders, favourites,
            // market config and stats, and P2P balance.
            lanvoNiaManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
            // The market socket from case 34. Stream use cases 33, 35, 36, 45, 46 and 47,
            // marketHistoryStream(), and ViewModel cases 2, 7, 8, 9 and 12 all receive this one
            // cached instance.
            marketSocketProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
            // Cases 33, 35 and 36 each wrap the cached market socket in a different stream use
            // case, and each wrapper is cached too. DoubleOrderBookViewModel and
            // MarketDetailsViewModel therefore get the same connection and subscription objects.
            marketConnectionStreamProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
            orderBookStreamProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
            marketSubscriptionProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
            priceDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
            priceApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
            // The kline socket from case 41. It is read by the market remote source (case 39) and
            // by SocketConnectionUseCase (case 44), so both observe one socket.
            priceSocketProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
            // priceRepositoryImplProvider holds raw case 39 and priceRepositoryProvider caches it.
            // Case 37 reads the cached field, so MarketRepository always receives the same remote
            // source.
            priceRepositoryProvider = DoubleCheck.provider((Provider) (priceRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 39)));
            // Cached MarketRepository from case 37. KlineFlowUseCase (case 42) wraps it, and so do
            // the price and market use cases built in ViewModelCImpl, such as
            // getAssetPricesUseCase, getTradePairsUseCase and getTopMoversUseCase; all of them
            // share this one instance.
            priceDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
            priceTickerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
            // Case 43 wraps the cached user repository. HomeViewModel receives the result as its
            // userProfileCacheProvider argument.
            userProfileCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
            priceSocketStateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
            tradeHistoryStreamProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
            tickerStreamProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
            userOrderStreamProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
            // Cached LogoutProfileUseCase from case 48, so PinCodeViewModel and
            // ProfileHomeViewModel receive the same object.
            pinCodeManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
            exchangeApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
            // The OTC repository has no separate interface-typed field, unlike the wallet, asset,
            // p2p and price sources. This cached provider is read directly by
            // ViewModelCImpl.exchangeDataSource().
            exchangeRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
        }

        /**
         * Used by case 37 as MarketRepository's local source. It returns a new UserPreferences
         * from appPreferences() on each call rather than one of the cached instances.
         */
        public final app.factory.UserPreferences priceLocalDataSource() {
            return appPreferences();
        }

        /**
         * Reads the Application from applicationContextModule and passes it through the provider
         * method on every call, with no caching. The three socket cases (28, 34 and 41) each call
         * it while building their socket.
         */
        public final RabexApplication rabexApplication() {
            return app.di.RabexApplicationProvider.provideRabexApplication(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
        }

        /**
         * Delegates to the helper below, which sets the worker factory on the application and
         * returns it.
         */
        @Override
        public void injectApplication(RabexApplication application) {
            injectRabexApplication2(application);
        }

        /**
         * Returns an empty set, so no Boolean flag is contributed here.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * A new builder on each call, bound to this singleton. Every retained component built from
         * it reaches the same cached providers above through its singletonCImpl field.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        /**
         * Builds a new UserPreferences from the application context on every call, with no
         * caching. Two callers of this method never receive the same object, unlike two callers of
         * authStorageProvider.get(). Cases 0, 17, 28 and 48, priceLocalDataSource() and many
         * ViewModel use cases rely on it.
         */
        public final app.factory.UserPreferences appPreferences() {
            return new app.factory.UserPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        /**
         * Builds a new P2pLocalDataSource on every call. Only LanvoNiaManager (case 26) uses it.
         */
        public final app.p2p.CombineMarketRepository p2pLocalDataSource() {
            return new app.p2p.CombineMarketRepository(p2pDaoProvider.get());
        }

        /**
         * Builds a HiltWorkerFactory from an empty map, so no worker class has a factory entry. A
         * new factory is made per call; the application injection helper is the only caller.
         */
        public final androidx.hilt.work.HiltWorkerFactory workerFactory() {
            return androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.of());
        }

        /**
         * Setter injection after construction: case 24 creates the data source with its account
         * API, then this method adds the shared AuthTokenManager. On first use, reading
         * sessionManagerProvider may build the whole refresh chain of cases 17 to 20.
         */
        public final app.accounting.AccountingRemoteDataSource injectRequestData(app.accounting.AccountingRemoteDataSource instance) {
            instance.setAuthTokenManager(sessionManagerProvider.get());
            return instance;
        }

        /**
         * Gives the AuthInterceptor of case 11 the cached tokenSource UserPreferences. The
         * interceptor is built while case 10 assembles the main client, so the first use of
         * httpClientProvider also creates the tokenSource instance.
         */
        public final app.network.AuthInterceptor injectLazyPreferenceEntryPoint(app.network.AuthInterceptor instance) {
            instance.setUserTokenController(tokenSourceProvider.get());
            return instance;
        }

        /**
         * Same setter injection for the market remote source of case 39. It runs inside that case,
         * so priceRepositoryProvider never hands out an instance without its token manager.
         */
        public final app.auth.factory.MarketRemoteDataSourceImp injectRequestData(app.auth.factory.MarketRemoteDataSourceImp instance) {
            instance.setAuthTokenManager(sessionManagerProvider.get());
            return instance;
        }

        /**
         * Adds the shared token manager to the OTC repository built in case 49. The repository is
         * then cached by exchangeRepositoryImplProvider, so this runs once per singleton graph.
         */
        public final repository.OtcRepository injectRequestData(repository.OtcRepository instance) {
            instance.setAuthTokenManager(sessionManagerProvider.get());
            return instance;
        }

        /**
         * Adds the token manager to the P2P remote source of case 27. That runs after the source
         * gets the order socket and the P2P API through its constructor.
         */
        public final app.p2p.P2pRemoteDataSourceImpl injectRequestData(app.p2p.P2pRemoteDataSourceImpl instance) {
            instance.setAuthTokenManager(sessionManagerProvider.get());
            return instance;
        }

        /**
         * Passes the new worker factory through ApplicationBinder and returns the same application
         * object it was given.
         */
        public final RabexApplication injectRabexApplication2(RabexApplication application) {
            ApplicationBinder.setApplicationDependency(application, workerFactory());
            return application;
        }

        /**
         * Adds the token manager to the user repository of case 21. That repository then backs
         * most account, KYC, bank and MFA use cases in ViewModelCImpl through
         * userRepositoryProvider.
         */
        public final app.income.history.UserManagementRepository injectRequestData(app.income.history.UserManagementRepository instance) {
            instance.setAuthTokenManager(sessionManagerProvider.get());
            return instance;
        }

        /**
         * Adds the token manager to the wallet remote source of case 7, the object behind every
         * WalletRepository that walletDataSource() builds.
         */
        public final wallet.remote.WalletRemoteDataSourceImpl injectRequestData(wallet.remote.WalletRemoteDataSourceImpl instance) {
            instance.setAuthTokenManager(sessionManagerProvider.get());
            return instance;
        }

        /**
         * One class serves every singleton binding: id selects the case, and get() builds a new
         * object on every call. Caching happens only in the DoubleCheck wrappers from
         * initialize(), so a raw SwitchingProvider used directly bypasses it.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;
            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Example: id 9 calls httpClientProvider.get() and jsonProvider.get(). On first
                // use, that runs case 10, which runs cases 11, 12, 13 (and 14 through it) and 15.
                // Case 16 then runs, and the resulting Retrofit is cached by apiClientProvider. An
                // id outside 0 to 50 reaches the default branch and throws AssertionError carrying
                // the id.
                switch (id) {
                    // Takes the application context and a fresh UserPreferences from
                    // appPreferences(), not the cached instance behind authStorageProvider.
                    case 0:
                        return (T) new app.api.UnleashFeatureManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
                                singletonCImpl.appPreferences());
                    // The only case wrapped by two cached fields, authStorageProvider and
                    // tokenSourceProvider. Each wrapper calls it once, so this case runs twice per
                    // graph.
                    case 1:
                        return (T) new app.factory.UserPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    // No-argument constructor. The cached instance goes to the order, market and
                    // kline socket builders and to PinCodeFragment.
                    case 2:
                        return (T) new ExchangeLifecycle();
                    // Reads the cached FirebaseAnalytics from case 4. The logger is then cached
                    // and set on the trade-checking, deposit, withdraw, login and register
                    // fragments.
                    case 3:
                        return (T) new app.common.AnalyticsLogger(singletonCImpl.firebaseAnalyticsProvider.get());
                    case 4:
                        return (T) app.di.FirebaseAnalyticsProvider.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    case 5:
                        return (T) app.di.PriceColorResolverProvider.providePriceColorResolver();
                    case 6:
                        return (T) app.di.OrderBookCalculatorProvider.provideOrderBookCalculator();
                    // Construct, then inject: the object returned here already has its
                    // AuthTokenManager set by injectRequestData.
                    case 7:
                        return (T) singletonCImpl.injectRequestData(
                                new wallet.remote.WalletRemoteDataSourceImpl(singletonCImpl.walletApiProvider.get()));
                    case 8:
                        return (T) app.di.WalletApiProvider.provideWalletApi(singletonCImpl.apiClientProvider.get());
                    // Both arguments come from cached fields, so every API built from this
                    // Retrofit shares one HTTP client and one Moshi instance.
                    case 9:
                        return (T) ApiRetrofitProvider.provideApiRetrofit(singletonCImpl.httpClientProvider.get(),
                                singletonCImpl.jsonProvider.get());
                    // Argument order follows provideHttpClient's parameters: auth interceptor,
                    // logging interceptor, access-error interceptor, then context.
                    case 10:
                        return (T) HttpClientProvider.provideHttpClient(singletonCImpl.authInterceptorProvider.get(),
                                singletonCImpl.loggingInterceptorProvider.get(),
                                singletonCImpl.networkStatusInterceptorProvider.get(), singletonCImpl.contextProvider.get());
                    // No-argument constructor, followed by setter injection of the tokenSource
                    // UserPreferences.
                    case 11:
                        return (T) singletonCImpl.injectLazyPreferenceEntryPoint(new app.network.AuthInterceptor());
                    case 12:
                        return (T) LoggingInterceptorProvider.provideLoggingInterceptor();
                    case 13:
                        return (T) new app.network.UserAccessErrorInterceptor(singletonCImpl.coroutineScopeProvider.get());
                    // appModule supplies a dispatcher through DispatcherProvider, and
                    // CoroutineScopeProvider turns it into the scope that coroutineScopeProvider
                    // caches.
                    case 14:
                        return (T) app.di.CoroutineScopeProvider.provideCoroutineScope(app.di.DispatcherProvider.provideDispatcher(singletonCImpl.appModule));
                    // The Context here comes from the Application via ContextProvider, while cases
                    // 0, 1, 4 and 32 read provideContext on the module directly.
                    case 15:
                        return (T) ContextProvider.provideContext(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
                    case 16:
                        return (T) MoshiProvider.provideMoshi();
                    // Needs the refresh-token API of case 18, which pulls its own Retrofit (19)
                    // and client (20). Getting the token manager therefore never builds the main
                    // client of case 10.
                    case 17:
                        return (T) new app.auth.AuthTokenManager(singletonCImpl.refreshTokenApiProvider.get(),
                                singletonCImpl.appPreferences());
                    case 18:
                        return (T) app.di.TokenApiProvider.provideTokenApi(singletonCImpl.refreshApiClientProvider.get());
                    case 19:
                        return (T) app.di.RetrofitProvider.provideRetrofit(singletonCImpl.refreshHttpClientProvider.get(),
                                singletonCImpl.jsonProvider.get());
                    // A new UserAgentInterceptor is built on each run, but
                    // refreshHttpClientProvider caches the client, so this case runs once per
                    // graph.
                    case 20:
                        return (T) ResetTokenClientProvider.provideResetTokenClient(singletonCImpl.loggingInterceptorProvider.get(),
                                new app.network.UserAgentInterceptor());
                    // The user repository that most ViewModel use cases wrap. It gets the user API
                    // from case 22 and then the token manager.
                    case 21:
                        return (T) singletonCImpl.injectRequestData(
                                new app.income.history.UserManagementRepository(singletonCImpl.userApiProvider.get()));
                    case 22:
                        return (T) app.di.UserApiProvider.provideUserApi(singletonCImpl.apiClientProvider.get());
                    // Wraps the cached remote source from assetRepositoryProvider, which case 24
                    // builds with the account API of case 25.
                    case 23:
                        return (T) new app.accounting.AccountingRepository(singletonCImpl.assetRepositoryProvider.get());
                    case 24:
                        return (T) singletonCImpl.injectRequestData(
                                new app.accounting.AccountingRemoteDataSource(singletonCImpl.assetApiProvider.get()));
                    case 25:
                        return (T) app.di.AccountApiProvider.provideAccountApi(singletonCImpl.apiClientProvider.get());
                    // p2pLocalDataSource() builds a new local source around the cached DAO object
                    // of case 31. This case itself runs only once, under lanvoNiaManagerProvider.
                    case 26:
                        return (T) new app.p2p.P2pMarketRepository(singletonCImpl.p2pRepositoryProvider.get(),
                                singletonCImpl.p2pLocalDataSource());
                    // The socket and the API are both cached, so the socket inside this remote
                    // source is the same one given to P2pTradeViewModel and the open-order use
                    // cases.
                    case 27:
                        return (T) singletonCImpl.injectRequestData(new app.p2p.P2pRemoteDataSourceImpl(
                                singletonCImpl.p2pSocketProvider.get(), singletonCImpl.p2pApiProvider.get()));
                    // Unlike the market and kline sockets, this one also takes a fresh
                    // UserPreferences as a fifth argument.
                    case 28:
                        return (T) app.di.OpenOrderSocketProvider.provideOpenOrderSocket(singletonCImpl.socketHttpClientProvider.get(),
                                singletonCImpl.jsonProvider.get(), singletonCImpl.rabexApplication(),
                                singletonCImpl.exchangeLifecycleProvider.get(), singletonCImpl.appPreferences());
                    case 29:
                        return (T) BaseHttpClientProvider.provideBaseHttpClient();
                    case 30:
                        return (T) app.di.P2pApiProvider.provideP2pApi(singletonCImpl.apiClientProvider.get());
                    // Reads the cached database, so the DAO-backed repository and the chart DAO of
                    // case 38 use one database object.
                    case 31:
                        return (T) app.di.CombineMarketRepositoryProvider.provideCombineMarketRepository(singletonCImpl.rabexDatabaseProvider.get());
                    case 32:
                        return (T) app.di.RabexDatabaseProvider.provideRabexDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    // Wraps the cached market socket. Cases 35, 36, 45, 46 and 47 follow the same
                    // pattern, each with a different stream use case.
                    case 33:
                        return (T) new app.stream.socket.StreamConnectionUseCase(singletonCImpl.marketSocketProvider.get());
                    // Same inputs as the kline socket of case 41: the socket client, Moshi, the
                    // Application and the shared ExchangeLifecycle.
                    case 34:
                        return (T) app.di.MarketSocketProvider.provideMarketSocket(singletonCImpl.socketHttpClientProvider.get(),
                                singletonCImpl.jsonProvider.get(), singletonCImpl.rabexApplication(),
                                singletonCImpl.exchangeLifecycleProvider.get());
                    case 35:
                        return (T) new app.stream.socket.StreamOrderBookUseCase(singletonCImpl.marketSocketProvider.get());
                    case 36:
                        return (T) new app.stream.socket.StreamSubscribeResponseUseCase(singletonCImpl.marketSocketProvider.get());
                    // priceLocalDataSource() gives a new UserPreferences, while
                    // priceRepositoryProvider gives the cached remote source from case 39.
                    case 37:
                        return (T) new app.auth.factory.MarketRepository(singletonCImpl.priceLocalDataSource(),
                                singletonCImpl.priceRepositoryProvider.get());
                    case 38:
                        return (T) app.di.MarketChartDaoProvider.provideMarketChartDao(singletonCImpl.rabexDatabaseProvider.get());
                    // Built from the market API (40) and the kline socket (41), then given the
                    // token manager by injectRequestData.
                    case 39:
                        return (T) singletonCImpl.injectRequestData(new app.auth.factory.MarketRemoteDataSourceImp(
                                singletonCImpl.priceApiProvider.get(), singletonCImpl.priceSocketProvider.get()));
                    case 40:
                        return (T) app.di.MarketApiProvider.provideMarketApi(singletonCImpl.apiClientProvider.get());
                    case 41:
                        return (T) app.di.KlineServiceProvider.provideKlineService(singletonCImpl.socketHttpClientProvider.get(),
                                singletonCImpl.jsonProvider.get(), singletonCImpl.rabexApplication(),
                                singletonCImpl.exchangeLifecycleProvider.get());
                    // Wraps the cached MarketRepository. It is exposed as priceTickerProvider and
                    // read by the Home, MarketDetails, MarketPage, P2pTrade and Trade ViewModels.
                    case 42:
                        return (T) new app.market.usecase.KlineFlowUseCase(singletonCImpl.priceDataSourceProvider.get());
                    case 43:
                        return (T) new app.usecase.UpdateStatusUseCase(singletonCImpl.userRepositoryProvider.get());
                    case 44:
                        // Wraps the kline socket, so MarketDetails, Home and Trade ViewModels
                        // watch that socket's connection rather than the market socket's.
                        return (T) new app.domain.SocketConnectionUseCase(singletonCImpl.priceSocketProvider.get());
                    case 45:
                        return (T) new app.stream.socket.StreamTickerUseCase(singletonCImpl.marketSocketProvider.get());
                    case 46:
                        return (T) new app.stream.socket.StreamAllTickerUseCase(singletonCImpl.marketSocketProvider.get());
                    case 47:
                        return (T) new app.stream.socket.StreamPingPongUseCase(singletonCImpl.marketSocketProvider.get());
                    // Takes the cached user repository and a fresh UserPreferences.
                    case 48:
                        return (T) new app.usecase.LogoutProfileUseCase(singletonCImpl.userRepositoryProvider.get(),
                                singletonCImpl.appPreferences());
                    // Cached by exchangeRepositoryImplProvider after this first run. The OTC order
                    // API comes from case 50.
                    case 49:
                        return (T) singletonCImpl.injectRequestData(
                                new repository.OtcRepository(singletonCImpl.exchangeApiProvider.get()));
                    case 50:
                        return (T) app.di.OtcOrderApiProvider.provideOtcOrderApi(singletonCImpl.apiClientProvider.get());
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    // One instance is created each time ActivityRetainedCBuilder.build() runs. It keeps the
    // SingletonCImpl, so every child component built from it shares the singleton providers.
    public static final class ActivityRetainedCImpl extends ServiceComponentBase {
        /**
         * Wrapped in DoubleCheck inside initialize(), so this retained component hands out one
         * lifecycle object for its whole life.
         */
        public Provider<ActivityRetainedLifecycle> lifecycleProvider;
        public final ActivityRetainedCImpl activityRetainedCImpl = this;
        public final SingletonCImpl singletonCImpl;

        /**
         * The parent singleton is stored before initialize() so the lifecycle SwitchingProvider
         * can be given it.
         */
        public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
            initialize();
        }

        /**
         * Repeated calls on one retained component return the same cached lifecycle. A component
         * from another ActivityRetainedCBuilder.build() call has its own.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycleProvider.get();
        }

        /**
         * Each call makes a new builder with this component as parent, so every activity built
         * from it shares this retained lifecycle.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        public final void initialize() {
            lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
        }

        /**
         * Only id 0 is valid. Any other id throws AssertionError before anything is built. Id 0
         * returns a new lifecycle object from the Hilt factory each time, and the DoubleCheck in
         * initialize() caches it.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;
            public final ActivityRetainedCImpl activityRetainedCImpl;
            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    // Scoped to one SavedStateHandle. Its 28 providers are not wrapped in DoubleCheck, so each
    // get() builds a new ViewModel. Every use-case method below also returns a new object per
    // call, around a cached singleton dependency. For example, two get() calls on
    // tradeViewModelProvider give two TradeViewModel objects, each with its own
    // GetUserBalancesUseCase, both over one cached AccountingRepository.
    public static final class ViewModelCImpl extends ViewComponentBase {
        public Provider<UserBankViewModel> userBankViewModelProvider;
        public Provider<UserCommunicationViewModel> userCommunicationViewModelProvider;
        public Provider<WalletMainViewModel> walletMainViewModelProvider;
        public Provider<WalletMfaViewModel> walletMfaViewModelProvider;
        public Provider<WalletPickAssetViewModel> walletPickAssetViewModelProvider;
        public Provider<CryptoDepositViewModel> cryptoDepositViewModelProvider;
        public Provider<CryptoWithdrawViewModel> cryptoWithdrawViewModelProvider;
        public Provider<DoubleOrderBookViewModel> doubleOrderBookViewModelProvider;
        public Provider<ExchangeHistoryViewModel> exchangeHistoryViewModelProvider;
        public Provider<HomeViewModel> homeViewModelProvider;
        public Provider<InvoiceViewModel> invoiceViewModelProvider;
        public Provider<MainViewModel> mainViewModelProvider;
        public Provider<MarketDetailsViewModel> marketDetailsViewModelProvider;
        public Provider<MarketOrdersHistoryViewModel> marketOrdersHistoryViewModelProvider;
        public Provider<MarketPageViewModel> marketPageViewModelProvider;
        public Provider<OrdersViewModel> ordersViewModelProvider;
        public Provider<LanvoNiaViewModel> lanvoNiaViewModelProvider;
        public Provider<P2pTradeViewModel> p2pTradeViewModelProvider;
        public Provider<PinCodeViewModel> pinCodeViewModelProvider;
        public Provider<ProfileBankViewModel> profileBankViewModelProvider;
        public Provider<ProfileHomeViewModel> profileHomeViewModelProvider;
        public Provider<ProfileKycViewModel> profileKycViewModelProvider;
        public Provider<ProfileSecurityViewModel> profileSecurityViewModelProvider;
        public Provider<ReferralViewModel> referralViewModelProvider;
        public Provider<TomanDepositViewModel> tomanDepositViewModelProvider;
        public Provider<TomanWithdrawViewModel> tomanWithdrawViewModelProvider;
        public Provider<TradeViewModel> tradeViewModelProvider;
        public Provider<UserAuthViewModel> userAuthViewModelProvider;
        public final ViewModelCImpl viewModelCImpl = this;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Stores the two parents first, because initialize() passes both into every
         * SwitchingProvider.
         */
        public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                androidx.lifecycle.SavedStateHandle savedStateHandle) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            initialize(savedStateHandle);
        }

        /**
         * Each id assigned here must match a case in this class's SwitchingProvider and a map
         * entry in getHiltViewModelMap(). The numbering runs alphabetically by ViewModel name, from 0 for
         * CryptoDeposit to 27 for WalletPickAsset, while the field declarations above follow a
         * different order.
         */
        public final void initialize(androidx.lifecycle.SavedStateHandle savedStateHandle) {
            cryptoDepositViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            cryptoWithdrawViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            doubleOrderBookViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            exchangeHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            invoiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            marketDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            marketOrdersHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            marketPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            ordersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            lanvoNiaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            p2pTradeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            pinCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            profileBankViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            profileHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            profileKycViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            profileSecurityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            referralViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            tomanDepositViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            tomanWithdrawViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
            tradeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
            userAuthViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            userBankViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            userCommunicationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
            walletMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
            walletMfaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
            walletPickAssetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
        }

        /**
         * Built over walletDataSource(), which makes a new WalletRepository per call. Each wallet
         * use case therefore owns its repository wrapper around the one cached wallet remote
         * source.
         */
        public final app.usecase.GetIncomeHistoryUseCase getExchangeDetailsUseCase() {
            return new app.usecase.GetIncomeHistoryUseCase(walletDataSource());
        }

        /**
         * Read by ProfileBankViewModel (case 14) and TomanDepositViewModel (case 19), each getting
         * its own instance over the shared user repository.
         */
        public final app.usecase.UserBankCardsUseCase getCardsUseCase() {
            return new app.usecase.UserBankCardsUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Wraps the cached LanvoNia manager; only P2pTradeViewModel (case 12) receives it.
         */
        public final p2pdomain.InitLanvoNiaUseCase placeOrderUseCase() {
            return new p2pdomain.InitLanvoNiaUseCase(singletonCImpl.lanvoNiaManagerProvider.get());
        }

        /**
         * Takes a fresh UserPreferences rather than a cached one. It is read by
         * ProfileHomeViewModel and UserCommunicationViewModel.
         */
        public final app.usecase.GetCachedUserInfoUseCase getCachedUserUseCase() {
            return new app.usecase.GetCachedUserInfoUseCase(singletonCImpl.appPreferences());
        }

        /**
         * Read by ProfileBankViewModel and TomanWithdrawViewModel.
         */
        public final app.usecase.UserShebaUseCase getShebasUseCase() {
            return new app.usecase.UserShebaUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Setter injection after CryptoDepositViewModelFactory.create returns, through a static
         * setter helper. The ViewModel gets a fresh UserPreferences and comes back as the same
         * object.
         */
        public final CryptoDepositViewModel injectCryptoDepositViewModel(CryptoDepositViewModel model) {
            app.deposit.CryptoDepositViewModelSetters.setListener(model, singletonCImpl.appPreferences());
            return model;
        }

        /**
         * Built over the user repository; only UserCommunicationViewModel (case 24) receives it.
         */
        public final app.usecase.VerifyMfaUseCase updatePhoneNumberUseCase() {
            return new app.usecase.VerifyMfaUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * After construction, CryptoWithdrawViewModel gets a new UserPreferences through its own
         * setter, and the same object is returned.
         */
        public final CryptoWithdrawViewModel injectCryptoWithdrawViewModel(CryptoWithdrawViewModel model) {
            model.setAppPreferences(singletonCImpl.appPreferences());
            return model;
        }

        /**
         * Built over the user repository; only ProfileSecurityViewModel (case 17) receives it.
         */
        public final app.usecase.SubmitMfaCodeUseCase verifyGaUseCase() {
            return new app.usecase.SubmitMfaCodeUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Runs after HomeViewModelFactory.newInstance and sets a fresh UserPreferences through a
         * static field injector.
         */
        public final HomeViewModel injectHomeViewModel(HomeViewModel model) {
            app.ui.market.HomeViewModelFieldInjector.injectHomeViewModelX(model, singletonCImpl.appPreferences());
            return model;
        }

        /**
         * Built over the user repository; UserAuthViewModel (case 22) receives it as its fourth
         * argument.
         */
        public final app.usecase.ForgotPasswordUseCase verifyOtpUseCase() {
            return new app.usecase.ForgotPasswordUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Adds the cached PriceColorResolver after construction. P2pTradeFragment and
         * MarketDetailsFragment receive the same resolver object.
         */
        public final P2pTradeViewModel injectP2pTradeViewModel(P2pTradeViewModel model) {
            app.p2p.trade.P2pTradeViewModelSetters.setTradeSettings(model, singletonCImpl.tradeSettingsProvider.get());
            return model;
        }

        /**
         * Built over the user repository; only ProfileSecurityViewModel receives it.
         */
        public final app.usecase.VerifyGaMfaUseCase updateMfaUseCase() {
            return new app.usecase.VerifyGaMfaUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * After construction, TomanDepositViewModel gets a new UserPreferences through its setter.
         */
        public final TomanDepositViewModel injectTomanDepositViewModel(TomanDepositViewModel model) {
            model.setAppPreferences(singletonCImpl.appPreferences());
            return model;
        }

        /**
         * Read by four ViewModels: ProfileSecurity (17), UserAuth (22), UserCommunication (24) and
         * WalletMfa (26). Each gets a separate instance over the same user repository.
         */
        public final app.usecase.SubmitMfaFormUseCase sendSmsOtpUseCase() {
            return new app.usecase.SubmitMfaFormUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * After construction, TomanWithdrawViewModel gets a new UserPreferences through its
         * setter.
         */
        public final TomanWithdrawViewModel injectTomanWithdrawViewModel(TomanWithdrawViewModel model) {
            model.setAppPreferences(singletonCImpl.appPreferences());
            return model;
        }

        /**
         * Built over the user repository; UserAuthViewModel receives it as its third argument.
         */
        public final app.usecase.VerifyRegisterOtpUseCase registerUseCase() {
            return new app.usecase.VerifyRegisterOtpUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Runs after TradeViewModelFactory.create and sets a fresh UserPreferences through
         * TradeViewModelInjector.
         */
        public final TradeViewModel injectTradeViewModel(TradeViewModel model) {
            TradeViewModelInjector.injectOption(model, singletonCImpl.appPreferences());
            return model;
        }

        /**
         * Built over the user repository; only ProfileSecurityViewModel receives it.
         */
        public final app.usecase.VerifySmsMfaUseCase verifySmsUseCase() {
            return new app.usecase.VerifySmsMfaUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Wraps the cached LanvoNia manager. MarketPageViewModel and P2pTradeViewModel each get
         * their own instance.
         */
        public final torterex.SaveCombinedMarketsUseCase addFavoriteMarketUseCase() {
            return new torterex.SaveCombinedMarketsUseCase(singletonCImpl.lanvoNiaManagerProvider.get());
        }

        /**
         * A new use case over a new WalletRepository on each call. It is read by eight ViewModel
         * cases, and WalletMainViewModel takes it twice, as its first and ninth arguments, getting
         * two distinct objects.
         */
        public final usecase.AssetListUseCase getBalancesUseCase() {
            return new usecase.AssetListUseCase(walletDataSource());
        }

        /**
         * Read by InvoiceViewModel (case 5) and WalletMainViewModel (case 25).
         */
        public final usecase.HistoryCryptoDepositUseCase getCryptoInvoicesUseCase() {
            return new usecase.HistoryCryptoDepositUseCase(walletDataSource());
        }

        /**
         * Builds a new repository per call around the cached wallet remote source. Use cases built
         * in one ViewModel case therefore hold separate repository objects while sharing the
         * remote source and its token manager.
         */
        public final wallet.remote.WalletRepository walletDataSource() {
            return new wallet.remote.WalletRepository(singletonCImpl.walletRepositoryProvider.get());
        }

        /**
         * A new HistoryCryptoWithdrawUseCase over a fresh WalletRepository. It is read by
         * InvoiceViewModel and WalletMainViewModel.
         */
        public final usecase.HistoryCryptoWithdrawUseCase getTomanInvoicesUseCase() {
            return new usecase.HistoryCryptoWithdrawUseCase(walletDataSource());
        }

        /**
         * Combines three dependencies: the cached user repository, a fresh UserPreferences and the
         * cached token manager. It is read by the CryptoWithdraw, Home, ProfileHome, ProfileKyc,
         * TomanDeposit, TomanWithdraw and WalletMain ViewModels.
         */
        public final app.usecase.KycProcessUseCase getUserInfoUseCase() {
            return new app.usecase.KycProcessUseCase(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.appPreferences(),
                    singletonCImpl.sessionManagerProvider.get());
        }

        /**
         * Takes the cached authStorage UserPreferences, not a fresh one. It is read by
         * TradeViewModel and WalletMainViewModel.
         */
        public final app.usecase.UserSettingsHolder isLoggedInUseCase() {
            return new app.usecase.UserSettingsHolder(singletonCImpl.authStorageProvider.get());
        }

        /**
         * Built over the user repository, not the wallet source, although CryptoDepositViewModel
         * sits with the wallet screens.
         */
        public final usecase.LoadDepositAddressUseCase getDepositAddressUseCase() {
            return new usecase.LoadDepositAddressUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Built over the user repository; UserAuthViewModel receives it as its second argument.
         */
        public final app.usecase.LoginUseCase loginUseCase() {
            return new app.usecase.LoginUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Wraps the cached MarketRepository. WalletMainViewModel and WalletPickAssetViewModel each
         * get their own instance.
         */
        public final app.market.usecase.MarketPriceUseCase getAssetPricesUseCase() {
            return new app.market.usecase.MarketPriceUseCase(singletonCImpl.priceDataSourceProvider.get());
        }

        /**
         * Built over the user repository; only ProfileSecurityViewModel receives it.
         */
        public final app.usecase.RefreshUserUseCase enableGaUseCase() {
            return new app.usecase.RefreshUserUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Takes the cached tokenSource UserPreferences. It is read by the CryptoWithdraw,
         * ProfileSecurity, TomanWithdraw and UserCommunication ViewModels.
         */
        public final app.usecase.UserTokenUseCase getMfaSettingsUseCase() {
            return new app.usecase.UserTokenUseCase(singletonCImpl.tokenSourceProvider.get());
        }

        /**
         * Built over the user repository; only ProfileSecurityViewModel receives it.
         */
        public final app.usecase.GetUserGaUseCase disableGaUseCase() {
            return new app.usecase.GetUserGaUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Wraps the cached UserAccessErrorInterceptor, the same object the main HTTP client was
         * built with. MainViewModel therefore observes the interceptor that sits in the API
         * request path.
         */
        public final app.domain.NetworkErrorConnectionUseCase networkStatusUseCase() {
            return new app.domain.NetworkErrorConnectionUseCase(singletonCImpl.networkStatusInterceptorProvider.get());
        }

        /**
         * Built over the user repository; only ProfileSecurityViewModel receives it.
         */
        public final app.usecase.ClearUserCacheUseCase getGaSecretUseCase() {
            return new app.usecase.ClearUserCacheUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Built over a fresh WalletRepository. It is read by InvoiceViewModel and
         * WalletMainViewModel.
         */
        public final usecase.NetworkListUseCase getInvoiceFiltersUseCase() {
            return new usecase.NetworkListUseCase(walletDataSource());
        }

        /**
         * Built over the user repository; only UserBankViewModel (case 23) receives it.
         */
        public final app.usecase.AddBankCardUseCase addCardUseCase() {
            return new app.usecase.AddBankCardUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Wraps the cached order socket of case 28. Only P2pTradeViewModel receives it, together
         * with the matching use case just below.
         */
        public final app.openorder.OpenOrderConnectionUseCase subscribeOrdersUseCase() {
            return new app.openorder.OpenOrderConnectionUseCase(singletonCImpl.p2pSocketProvider.get());
        }

        /**
         * Built over the user repository; only UserBankViewModel receives it.
         */
        public final app.usecase.AddShebaUseCase addShebaUseCase() {
            return new app.usecase.AddShebaUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Also wraps the cached order socket, so this use case and subscribeOrdersUseCase act on
         * the same socket object.
         */
        public final app.openorder.OpenOrderPingPongUseCase unsubscribeOrdersUseCase() {
            return new app.openorder.OpenOrderPingPongUseCase(singletonCImpl.p2pSocketProvider.get());
        }

        /**
         * Wraps the cached AccountingRepository of case 23. Only TradeViewModel receives it.
         */
        public final app.usecase.GetUserBalanceUseCase getTradeAssetsUseCase() {
            return new app.usecase.GetUserBalanceUseCase(singletonCImpl.assetCacheProvider.get());
        }

        /**
         * Wraps the cached LanvoNia manager rather than a socket. Only P2pTradeViewModel receives
         * it.
         */
        public final app.openorder.OpenOrderSocketSource getP2pBalanceUseCase() {
            return new app.openorder.OpenOrderSocketSource(singletonCImpl.lanvoNiaManagerProvider.get());
        }

        /**
         * Read by ProfileSecurity, UserCommunication and WalletMfa ViewModels, each with its own
         * instance.
         */
        public final app.usecase.ActivateServiceUseCase sendEmailOtpUseCase() {
            return new app.usecase.ActivateServiceUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * A new use case around exchangeDataSource(), which returns the cached OTC repository.
         * Only TradeViewModel receives it.
         */
        public final otc.OtcExchangeOrder getExchangeQuoteUseCase() {
            return new otc.OtcExchangeOrder(exchangeDataSource());
        }

        /**
         * Built over the user repository; only UserCommunicationViewModel receives it.
         */
        public final app.usecase.ChangeEmailUseCase setEmailUseCase() {
            return new app.usecase.ChangeEmailUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Wraps the cached MarketRepository. Only TradeViewModel receives it.
         */
        public final app.market.usecase.OtcMarketStatusUseCase getTradeFeesUseCase() {
            return new app.market.usecase.OtcMarketStatusUseCase(singletonCImpl.priceDataSourceProvider.get());
        }

        /**
         * Key to provider map with 28 entries, matching the presized capacity of 28 and the 28
         * keys that ActivityCImpl.getViewModelKeys() returns. Keys are fully qualified class names. A ViewModel
         * added here needs a new field, an id in initialize(), a case in SwitchingProvider and a
         * key in ActivityCImpl.getViewModelKeys(); otherwise the map and the key set no longer match. The raw
         * casts let each typed provider be stored as a provider of ViewModel.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(28)
                    .put("com.cyvatro.rabex.ui.nav.wallet.crypto.deposite.CryptoDepositViewModel", (Provider) cryptoDepositViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.wallet.crypto.withdraw.CryptoWithdrawViewModel", (Provider) cryptoWithdrawViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.market.market_detail.order_book.DoubleOrderBookViewModel", (Provider) doubleOrderBookViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.wallet.exchange.ExchangeHistoryViewModel", (Provider) exchangeHistoryViewModelProvider)
                    .put("com.cyvatro.rabex.ui.home.HomeViewModel", (Provider) homeViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.wallet.invoice.InvoiceViewModel", (Provider) invoiceViewModelProvider)
                    .put("com.cyvatro.rabex.ui.main.MainViewModel", (Provider) mainViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.market.market_detail.MarketDetailsViewModel", (Provider) marketDetailsViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.market.market_detail.orders_history.MarketOrdersHistoryViewModel", (Provider) marketOrdersHistoryViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.market.market_page.MarketPageViewModel", (Provider) marketPageViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.p2p.order_page.OrdersViewModel", (Provider) ordersViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.p2p.p2p_orders.LanvoNiaViewModel", (Provider) lanvoNiaViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.p2p.P2pTradeViewModel", (Provider) p2pTradeViewModelProvider)
                    .put("com.cyvatro.rabex.ui.home.pincode.PinCodeViewModel", (Provider) pinCodeViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.profile.bank.ProfileBankViewModel", (Provider) profileBankViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.profile.ProfileHomeViewModel", (Provider) profileHomeViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.profile.kyc.ProfileKycViewModel", (Provider) profileKycViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.profile.security.ProfileSecurityViewModel", (Provider) profileSecurityViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.profile.referral.ReferralViewModel", (Provider) referralViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.wallet.toman.deposite.TomanDepositViewModel", (Provider) tomanDepositViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.wallet.toman.withdraw.TomanWithdrawViewModel", (Provider) tomanWithdrawViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.trade.TradeViewModel", (Provider) tradeViewModelProvider)
                    .put("com.cyvatro.rabex.ui.login.UserAuthViewModel", (Provider) userAuthViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.profile.bank.UserBankViewModel", (Provider) userBankViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.profile.user.UserCommunicationViewModel", (Provider) userCommunicationViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.wallet.WalletMainViewModel", (Provider) walletMainViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.wallet.WalletMfaViewModel", (Provider) walletMfaViewModelProvider)
                    .put("com.cyvatro.rabex.ui.nav.wallet.WalletPickAssetViewModel", (Provider) walletPickAssetViewModelProvider).build();
        }

        /**
         * Wraps the cached MarketRepository. Only HomeViewModel receives it.
         */
        public final app.market.usecase.MarketRepositoryHolder getHomePricesUseCase() {
            return new app.market.usecase.MarketRepositoryHolder(singletonCImpl.priceDataSourceProvider.get());
        }

        /**
         * Read by HomeViewModel, MarketDetailsViewModel and TradeViewModel.
         */
        public final app.market.usecase.KlineUseCase getMarketInfoUseCase() {
            return new app.market.usecase.KlineUseCase(singletonCImpl.priceDataSourceProvider.get());
        }

        /**
         * Read by MarketPageViewModel and P2pTradeViewModel.
         */
        public final app.market.usecase.CombinedMarketsUseCase getMarketsUseCase() {
            return new app.market.usecase.CombinedMarketsUseCase(singletonCImpl.priceDataSourceProvider.get());
        }

        /**
         * Unlike the wallet wrapper above, this returns the cached OTC repository itself, with no
         * new object per call.
         */
        public final repository.OtcRepository exchangeDataSource() {
            return singletonCImpl.exchangeRepositoryImplProvider.get();
        }

        /**
         * Read by CryptoDepositViewModel and CryptoWithdrawViewModel.
         */
        public final usecase.CryptoAssetConfigUseCase getNetworksUseCase() {
            return new usecase.CryptoAssetConfigUseCase(walletDataSource());
        }

        /**
         * Wraps the cached MarketRepository. Only HomeViewModel receives it.
         */
        public final app.market.usecase.TickerUseCase getTopMoversUseCase() {
            return new app.market.usecase.TickerUseCase(singletonCImpl.priceDataSourceProvider.get());
        }

        /**
         * Built over a fresh WalletRepository. Only CryptoDepositViewModel receives it.
         */
        public final usecase.CryptoDepositInitUseCase createDepositAddressUseCase() {
            return new usecase.CryptoDepositInitUseCase(walletDataSource());
        }

        /**
         * Built over a fresh WalletRepository. Only TomanDepositViewModel receives it.
         */
        public final wallet.GetPaymentListUseCase getPaymentIdUseCase() {
            return new wallet.GetPaymentListUseCase(walletDataSource());
        }

        /**
         * Built over a fresh WalletRepository. Only CryptoDepositViewModel receives it, as its
         * eighth argument.
         */
        public final usecase.CryptoDepositVerifyUseCase getCryptoDepositsUseCase() {
            return new usecase.CryptoDepositVerifyUseCase(walletDataSource());
        }

        /**
         * Built over the user repository; only ReferralViewModel (case 18) receives it.
         */
        public final app.usecase.FetchReferralCountUseCase getReferralCodeUseCase() {
            return new app.usecase.FetchReferralCountUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Built over a fresh WalletRepository. Only CryptoWithdrawViewModel receives it.
         */
        public final wallet.CryptoWithdrawUseCase cryptoWithdrawUseCase() {
            return new wallet.CryptoWithdrawUseCase(walletDataSource());
        }

        /**
         * Built over the user repository; only ReferralViewModel receives it.
         */
        public final app.usecase.FetchReferralProfitUseCase getReferralStatsUseCase() {
            return new app.usecase.FetchReferralProfitUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Built over a fresh WalletRepository. ExchangeHistoryViewModel (case 3) takes it as its
         * first argument.
         */
        public final usecase.ExchangeHistoryUseCase getBuyHistoryUseCase() {
            return new usecase.ExchangeHistoryUseCase(walletDataSource());
        }

        /**
         * Built over the user repository; UserAuthViewModel takes it as its fifth argument.
         */
        public final app.usecase.RegisterUseCase googleLoginUseCase() {
            return new app.usecase.RegisterUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Built over a fresh WalletRepository; ExchangeHistoryViewModel takes it as its second
         * argument.
         */
        public final usecase.FiatBuyHistoryUseCase getSellHistoryUseCase() {
            return new usecase.FiatBuyHistoryUseCase(walletDataSource());
        }

        /**
         * Built over the user repository; UserAuthViewModel takes it as its ninth and last
         * argument.
         */
        public final app.usecase.ResendVerificationUseCase resetPasswordUseCase() {
            return new app.usecase.ResendVerificationUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Built over a fresh WalletRepository; ExchangeHistoryViewModel takes it as its third
         * argument.
         */
        public final usecase.FiatSellHistoryUseCase getSwapHistoryUseCase() {
            return new usecase.FiatSellHistoryUseCase(walletDataSource());
        }

        /**
         * Read by ProfileSecurityViewModel and UserCommunicationViewModel.
         */
        public final app.usecase.GetUserProfileUseCase verifyEmailUseCase() {
            return new app.usecase.GetUserProfileUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Built over the user repository; UserAuthViewModel takes it as its eighth argument.
         */
        public final app.usecase.VerifyOtpUseCase changePhoneNumberUseCase() {
            return new app.usecase.VerifyOtpUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Wraps the cached token manager. It is read by eight ViewModels: Home, Main, P2pTrade,
         * ProfileHome, ProfileSecurity, Trade, UserCommunication and WalletMain, each getting a
         * separate use case over the one manager.
         */
        public final app.usecase.ResetTokenUseCase sessionStateUseCase() {
            return new app.usecase.ResetTokenUseCase(singletonCImpl.sessionManagerProvider.get());
        }

        /**
         * Built over the user repository; UserAuthViewModel takes it as its sixth argument.
         */
        public final app.usecase.UpdatePhoneNumberUseCase emailLoginUseCase() {
            return new app.usecase.UpdatePhoneNumberUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Wraps the cached MarketRepository. Only TradeViewModel receives it.
         */
        public final app.market.usecase.SelectorUseCase getTradePairsUseCase() {
            return new app.market.usecase.SelectorUseCase(singletonCImpl.priceDataSourceProvider.get());
        }

        /**
         * Wraps the cached LanvoNia manager. Only MarketOrdersHistoryViewModel (case 8) receives
         * it.
         */
        public final mi.GetAggTradesUseCase getMarketOrdersUseCase() {
            return new mi.GetAggTradesUseCase(singletonCImpl.lanvoNiaManagerProvider.get());
        }

        /**
         * Unlike the stream use cases in the singleton component, this one is not cached: each
         * call wraps the shared market socket in a new object.
         */
        public final app.stream.socket.StreamAggTradeUseCase marketHistoryStream() {
            return new app.stream.socket.StreamAggTradeUseCase(singletonCImpl.marketSocketProvider.get());
        }

        /**
         * Wraps the cached LanvoNia manager. Only P2pTradeViewModel receives it, as its last
         * argument.
         */
        public final torterex.P2pRepositoryHolder saveSelectedMarketUseCase() {
            return new torterex.P2pRepositoryHolder(singletonCImpl.lanvoNiaManagerProvider.get());
        }

        /**
         * Built over the user repository; only ProfileKycViewModel (case 16) receives it.
         */
        public final app.usecase.SubmitAddressUseCase uploadKycImageUseCase() {
            return new app.usecase.SubmitAddressUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Wraps the cached LanvoNia manager. Only LanvoNiaViewModel (case 11) receives it.
         */
        public final usecase.CancelOrderUseCase cancelOrderUseCase() {
            return new usecase.CancelOrderUseCase(singletonCImpl.lanvoNiaManagerProvider.get());
        }

        /**
         * Built over the user repository; only ProfileKycViewModel receives it.
         */
        public final app.usecase.SubmitKycLevelUseCase submitKycAddressUseCase() {
            return new app.usecase.SubmitKycLevelUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Read by MarketPageViewModel and P2pTradeViewModel.
         */
        public final torterex.GetCombinedMarketsUseCase getFavoriteMarketsUseCase() {
            return new torterex.GetCombinedMarketsUseCase(singletonCImpl.lanvoNiaManagerProvider.get());
        }

        /**
         * No dependencies. Each call makes a separate timer object, so the six ViewModels that
         * take one never share it.
         */
        public final app.domain.TimerUseCase countdownTimerUseCase() {
            return new app.domain.TimerUseCase();
        }

        /**
         * Read by LanvoNiaViewModel and P2pTradeViewModel.
         */
        public final usecase.MarketUseCase getOpenOrdersUseCase() {
            return new usecase.MarketUseCase(singletonCImpl.lanvoNiaManagerProvider.get());
        }

        /**
         * Read by TomanDepositViewModel and TomanWithdrawViewModel.
         */
        public final wallet.TomanAssetConfigUseCase getTomanLimitsUseCase() {
            return new wallet.TomanAssetConfigUseCase(walletDataSource());
        }

        /**
         * Only LanvoNiaViewModel receives it, as its first argument.
         */
        public final usecase.GetOpenOrdersUseCase getOrderHistoryUseCase() {
            return new usecase.GetOpenOrdersUseCase(singletonCImpl.lanvoNiaManagerProvider.get());
        }

        /**
         * Built over a fresh WalletRepository. Only TomanDepositViewModel receives it.
         */
        public final wallet.TomanDepositRequestUseCase tomanDepositUseCase() {
            return new wallet.TomanDepositRequestUseCase(walletDataSource());
        }

        /**
         * Built over a fresh WalletRepository. Only CryptoDepositViewModel receives it, as its
         * second argument.
         */
        public final usecase.GetOpenTransactionUseCase getDepositInfoUseCase() {
            return new usecase.GetOpenTransactionUseCase(walletDataSource());
        }

        /**
         * Wraps the cached MarketRepository. Only HomeViewModel receives it.
         */
        public final app.market.usecase.SubSelectorUseCase getWatchlistUseCase() {
            return new app.market.usecase.SubSelectorUseCase(singletonCImpl.priceDataSourceProvider.get());
        }

        /**
         * Read by DoubleOrderBook, MarketDetails and P2pTrade ViewModels, each with its own
         * instance over the one LanvoNia manager.
         */
        public final usecase.GetOrderBookUseCase getMarketConfigUseCase() {
            return new usecase.GetOrderBookUseCase(singletonCImpl.lanvoNiaManagerProvider.get());
        }

        /**
         * Built over a fresh WalletRepository. Only TomanWithdrawViewModel receives it.
         */
        public final walletusecase.TomanWithdrawUseCase tomanWithdrawUseCase() {
            return new walletusecase.TomanWithdrawUseCase(walletDataSource());
        }

        /**
         * Only LanvoNiaViewModel receives it, as its second argument.
         */
        public final usecase.GetOrderHistoryUseCase getOrderDetailsUseCase() {
            return new usecase.GetOrderHistoryUseCase(singletonCImpl.lanvoNiaManagerProvider.get());
        }

        /**
         * Built over the user repository; only UserBankViewModel receives it.
         */
        public final app.usecase.UpdateCardUseCase deleteCardUseCase() {
            return new app.usecase.UpdateCardUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Read by MarketDetailsViewModel and P2pTradeViewModel.
         */
        public final p2pdomain.GetTickerUseCase getMarketStatsUseCase() {
            return new p2pdomain.GetTickerUseCase(singletonCImpl.lanvoNiaManagerProvider.get());
        }

        /**
         * Read by MarketPageViewModel and P2pTradeViewModel.
         */
        public final torterex.UpdateMarketsUseCase removeFavoriteMarketUseCase() {
            return new torterex.UpdateMarketsUseCase(singletonCImpl.lanvoNiaManagerProvider.get());
        }

        /**
         * Built over the user repository; only ProfileHomeViewModel receives it.
         */
        public final app.usecase.GetTiersUseCase getUserLevelUseCase() {
            return new app.usecase.GetTiersUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Wraps the cached LanvoNia manager. Only P2pTradeViewModel receives it.
         */
        public final torterex.SetBookmarkUseCase getSelectedMarketUseCase() {
            return new torterex.SetBookmarkUseCase(singletonCImpl.lanvoNiaManagerProvider.get());
        }

        /**
         * Built over the user repository; only ProfileHomeViewModel receives it.
         */
        public final app.usecase.GetTierSumUseCase getNotificationsUseCase() {
            return new app.usecase.GetTierSumUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Takes the cached user repository and a fresh UserPreferences. Only
         * ProfileSecurityViewModel receives it.
         */
        public final app.usecase.UpdatePasswordUseCase changePasswordUseCase() {
            return new app.usecase.UpdatePasswordUseCase(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.appPreferences());
        }

        /**
         * Built over the user repository; only ProfileKycViewModel receives it.
         */
        public final app.usecase.GetImageBitmapUseCase getKycStatusUseCase() {
            return new app.usecase.GetImageBitmapUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * Built over the user repository; only UserBankViewModel receives it.
         */
        public final app.usecase.UpdateShebaUseCase deleteShebaUseCase() {
            return new app.usecase.UpdateShebaUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * A new HistoryTomanDepositUseCase over a fresh WalletRepository. It is read by
         * InvoiceViewModel and WalletMainViewModel.
         */
        public final usecase.HistoryTomanDepositUseCase getCryptoTransactionsUseCase() {
            return new usecase.HistoryTomanDepositUseCase(walletDataSource());
        }

        /**
         * Built over the user repository; only ProfileKycViewModel receives it.
         */
        public final app.usecase.UploadKycImageUseCase submitKycLevelOneUseCase() {
            return new app.usecase.UploadKycImageUseCase(singletonCImpl.userRepositoryProvider.get());
        }

        /**
         * A new HistoryTomanWithdrawUseCase over a fresh WalletRepository. It is read by
         * InvoiceViewModel and WalletMainViewModel.
         */
        public final usecase.HistoryTomanWithdrawUseCase getTomanTransactionsUseCase() {
            return new usecase.HistoryTomanWithdrawUseCase(walletDataSource());
        }

        /**
         * Wraps the cached AccountingRepository. It is read by seven ViewModels: CryptoDeposit,
         * CryptoWithdraw, P2pTrade, TomanWithdraw, Trade, WalletMain and WalletPickAsset.
         */
        public final app.usecase.GetUserBalancesUseCase getAssetsUseCase() {
            return new app.usecase.GetUserBalancesUseCase(singletonCImpl.assetCacheProvider.get());
        }

        /**
         * Holds all three component references so a case can reach both this component's use-case
         * methods and the singleton's cached fields. activityRetainedCImpl is stored, but no case
         * reads it.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;
            public final ActivityRetainedCImpl activityRetainedCImpl;
            public final ViewModelCImpl viewModelCImpl;
            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    ViewModelCImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each case builds a new ViewModel on each get(), because nothing here caches.
                // Every argument is evaluated in order, so fresh use cases are created one after
                // another. An id outside 0 to 27 throws AssertionError carrying the id.
                switch (id) {
                    // The factory's eight parameters are filled positionally, then
                    // injectCryptoDepositViewModel adds UserPreferences through a setter before
                    // the ViewModel is returned.
                    case 0:
                        return (T) viewModelCImpl.injectCryptoDepositViewModel(
                                app.deposit.CryptoDepositViewModelFactory.create(viewModelCImpl.getNetworksUseCase(),
                                viewModelCImpl.getDepositInfoUseCase(), viewModelCImpl.getAssetsUseCase(),
                                viewModelCImpl.getDepositAddressUseCase(), viewModelCImpl.createDepositAddressUseCase(),
                                viewModelCImpl.countdownTimerUseCase(), viewModelCImpl.getBalancesUseCase(),
                                viewModelCImpl.getCryptoDepositsUseCase()));
                    case 1:
                        return (T) viewModelCImpl.injectCryptoWithdrawViewModel(
                                new CryptoWithdrawViewModel(viewModelCImpl.getNetworksUseCase(),
                                viewModelCImpl.getMfaSettingsUseCase(), viewModelCImpl.getAssetsUseCase(),
                                viewModelCImpl.cryptoWithdrawUseCase(), viewModelCImpl.getBalancesUseCase(),
                                viewModelCImpl.getUserInfoUseCase()));
                    // One fresh use case plus five cached singletons. The market socket, its
                    // connection and subscription streams and the order book calculator are shared
                    // with every other holder of those fields.
                    case 2:
                        return (T) new DoubleOrderBookViewModel(viewModelCImpl.getMarketConfigUseCase(),
                                singletonCImpl.marketConnectionStreamProvider.get(), singletonCImpl.orderBookStreamProvider.get(),
                                singletonCImpl.marketSubscriptionProvider.get(), singletonCImpl.marketSocketProvider.get(),
                                singletonCImpl.orderBookSettingsProvider.get());
                    // All five arguments are fresh wallet use cases, each with its own
                    // WalletRepository over the cached remote source.
                    case 3:
                        return (T) new ExchangeHistoryViewModel(viewModelCImpl.getBuyHistoryUseCase(),
                                viewModelCImpl.getSellHistoryUseCase(), viewModelCImpl.getSwapHistoryUseCase(),
                                viewModelCImpl.getBalancesUseCase(), viewModelCImpl.getExchangeDetailsUseCase());
                    // Ten arguments: four fresh use cases over the cached MarketRepository or user
                    // data, three cached singletons, the session-state use case and a new
                    // SessionFlowProvider. injectHomeViewModel then adds a fresh UserPreferences.
                    case 4:
                        return (T) viewModelCImpl.injectHomeViewModel(
                                app.ui.market.HomeViewModelFactory.newInstance(viewModelCImpl.getHomePricesUseCase(),
                                viewModelCImpl.getTopMoversUseCase(), viewModelCImpl.getWatchlistUseCase(),
                                singletonCImpl.priceTickerProvider.get(), singletonCImpl.userProfileCacheProvider.get(),
                                singletonCImpl.priceSocketStateUseCaseProvider.get(), viewModelCImpl.sessionStateUseCase(),
                                viewModelCImpl.getUserInfoUseCase(), viewModelCImpl.getMarketInfoUseCase(),
                                new app.usecase.SessionFlowProvider()));
                    case 5:
                        return (T) new InvoiceViewModel(viewModelCImpl.getCryptoTransactionsUseCase(),
                                viewModelCImpl.getTomanTransactionsUseCase(), viewModelCImpl.getCryptoInvoicesUseCase(),
                                viewModelCImpl.getTomanInvoicesUseCase(), viewModelCImpl.getBalancesUseCase(),
                                viewModelCImpl.getInvoiceFiltersUseCase());
                    // Gets a new SessionFlowProvider and ProfileFlowProvider per ViewModel, plus
                    // the cached coroutine scope that the access-error interceptor also holds.
                    case 6:
                        return (T) new MainViewModel(viewModelCImpl.sessionStateUseCase(), viewModelCImpl.networkStatusUseCase(),
                                new app.usecase.SessionFlowProvider(), new app.usecase.ProfileFlowProvider(),
                                singletonCImpl.coroutineScopeProvider.get());
                    // Mixes two fresh LanvoNia-backed use cases with market socket streams and
                    // with kline items: priceTickerProvider and priceSocketStateUseCaseProvider.
                    case 7:
                        return (T) new MarketDetailsViewModel(viewModelCImpl.getMarketConfigUseCase(),
                                viewModelCImpl.getMarketStatsUseCase(), singletonCImpl.tradeHistoryStreamProvider.get(),
                                singletonCImpl.marketConnectionStreamProvider.get(), singletonCImpl.marketSocketProvider.get(),
                                singletonCImpl.marketSubscriptionProvider.get(), viewModelCImpl.getMarketInfoUseCase(),
                                singletonCImpl.priceTickerProvider.get(), singletonCImpl.priceSocketStateUseCaseProvider.get());
                    // marketHistoryStream() is the only stream use case here built per call; the
                    // other three socket objects come from the cached singleton fields.
                    case 8:
                        return (T) new MarketOrdersHistoryViewModel(viewModelCImpl.getMarketOrdersUseCase(),
                                singletonCImpl.marketConnectionStreamProvider.get(), singletonCImpl.marketSocketProvider.get(),
                                singletonCImpl.marketSubscriptionProvider.get(), viewModelCImpl.marketHistoryStream());
                    case 9:
                        return (T) new MarketPageViewModel(singletonCImpl.tickerStreamProvider.get(),
                                singletonCImpl.marketSubscriptionProvider.get(), singletonCImpl.marketConnectionStreamProvider.get(),
                                singletonCImpl.marketSocketProvider.get(), singletonCImpl.priceTickerProvider.get(),
                                viewModelCImpl.getMarketsUseCase(), viewModelCImpl.getFavoriteMarketsUseCase(),
                                viewModelCImpl.addFavoriteMarketUseCase(), viewModelCImpl.removeFavoriteMarketUseCase());
                    // No dependencies, so nothing outside the ViewModel itself is created.
                    case 10:
                        return (T) new OrdersViewModel();
                    case 11:
                        return (T) new LanvoNiaViewModel(viewModelCImpl.getOrderHistoryUseCase(),
                                viewModelCImpl.getOrderDetailsUseCase(), viewModelCImpl.cancelOrderUseCase(),
                                viewModelCImpl.getOpenOrdersUseCase());
                    // Twenty-six positional arguments. Ten are fresh use cases over the one cached
                    // LanvoNia manager; the rest are cached sockets and streams, a fresh
                    // UserPreferences and other use cases. injectP2pTradeViewModel adds the
                    // PriceColorResolver afterwards.
                    case 12:
                        return (T) viewModelCImpl.injectP2pTradeViewModel(
                                new P2pTradeViewModel(viewModelCImpl.getOpenOrdersUseCase(),
                                viewModelCImpl.getP2pBalanceUseCase(), singletonCImpl.userOrderStreamProvider.get(),
                                viewModelCImpl.unsubscribeOrdersUseCase(), viewModelCImpl.getMarketStatsUseCase(),
                                viewModelCImpl.getMarketConfigUseCase(), viewModelCImpl.sessionStateUseCase(),
                                singletonCImpl.marketSocketProvider.get(), singletonCImpl.p2pSocketProvider.get(),
                                singletonCImpl.marketConnectionStreamProvider.get(), viewModelCImpl.subscribeOrdersUseCase(),
                                singletonCImpl.orderBookStreamProvider.get(), singletonCImpl.marketSubscriptionProvider.get(),
                                singletonCImpl.tradeHistoryStreamProvider.get(), viewModelCImpl.placeOrderUseCase(),
                                singletonCImpl.tickerStreamProvider.get(), viewModelCImpl.getAssetsUseCase(),
                                singletonCImpl.orderBookSettingsProvider.get(), singletonCImpl.appPreferences(),
                                singletonCImpl.priceTickerProvider.get(), viewModelCImpl.getMarketsUseCase(),
                                viewModelCImpl.getFavoriteMarketsUseCase(), viewModelCImpl.addFavoriteMarketUseCase(),
                                viewModelCImpl.removeFavoriteMarketUseCase(), viewModelCImpl.getSelectedMarketUseCase(),
                                viewModelCImpl.saveSelectedMarketUseCase()));
                    // The LogoutProfileUseCase is the cached singleton shared with
                    // ProfileHomeViewModel, while the timer is new.
                    case 13:
                        return (T) new PinCodeViewModel(singletonCImpl.pinCodeManagerProvider.get(),
                                viewModelCImpl.countdownTimerUseCase());
                    case 14:
                        return (T) new ProfileBankViewModel(viewModelCImpl.getShebasUseCase(), viewModelCImpl.getCardsUseCase());
                    case 15:
                        return (T) new ProfileHomeViewModel(viewModelCImpl.getUserInfoUseCase(), viewModelCImpl.getUserLevelUseCase(),
                                viewModelCImpl.getNotificationsUseCase(), viewModelCImpl.getCachedUserUseCase(),
                                singletonCImpl.pinCodeManagerProvider.get(), singletonCImpl.appPreferences(),
                                viewModelCImpl.sessionStateUseCase());
                    // Five fresh use cases, four of them over the user repository and one,
                    // getUserInfoUseCase, also over the token manager.
                    case 16:
                        return (T) new ProfileKycViewModel(viewModelCImpl.getUserInfoUseCase(),
                                viewModelCImpl.submitKycLevelOneUseCase(), viewModelCImpl.submitKycAddressUseCase(),
                                viewModelCImpl.uploadKycImageUseCase(), viewModelCImpl.getKycStatusUseCase());
                    // Thirteen arguments in a fixed order. Fresh instances of the send-SMS and
                    // send-email use cases here are separate from those other ViewModels receive.
                    case 17:
                        return (T) new ProfileSecurityViewModel(viewModelCImpl.getMfaSettingsUseCase(),
                                viewModelCImpl.getGaSecretUseCase(), viewModelCImpl.disableGaUseCase(),
                                viewModelCImpl.enableGaUseCase(), viewModelCImpl.sendSmsOtpUseCase(),
                                viewModelCImpl.verifyGaUseCase(), viewModelCImpl.verifySmsUseCase(),
                                viewModelCImpl.updateMfaUseCase(), viewModelCImpl.sendEmailOtpUseCase(),
                                viewModelCImpl.sessionStateUseCase(), viewModelCImpl.countdownTimerUseCase(),
                                viewModelCImpl.changePasswordUseCase(), viewModelCImpl.verifyEmailUseCase());
                    case 18:
                        return (T) new ReferralViewModel(viewModelCImpl.getReferralCodeUseCase(),
                                viewModelCImpl.getReferralStatsUseCase());
                    // Built with six fresh use cases, then given a new UserPreferences through
                    // injectTomanDepositViewModel.
                    case 19:
                        return (T) viewModelCImpl.injectTomanDepositViewModel(
                                new TomanDepositViewModel(viewModelCImpl.getCardsUseCase(),
                                viewModelCImpl.getTomanLimitsUseCase(), viewModelCImpl.tomanDepositUseCase(),
                                viewModelCImpl.getPaymentIdUseCase(), viewModelCImpl.getBalancesUseCase(),
                                viewModelCImpl.getUserInfoUseCase()));
                    // Built with seven fresh use cases, then given a new UserPreferences through
                    // injectTomanWithdrawViewModel.
                    case 20:
                        return (T) viewModelCImpl.injectTomanWithdrawViewModel(
                                new TomanWithdrawViewModel(viewModelCImpl.getShebasUseCase(),
                                viewModelCImpl.getAssetsUseCase(), viewModelCImpl.getTomanLimitsUseCase(),
                                viewModelCImpl.tomanWithdrawUseCase(), viewModelCImpl.getMfaSettingsUseCase(),
                                viewModelCImpl.getBalancesUseCase(), viewModelCImpl.getUserInfoUseCase()));
                    // TradeViewModelFactory.create fills ten parameters, mixing cached kline items
                    // with fresh use cases. The OTC quote use case wraps the cached OTC
                    // repository. injectTradeViewModel then sets a fresh UserPreferences.
                    case 21:
                        return (T) viewModelCImpl.injectTradeViewModel(
                                TradeViewModelFactory.create(singletonCImpl.priceTickerProvider.get(),
                                viewModelCImpl.getAssetsUseCase(), viewModelCImpl.getTradePairsUseCase(),
                                viewModelCImpl.getExchangeQuoteUseCase(), singletonCImpl.priceSocketStateUseCaseProvider.get(),
                                viewModelCImpl.isLoggedInUseCase(), viewModelCImpl.sessionStateUseCase(),
                                viewModelCImpl.getTradeFeesUseCase(), viewModelCImpl.getTradeAssetsUseCase(),
                                viewModelCImpl.getMarketInfoUseCase()));
                    // Nine fresh use cases; eight are over the user repository and one is a new
                    // countdown timer.
                    case 22:
                        return (T) new UserAuthViewModel(viewModelCImpl.countdownTimerUseCase(), viewModelCImpl.loginUseCase(),
                                viewModelCImpl.registerUseCase(), viewModelCImpl.verifyOtpUseCase(),
                                viewModelCImpl.googleLoginUseCase(), viewModelCImpl.emailLoginUseCase(),
                                viewModelCImpl.sendSmsOtpUseCase(), viewModelCImpl.changePhoneNumberUseCase(),
                                viewModelCImpl.resetPasswordUseCase());
                    // Four fresh user-repository use cases plus a new RecognizeBankUseCase, which
                    // takes no arguments.
                    case 23:
                        return (T) new UserBankViewModel(viewModelCImpl.addCardUseCase(), viewModelCImpl.addShebaUseCase(),
                                viewModelCImpl.deleteCardUseCase(), viewModelCImpl.deleteShebaUseCase(),
                                new recognizer.RecognizeBankUseCase());
                    case 24:
                        return (T) new UserCommunicationViewModel(viewModelCImpl.getMfaSettingsUseCase(),
                                viewModelCImpl.sessionStateUseCase(), viewModelCImpl.countdownTimerUseCase(),
                                viewModelCImpl.getCachedUserUseCase(), viewModelCImpl.setEmailUseCase(),
                                viewModelCImpl.updatePhoneNumberUseCase(), viewModelCImpl.sendSmsOtpUseCase(),
                                viewModelCImpl.sendEmailOtpUseCase(), viewModelCImpl.verifyEmailUseCase());
                    // getBalancesUseCase() is called twice, for the first and ninth parameters, so
                    // the ViewModel receives two separate AssetListUseCase objects over separate
                    // WalletRepository wrappers.
                    case 25:
                        return (T) new WalletMainViewModel(viewModelCImpl.getBalancesUseCase(), viewModelCImpl.getAssetsUseCase(),
                                viewModelCImpl.getAssetPricesUseCase(), viewModelCImpl.isLoggedInUseCase(),
                                viewModelCImpl.getCryptoInvoicesUseCase(), viewModelCImpl.getTomanInvoicesUseCase(),
                                viewModelCImpl.getCryptoTransactionsUseCase(), viewModelCImpl.getTomanTransactionsUseCase(),
                                viewModelCImpl.getBalancesUseCase(), viewModelCImpl.getInvoiceFiltersUseCase(),
                                viewModelCImpl.sessionStateUseCase(), viewModelCImpl.getUserInfoUseCase());
                    // Gets separate instances of the email and SMS send use cases and its own
                    // timer.
                    case 26:
                        return (T) new WalletMfaViewModel(viewModelCImpl.sendEmailOtpUseCase(), viewModelCImpl.sendSmsOtpUseCase(),
                                viewModelCImpl.countdownTimerUseCase());
                    // Three fresh use cases: account balances, market prices and wallet balances.
                    case 27:
                        return (T) new WalletPickAssetViewModel(viewModelCImpl.getAssetsUseCase(),
                                viewModelCImpl.getAssetPricesUseCase(), viewModelCImpl.getBalancesUseCase());
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    // Built once per Activity by ActivityCBuilder.build(). It keeps the parent components.
    public static final class ActivityCImpl extends ComponentBase {
        /**
         * Self reference passed to FragmentCBuilder so each fragment component can reach this
         * activity's appPreferences() and uiHelper().
         */
        public final ActivityCImpl activityCImpl = this;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * HomeActivity gets a new UserPreferences and a new ToastHelper through static field
         * injectors; neither object is shared with other activities.
         */
        public final HomeActivity injectHomeActivity2(HomeActivity activity) {
            app.ui.market.HomeActivityFieldInjector.injectHomeFactory(activity, appPreferences());
            app.ui.market.HomeActivityFieldInjector.injectLocaleProvider(activity, uiHelper());
            return activity;
        }

        /**
         * Three setters: a fresh UserPreferences, the cached case-0 singleton and a fresh
         * ToastHelper.
         */
        public final MainActivity injectMainActivity2(MainActivity activity) {
            activity.setAppPreferences(appPreferences());
            activity.setDeviceInfo(singletonCImpl.connectivityObserverProvider.get());
            activity.setToast(uiHelper());
            return activity;
        }

        /**
         * The application context, the key set from getViewModelKeys() and a new ViewModelCBuilder are passed
         * together, so the keys and the ViewModel providers come from the same component chain.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(),
                    new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        /** The same parts, for the Hilt bases that ask the app's own ViewModelFactories. */
        @Override
        public app.viewmodel.ViewModelFactories.FactoryBuilder getFactoryBuilder() {
            return app.viewmodel.FactoryBuilderProvider.factoryBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(),
                    new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        /**
         * Delegates to injectHomeActivity2 and ignores the returned object, which is the same
         * activity.
         */
        @Override
        public void injectActivity(HomeActivity activity) {
            injectHomeActivity2(activity);
        }

        /**
         * Delegates to injectMainActivity2.
         */
        @Override
        public void injectMainActivity(MainActivity activity) {
            injectMainActivity2(activity);
        }

        /**
         * 28 keys in total: six direct arguments and 22 in the array. The count must stay equal to
         * the 28 entries in ViewModelCImpl.getHiltViewModelMap().
         */
        @Override
        public Set<String> getViewModelKeys() {
            // Keys made with Class.getName(), such as CryptoWithdrawViewModel's, equal the fully
            // qualified strings in the map. The others come from key-provider methods, and each
            // must return exactly its map key for the two to line up. ImmutableSet.of drops
            // duplicates, so two providers returning the same string would leave 27 keys.
            return ImmutableSet.of(app.deposit.CryptoDepositViewModelNameProvider.encodedClassName(), CryptoWithdrawViewModel.class.getName(),
                    orderbook.DoubleOrderBookViewModelKey.provide(), ExchangeHistoryViewModel.class.getName(),
                    app.ui.market.HomeViewModelKeyProvider.getViewModelKey(), app.invoice.InvoiceViewModelKey.getViewModelKey(),
                    new String[]{MainViewModel.class.getName(), app.wallet.pager.MarketDetailsViewModelKeyProvider.getViewModelKey(),
                    marketorders.MarketOrdersHistoryViewModelKey.provide(), app.market.MarketPageViewModelNameProvider.provideViewModelName(),
                    orderpage.OrdersViewModelKey.provide(), lanvonia.LanvoNiaViewModelKey.provide(),
                    app.p2p.trade.P2pTradeViewModelKeyProvider.getViewModelKey(), app.keypad.PinCodeViewModelKey.bindHiltViewModelKey(),
                    bank.ProfileBankViewModelKey.provide(), profilehome.ProfileHomeViewModelKey.provide(),
                    ProfileKycViewModelKeyProvider.getKey(), profile.security.nav.ProfileSecurityViewModelKey.provide(),
                    referral.hilt.ReferralViewModelKey.bindHiltViewModelKey(), TomanDepositViewModel.class.getName(),
                    TomanWithdrawViewModel.class.getName(), TradeViewModelKeyProvider.getViewModelKey(),
                    UserAuthViewModelKey.getKey(), bank.UserBankViewModelKey.provide(),
                    app.user.fragments.CommunicationViewModelKeyProvider.viewModelKey(), app.model.transaction.WalletMainViewModelKeyProvider.getViewModelKey(),
                    app.model.transaction.WalletMfaViewModelKeyProvider.getViewModelKey(), app.model.transaction.WalletPickAssetViewModelKeyProvider.getViewModelKey()});
        }

        /**
         * UserAuthActivity gets no members set.
         */
        @Override
        public void injectUserAuthActivity(UserAuthActivity activity) {}

        /**
         * A new builder per call. Each build() on it creates a separate ViewModelCImpl with its
         * own providers, over the same singleton and retained parents.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * A new builder per call, given this activity component as parent, so fragments reach its
         * appPreferences() and uiHelper().
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * Same as the singleton's appPreferences(): a new UserPreferences on every call from the
         * application context. It is not the cached authStorage or tokenSource object.
         */
        public final app.factory.UserPreferences appPreferences() {
            return new app.factory.UserPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
        }

        /**
         * Builds a new ToastHelper from the application context on every call, so each injected
         * activity or fragment gets its own.
         */
        public final app.common.ToastHelper uiHelper() {
            return new app.common.ToastHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
        }
    }

    // Per-fragment component that keeps its three parents and builds nothing eagerly. Each
    // injectX2 helper sets members through setters or static injectors and returns the same
    // fragment; overrides with empty bodies set nothing. Members come from two places: cached
    // singletons such as analyticsLoggerProvider, and per-call objects from
    // activityCImpl.appPreferences() and uiHelper(). Two fragments in one activity therefore get
    // separate UserPreferences and ToastHelper objects.
    public static final class FragmentCImpl extends AggregateComponent {
        public final FragmentCImpl fragmentCImpl = this;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final ActivityCImpl activityCImpl;

        public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, Fragment fragment) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Sets the cached analytics logger, then a new UserPreferences from the activity
         * component.
         */
        public final TomanWithdrawProcessFragment injectTomanWithdrawProcessFragment2(TomanWithdrawProcessFragment fragment) {
            fragment.setAnalyticsHelper(singletonCImpl.analyticsLoggerProvider.get());
            fragment.setAppPreferences(activityCImpl.appPreferences());
            return fragment;
        }

        /**
         * Same pair of members as the toman withdraw fragment, set through static injector methods
         * instead of instance setters.
         */
        public final TradeBuyCheckingFragment injectTradeBuyCheckingFragment2(TradeBuyCheckingFragment fragment) {
            TradeBuyCheckingFragmentInjector.injectAnalyticsHelper(fragment, singletonCImpl.analyticsLoggerProvider.get());
            TradeBuyCheckingFragmentInjector.injectAppPreferences(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        /**
         * Cached analytics logger and a fresh UserPreferences, through ExchangeCheckingInjector.
         */
        public final TradeExchangeCheckingFragment injectTradeExchangeCheckingFragment2(TradeExchangeCheckingFragment fragment) {
            ExchangeCheckingInjector.injectAnalyticsHelper(fragment, singletonCImpl.analyticsLoggerProvider.get());
            ExchangeCheckingInjector.injectAppPreferences(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        /**
         * Cached analytics logger and a fresh UserPreferences, through SellCheckingInjector.
         */
        public final TradeSellCheckingFragment injectTradeSellCheckingFragment2(TradeSellCheckingFragment fragment) {
            SellCheckingInjector.injectAnalyticsHelper(fragment, singletonCImpl.analyticsLoggerProvider.get());
            SellCheckingInjector.injectAppPreferences(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        /**
         * injectFactory receives a fresh UserPreferences and injectSupport a fresh ToastHelper,
         * whatever their names suggest.
         */
        public final CompleteLevelTwoPicFragment injectCompleteLevelTwoPicFragment2(CompleteLevelTwoPicFragment fragment) {
            CompleteLevelTwoPicFieldInjector.injectFactory(fragment, activityCImpl.appPreferences());
            CompleteLevelTwoPicFieldInjector.injectSupport(fragment, activityCImpl.uiHelper());
            return fragment;
        }

        /**
         * Cached analytics logger and fresh UserPreferences through static setter helpers.
         */
        public final CryptoDepositInfoFragment injectCryptoDepositInfoFragment2(CryptoDepositInfoFragment fragment) {
            app.deposit.CryptoDepositInfoFragmentSetters.setAnalyticsHelper(fragment, singletonCImpl.analyticsLoggerProvider.get());
            app.deposit.CryptoDepositInfoFragmentSetters.setAppPreferences(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        public final CryptoWithdrawOverviewFragment injectCryptoWithdrawOverviewFragment2(CryptoWithdrawOverviewFragment fragment) {
            fragment.setAnalyticsHelper(singletonCImpl.analyticsLoggerProvider.get());
            fragment.setAppPreferences(activityCImpl.appPreferences());
            return fragment;
        }

        /**
         * Cached analytics logger and a fresh UserPreferences through LoginFragmentMembers.
         */
        public final LoginFragment injectLoginFragment2(LoginFragment fragment) {
            app.auth.inject.LoginFragmentMembers.injectAnalyticsHelper(fragment, singletonCImpl.analyticsLoggerProvider.get());
            app.auth.inject.LoginFragmentMembers.injectAppPreferences(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        /**
         * setPresenter receives a fresh UserPreferences and setViewModel a fresh ToastHelper.
         */
        public final P2pLimitFormFragment injectP2pLimitFormFragment2(P2pLimitFormFragment fragment) {
            app.ui.fragments.P2pLimitFormInjector.setPresenter(fragment, activityCImpl.appPreferences());
            app.ui.fragments.P2pLimitFormInjector.setViewModel(fragment, activityCImpl.uiHelper());
            return fragment;
        }

        /**
         * setOrderStore receives the cached PriceColorResolver, setOfferStore the cached
         * OrderBookCalculator and setBalanceStore a new ToastHelper. The first two are the same
         * objects P2pTradeViewModel and DoubleOrderBookViewModel hold.
         */
        public final P2pTradeFragment injectP2pTradeFragment2(P2pTradeFragment fragment) {
            app.p2p.trade.P2pTradeFragmentSetters.setOrderStore(fragment, singletonCImpl.tradeSettingsProvider.get());
            app.p2p.trade.P2pTradeFragmentSetters.setOfferStore(fragment, singletonCImpl.orderBookSettingsProvider.get());
            app.p2p.trade.P2pTradeFragmentSetters.setBalanceStore(fragment, activityCImpl.uiHelper());
            return fragment;
        }

        /**
         * Receives the cached UserPreferences behind authStorageProvider, the ExchangeLifecycle
         * shared with the three sockets, and a new UserPreferences from the activity component.
         * The first and third are different objects of the same class.
         */
        public final PinCodeFragment injectPinCodeFragment2(PinCodeFragment fragment) {
            app.keypad.PinCodeFragmentInjector.injectRetryCounter(fragment, singletonCImpl.authStorageProvider.get());
            app.keypad.PinCodeFragmentInjector.injectExchangeLifecycle(fragment, singletonCImpl.exchangeLifecycleProvider.get());
            app.keypad.PinCodeFragmentInjector.injectUserPreferences(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        /**
         * Cached analytics logger and a fresh UserPreferences through RegisterFragmentMembers.
         */
        public final RegisterFragment injectRegisterFragment2(RegisterFragment fragment) {
            app.auth.inject.RegisterFragmentMembers.injectAnalyticsHelper(fragment, singletonCImpl.analyticsLoggerProvider.get());
            app.auth.inject.RegisterFragmentMembers.injectAppPreferences(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        /**
         * injectPinCodeLock gets the cached authStorage UserPreferences, and injectPinCodeManager
         * a separate fresh one.
         */
        public final SecurityPinCodeFragment injectSecurityPinCodeFragment2(SecurityPinCodeFragment fragment) {
            app.securitypin.nav.PinCodeFragmentFieldInjector.injectPinCodeLock(fragment, singletonCImpl.authStorageProvider.get());
            app.securitypin.nav.PinCodeFragmentFieldInjector.injectPinCodeManager(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        /**
         * Cached analytics logger, then a fresh UserPreferences, both through instance setters.
         */
        public final TomanDepositProcessFragment injectTomanDepositProcessFragment2(TomanDepositProcessFragment fragment) {
            fragment.setAnalyticsHelper(singletonCImpl.analyticsLoggerProvider.get());
            fragment.setAppPreferences(activityCImpl.appPreferences());
            return fragment;
        }

        /**
         * Delegates to the helper that sets the resolver, the calculator and a toast helper.
         */
        @Override
        public void injectP2pTradeFragment(P2pTradeFragment fragment) {
            injectP2pTradeFragment2(fragment);
        }

        /**
         * No members are set for this fragment.
         */
        @Override
        public void injectHistoryCryptoDeposit(app.wallet.history.HistoryCryptoDepositFragment fragment) {}

        @Override
        public void inject(TradeTabContainerFragment fragment) {
            injectTradeTabContainerFragment2(fragment);
        }

        @Override
        public void injectBaseFragment(BaseAuthFragment fragment) {}

        @Override
        public void injectHistoryCryptoWithdraw(app.wallet.history.HistoryCryptoWithdrawFragment fragment) {}

        /**
         * Routes to a helper whose only step is setToast with a new ToastHelper.
         */
        @Override
        public void injectOpenOrderFragment(app.orders.OpenOrderFragment fragment) {
            injectKycWarningBottomSheetFragment2(fragment);
        }

        /**
         * Only a fresh UserPreferences is set, through ExchangeInjector.
         */
        public final TradeBuyTomanFragment injectTradeBuyFragment2(TradeBuyTomanFragment fragment) {
            ExchangeInjector.injectAppPreferences(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void inject(PinCodeFragment fragment) {
            injectPinCodeFragment2(fragment);
        }

        @Override
        public void injectSetEmail(UserSetEmailFragment fragment) {}

        @Override
        public void injectWalletCryptoWithdrawFragment(WalletCryptoWithdrawFragment fragment) {
            injectWalletCryptoWithdrawFragment2(fragment);
        }

        @Override
        public void injectTomanDepositProcessFragment(TomanDepositProcessFragment fragment) {
            injectTomanDepositProcessFragment2(fragment);
        }

        @Override
        public void inject(ReferralFragment fragment) {
            injectReferralFragment2(fragment);
        }

        @Override
        public void injectHistoryTomanDeposit(app.wallet.history.HistoryTomanDepositFragment fragment) {}

        /**
         * Only a fresh UserPreferences is set, through SellingFragmentInjector.
         */
        public final TradeSellTomanFragment injectTradeSellFragment2(TradeSellTomanFragment fragment) {
            SellingFragmentInjector.injectAppPreferences(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void injectPinCodeFragment(SecurityPinCodeFragment fragment) {
            injectSecurityPinCodeFragment2(fragment);
        }

        @Override
        public void injectOrdersFragment(OrdersFragment fragment) {}

        /**
         * Only a new ToastHelper is set, through TabContainerInjector.
         */
        public final TradeTabContainerFragment injectTradeTabContainerFragment2(TradeTabContainerFragment fragment) {
            TabContainerInjector.injectToast(fragment, activityCImpl.uiHelper());
            return fragment;
        }

        @Override
        public void inject(TradeVerifyExchangingFragment fragment) {
            injectTradeVerifyExchangingFragment2(fragment);
        }

        @Override
        public void injectEditPhoneNumberFragment(EditPhoneNumberFragment fragment) {}

        /**
         * Only a fresh UserPreferences is set, through BuyingInjector.
         */
        public final TradeVerifyBuyingFragment injectTradeVerifyBuyingFragment2(TradeVerifyBuyingFragment fragment) {
            BuyingInjector.injectUserPreferences(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void injectTomanDepositResultFragment(com.cyvatro.rabex.ui.nav.wallet.toman.deposite.TomanDepositeFailFragment fragment) {}

        @Override
        public void injectAddShebaFragment(AddShebaFragment fragment) {}

        /**
         * Only a fresh UserPreferences is set, through VerifyExchangingInjector.
         */
        public final TradeVerifyExchangingFragment injectTradeVerifyExchangingFragment2(TradeVerifyExchangingFragment fragment) {
            VerifyExchangingInjector.injectUserPreferences(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void injectWalletVerifyPhoneNumber(WalletVerifyPhoneNumberFragment fragment) {
            injectWalletVerifyPhoneNumberFragment2(fragment);
        }

        @Override
        public void injectBarcodeScannerFragment(BarcodeScannerFragment fragment) {}

        /**
         * Only a fresh UserPreferences is set, through TradeVerifySellingInjector.
         */
        public final TradeVerifySellingFragment injectTradeVerifySellingFragment2(TradeVerifySellingFragment fragment) {
            TradeVerifySellingInjector.injectSellingDependency(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void injectWalletFragment(app.invoice.InvoiceCryptoWithdrawListFragment fragment) {}

        @Override
        public void inject(TradeSellCheckingFragment fragment) {
            injectTradeSellCheckingFragment2(fragment);
        }

        /**
         * setFactory receives a fresh UserPreferences.
         */
        public final UserVerifyEmailMfaFragment injectUserVerifyEmailMfaFragment2(UserVerifyEmailMfaFragment fragment) {
            app.user.fragments.VerifyEmailMfaFactoryInjection.setFactory(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void injectProfileTierCatalogueFragment(ProfileTierCatalogueFragment fragment) {}

        @Override
        public void injectMarketDetails(MarketDetailsFragment fragment) {
            injectMarketDetailsFragment2(fragment);
        }

        /**
         * setFactory receives a fresh UserPreferences, the same kind of object as the email MFA
         * fragment's.
         */
        public final UserVerifySmsMfaFragment injectUserVerifySmsMfaFragment2(UserVerifySmsMfaFragment fragment) {
            VerifySmsMfaFactoryInjection.setFactory(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void inject(CryptoDepositInfoFragment fragment) {
            injectCryptoDepositInfoFragment2(fragment);
        }

        @Override
        public void injectUserBankFragment(UserBankFragment fragment) {}

        /**
         * The presenter member receives the cached authStorage UserPreferences, not a fresh one.
         */
        public final VerifyPhoneNumberOtpFragment injectVerifyPhoneNumberOtpFragment2(VerifyPhoneNumberOtpFragment fragment) {
            VerifyPhoneNumberOtpFragmentMembers.injectPresenter(fragment, singletonCImpl.authStorageProvider.get());
            return fragment;
        }

        @Override
        public void inject(TradeSellTomanFragment fragment) {
            injectTradeSellFragment2(fragment);
        }

        @Override
        public void injectCommunication(UserCommunicationFragment fragment) {}

        /**
         * Only a fresh UserPreferences is set.
         */
        public final WalletCryptoWithdrawFragment injectWalletCryptoWithdrawFragment2(WalletCryptoWithdrawFragment fragment) {
            fragment.setAppPreferences(activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void inject(TradeExchangeCheckingFragment fragment) {
            injectTradeExchangeCheckingFragment2(fragment);
        }

        @Override
        public void injectCryptoWithdrawOverviewFragment(CryptoWithdrawOverviewFragment fragment) {
            injectCryptoWithdrawOverviewFragment2(fragment);
        }

        /**
         * injectViewModelFactory receives a fresh UserPreferences.
         */
        public final WalletVerifyEmailFragment injectWalletVerifyEmailFragment2(WalletVerifyEmailFragment fragment) {
            app.model.transaction.WalletVerifyEmailMembersInjector.injectViewModelFactory(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void injectMarketFilterBottomSheetFragment(app.orderfilter.FilterHistoryOrdersBottomSheet fragment) {
            injectMarketFilterBottomSheetFragment2(fragment);
        }

        @Override
        public void injectTomanWithdrawResultFragment(com.cyvatro.rabex.ui.nav.wallet.toman.withdraw.TomanWithdrawSuccessFragment fragment) {}

        /**
         * injectViewModelFactory receives a fresh UserPreferences.
         */
        public final WalletVerifyPhoneNumberFragment injectWalletVerifyPhoneNumberFragment2(WalletVerifyPhoneNumberFragment fragment) {
            app.model.transaction.WalletVerifyPhoneNumberMembersInjector.injectViewModelFactory(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void injectVerifyEmail(UserVerifyEmailFragment fragment) {}

        @Override
        public void injectGoogleAuthFragment(GoogleAuthFragment fragment) {
            injectGoogleAuthFragment2(fragment);
        }

        @Override
        public void injectP2pInfoBottomSheetFragment(p2psheet.P2pInfoBottomSheetFragment fragment) {}

        @Override
        public void inject(ProfileKycOverviewFragment fragment) {
            injectProfileKycOverviewFragment2(fragment);
        }

        @Override
        public void injectVerifyEmailMfa(UserVerifyEmailMfaFragment fragment) {
            injectUserVerifyEmailMfaFragment2(fragment);
        }

        @Override
        public void inject(ProfileVerifySmsFragment fragment) {
            injectProfileVerifySmsFragment2(fragment);
        }

        @Override
        public void injectMarketOrdersHistoriesFragment(MarketOrdersHistoriesFragment fragment) {}

        @Override
        public void injectExchangeHistoryTradeFragmentList(app.exchange.history.ExchangeHistoryTradeFragmentList fragment) {}

        @Override
        public void injectAssetNetworkDialogFragment(app.wallet.network.AssetNetworkDialogFragment fragment) {}

        @Override
        public void injectChangePasswordFragment(ChangePasswordFragment fragment) {}

        /**
         * Only a new ToastHelper is set, through setToast.
         */
        public final app.market.CombineMarketListFragment injectInstallAppDialogFragment2(app.market.CombineMarketListFragment fragment) {
            fragment.setToast(activityCImpl.uiHelper());
            return fragment;
        }

        @Override
        public void injectMarketListSheet(MarketListBottomSheetFragment fragment) {}

        /**
         * injectFactory receives a fresh UserPreferences.
         */
        public final CompleteLevelOneFragment injectCompleteLevelOneFragment2(CompleteLevelOneFragment fragment) {
            app.kyc.ui.CompleteLevelOneFieldInjector.injectFactory(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void inject(TradeVerifySellingFragment fragment) {
            injectTradeVerifySellingFragment2(fragment);
        }

        /**
         * injectFactory receives a fresh UserPreferences.
         */
        public final CompleteLevelTwoAddressFragment injectCompleteLevelTwoAddressFragment2(CompleteLevelTwoAddressFragment fragment) {
            app.kyc.ui.CompleteLevelTwoAddressFieldInjector.injectFactory(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void injectPhoneNumberAuthFragment(PhoneNumberAuthFragment fragment) {
            injectPhoneNumberAuthFragment2(fragment);
        }

        @Override
        public void inject(TradeBuyTomanFragment fragment) {
            injectTradeBuyFragment2(fragment);
        }

        /**
         * A fresh UserPreferences is set through CancelLanvoNiaFragmentInjector.
         */
        public final lanvonia.LanvoNiaConfirmSheet injectCancelLanvoNiaFragment2(lanvonia.LanvoNiaConfirmSheet fragment) {
            p2pcancel.CancelLanvoNiaFragmentInjector.injectAppPreferences(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void injectCancelLanvoNiaFragment(lanvonia.LanvoNiaConfirmSheet fragment) {
            injectCancelLanvoNiaFragment2(fragment);
        }

        /**
         * A fresh UserPreferences is set through CancelLanvoNiaDialogFragmentInjector.
         */
        public final lanvonia.LanvoNiaFormSheet injectCancelLanvoNiaDialogFragment2(lanvonia.LanvoNiaFormSheet fragment) {
            p2pcancel.CancelLanvoNiaDialogFragmentInjector.injectAppPreferences(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        /**
         * Delegates to the activity component, so ViewModels requested from a fragment use the
         * same key set and the same singleton and retained parents. Each call still creates a new
         * ViewModelCBuilder.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Delegates to the activity component in the same way, passing the same key set and
         * parents.
         */
        @Override
        public app.viewmodel.ViewModelFactories.FactoryBuilder getFactoryBuilder() {
            return activityCImpl.getFactoryBuilder();
        }

        @Override
        public void inject(CompleteLevelOneFragment fragment) {
            injectCompleteLevelOneFragment2(fragment);
        }

        @Override
        public void inject(ProfileSecurityOverviewFragment fragment) {
            injectProfileSecurityOverviewFragment2(fragment);
        }

        @Override
        public void inject(CompleteLevelTwoPicFragment fragment) {
            injectCompleteLevelTwoPicFragment2(fragment);
        }

        @Override
        public void injectListFragment(app.invoice.InvoiceWithdrawListFragment fragment) {}

        @Override
        public void injectVerifyGaMfa(UserVerifyGaMfaFragment fragment) {}

        /**
         * The presenter member receives the cached authStorage UserPreferences.
         */
        public final EmailAuthFragment injectEmailAuthFragment2(EmailAuthFragment fragment) {
            app.auth.inject.EmailAuthFragmentMembers.injectPresenter(fragment, singletonCImpl.authStorageProvider.get());
            return fragment;
        }

        @Override
        public void injectProfileHomeFragment(ProfileHomeFragment fragment) {
            injectProfileHomeFragment2(fragment);
        }

        @Override
        public void injectInvoiceContainer(InvoiceContainerFragment fragment) {}

        /**
         * A fresh UserPreferences is set through OptionsInjector.
         */
        public final trade.ExchangeTradeFragment injectTradeExchangeFragment2(trade.ExchangeTradeFragment fragment) {
            trade.OptionsInjector.injectAppPreferences(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void inject(trade.PickPrimaryExchangeAssetFragment fragment) {}

        @Override
        public void injectSharedFragment(app.invoice.InvoiceCryptoDepositListFragment fragment) {}

        /**
         * Only a new ToastHelper is set, through setToast.
         */
        public final app.orders.OpenOrderFragment injectKycWarningBottomSheetFragment2(app.orders.OpenOrderFragment fragment) {
            fragment.setToast(activityCImpl.uiHelper());
            return fragment;
        }

        @Override
        public void injectWalletVerifyGa(WalletVerifyGaFragment fragment) {}

        @Override
        public void inject(TradeVerifyBuyingFragment fragment) {
            injectTradeVerifyBuyingFragment2(fragment);
        }

        /**
         * The presenter member receives the cached authStorage UserPreferences.
         */
        public final GoogleAuthFragment injectGoogleAuthFragment2(GoogleAuthFragment fragment) {
            app.auth.inject.GoogleAuthFragmentMembers.injectPresenter(fragment, singletonCImpl.authStorageProvider.get());
            return fragment;
        }

        @Override
        public void injectTomanWithdrawVerifyingFragment(TomanWithdrawVerifyingFragment fragment) {}

        @Override
        public void injectElleDex(app.elledex.MarketListFragment fragment) {}

        /**
         * Only a new ToastHelper is set, through HistoryDetailsFragmentInjector.
         */
        public final HistoryDetailsFragment injectHistoryDetailsFragment2(HistoryDetailsFragment fragment) {
            orderhistory.HistoryDetailsFragmentInjector.injectUiHelper(fragment, activityCImpl.uiHelper());
            return fragment;
        }

        @Override
        public void injectAddCardNumberFragment(AddCardNumberFragment fragment) {}

        @Override
        public void injectLoginFragment(LoginFragment fragment) {
            injectLoginFragment2(fragment);
        }

        /**
         * A fresh UserPreferences is set through BottomSheetFieldInjector.
         */
        public final app.ui.market.HomePickAssetFragment injectForumFragment2(app.ui.market.HomePickAssetFragment fragment) {
            app.ui.market.BottomSheetFieldInjector.injectBottomSheetValue(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void inject(trade.PickSecondaryExchangeAssetFragment fragment) {}

        @Override
        public void inject(trade.ExchangeTradeFragment fragment) {
            injectTradeExchangeFragment2(fragment);
        }

        @Override
        public void inject(app.market.CombineMarketListFragment fragment) {
            injectInstallAppDialogFragment2(fragment);
        }

        @Override
        public void injectMarketsPage(MarketsPageFragment fragment) {}

        /**
         * injectViewModelFactory receives the cached PriceColorResolver, the same object
         * P2pTradeViewModel and P2pTradeFragment hold.
         */
        public final MarketDetailsFragment injectMarketDetailsFragment2(MarketDetailsFragment fragment) {
            app.wallet.pager.MarketDetailsMembersInjector.injectViewModelFactory(fragment, singletonCImpl.tradeSettingsProvider.get());
            return fragment;
        }

        @Override
        public void injectBottomSheet(app.ui.market.HomePickAssetFragment fragment) {
            injectForumFragment2(fragment);
        }

        @Override
        public void injectOrderHistoryFragment(OrderHistoryFragment fragment) {
            injectOrderHistoryFragment2(fragment);
        }

        /**
         * Only a new ToastHelper is set, through MarketFilterBottomSheetFragmentInjector.
         */
        public final app.orderfilter.FilterHistoryOrdersBottomSheet injectMarketFilterBottomSheetFragment2(app.orderfilter.FilterHistoryOrdersBottomSheet fragment) {
            elledex.MarketFilterBottomSheetFragmentInjector.injectUiHelper(fragment, activityCImpl.uiHelper());
            return fragment;
        }

        @Override
        public void inject(TradeBuyCheckingFragment fragment) {
            injectTradeBuyCheckingFragment2(fragment);
        }

        @Override
        public void injectTomanTransactions(WalletTomanTransactionsFragment fragment) {}

        /**
         * Sets no members and returns the fragment as given.
         */
        public final OrderHistoryFragment injectOrderHistoryFragment2(OrderHistoryFragment fragment) {
            return fragment;
        }

        @Override
        public void injectEmailAuthFragment(EmailAuthFragment fragment) {
            injectEmailAuthFragment2(fragment);
        }

        @Override
        public void injectFragment(P2pMarketFormFragment fragment) {
            injectP2pMarketFormFragment2(fragment);
        }

        @Override
        public void injectRegisterFragment(RegisterFragment fragment) {
            injectRegisterFragment2(fragment);
        }

        @Override
        public void injectTomanWithdrawProcessFragment(TomanWithdrawProcessFragment fragment) {
            injectTomanWithdrawProcessFragment2(fragment);
        }

        /**
         * setPresenter receives a fresh UserPreferences.
         */
        public final P2pMarketFormFragment injectP2pMarketFormFragment2(P2pMarketFormFragment fragment) {
            app.ui.fragments.P2pMarketFormInjector.setPresenter(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void injectHistoryDetailsFragment(HistoryDetailsFragment fragment) {
            injectHistoryDetailsFragment2(fragment);
        }

        @Override
        public void injectWalletPickAsset(WalletPickAssetFragment fragment) {}

        @Override
        public void inject(WalletCryptoDepositeFragment fragment) {}

        @Override
        public void injectExchangeHistoryContainerFragment(ExchangeHistoryContainerFragment fragment) {}

        /**
         * The presenter member receives the cached authStorage UserPreferences.
         */
        public final PhoneNumberAuthFragment injectPhoneNumberAuthFragment2(PhoneNumberAuthFragment fragment) {
            PhoneNumberAuthFragmentMembers.injectPresenter(fragment, singletonCImpl.authStorageProvider.get());
            return fragment;
        }

        @Override
        public void injectWalletVerifyEmail(WalletVerifyEmailFragment fragment) {
            injectWalletVerifyEmailFragment2(fragment);
        }

        @Override
        public void injectTomanDepositPayIdFragment(TomanDepositPayIdFragment fragment) {}

        @Override
        public void injectCryptoTransactions(WalletCryptoTransactionsFragment fragment) {}

        @Override
        public void injectFragment(P2pLimitFormFragment fragment) {
            injectP2pLimitFormFragment2(fragment);
        }

        /**
         * A fresh UserPreferences is set through ProfileHomeFragmentInjector.
         */
        public final ProfileHomeFragment injectProfileHomeFragment2(ProfileHomeFragment fragment) {
            profilehome.ProfileHomeFragmentInjector.injectAppPreferences(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void inject(ProfileVerifyGaFragment fragment) {}

        @Override
        public void injectVerifySmsMfa(UserVerifySmsMfaFragment fragment) {
            injectUserVerifySmsMfaFragment2(fragment);
        }

        /**
         * injectFactory receives a fresh UserPreferences.
         */
        public final ProfileKycOverviewFragment injectProfileKycOverviewFragment2(ProfileKycOverviewFragment fragment) {
            app.kyc.ui.ProfileKycOverviewFieldInjector.injectFactory(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void injectCancelLanvoNiaDialogFragment(lanvonia.LanvoNiaFormSheet fragment) {
            injectCancelLanvoNiaDialogFragment2(fragment);
        }

        @Override
        public void injectMarketOrderBookFragment(MarketOrderBookFragment fragment) {}

        /**
         * injectHandler receives a fresh UserPreferences.
         */
        public final ProfileSecurityOverviewFragment injectProfileSecurityOverviewFragment2(ProfileSecurityOverviewFragment fragment) {
            profile.security.nav.ProfileSecurityOverviewMembersInjector.injectHandler(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void inject(GaDownloadFragment fragment) {}

        @Override
        public void inject(app.deposit.AssetNetworkDialogFragment fragment) {}

        /**
         * injectHandler receives a fresh UserPreferences.
         */
        public final ProfileVerifyEmailFragment injectProfileVerifyEmailFragment2(ProfileVerifyEmailFragment fragment) {
            profile.security.nav.VerifyEmailFragmentMembersInjector.injectHandler(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void inject(trade.PickAssetFragment fragment) {}

        @Override
        public void injectChartWebViewFragment(ChartWebViewFragment fragment) {}

        /**
         * injectHandler receives a fresh UserPreferences.
         */
        public final ProfileVerifySmsFragment injectProfileVerifySmsFragment2(ProfileVerifySmsFragment fragment) {
            VerifySmsFragmentMembersInjector.injectHandler(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        @Override
        public void injectNestedFragment(app.invoice.InvoiceHistoryFragment fragment) {}

        @Override
        public void inject(ProfileVerifyEmailFragment fragment) {
            injectProfileVerifyEmailFragment2(fragment);
        }

        /**
         * A fresh UserPreferences is set through ReferralFragmentInjector.
         */
        public final ReferralFragment injectReferralFragment2(ReferralFragment fragment) {
            referral.hilt.ReferralFragmentInjector.injectUserPreferences(fragment, activityCImpl.appPreferences());
            return fragment;
        }

        public void injectSettingPinCodeFragment(com.cyvatro.rabex.ui.nav.profile.pincode.SettingPinCodeFragment fragment) {}

        @Override
        public void inject(CompleteLevelTwoAddressFragment fragment) {
            injectCompleteLevelTwoAddressFragment2(fragment);
        }

        @Override
        public void injectVerifyPhoneNumberOtpFragment(VerifyPhoneNumberOtpFragment fragment) {
            injectVerifyPhoneNumberOtpFragment2(fragment);
        }

        @Override
        public void injectHistoryTomanWithdraw(app.wallet.history.HistoryTomanWithdrawFragment fragment) {}

        @Override
        public void inject(app.update.UpdateActionDialog fragment) {}

        @Override
        public void inject(ProfileChangePasswordFragment fragment) {}
    }

    // Creates a ViewModelCImpl for one SavedStateHandle. The handle is set through savedStateHandle(...), and build()
    // builds the component with the singleton and activity-retained parents given at construction.
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        /**
         * Null until savedStateHandle(...) is called; build() refuses to run while it is still
         * null.
         */
        public androidx.lifecycle.SavedStateHandle savedStateHandle;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Throws IllegalStateException when savedStateHandle(...) was never called. Each
         * successful call creates a new ViewModelCImpl, so its 28 providers are recreated per
         * build.
         */
        @Override
        public ViewComponentBase build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, androidx.lifecycle.SavedStateHandle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
        }

        @Override
        public ViewModelCBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
            savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }
    }

    // Builds a FragmentCImpl for one Fragment. The fragment must be set through fragment(...)
    // before build(), and the new component receives the three parents given at construction.
    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final ActivityCImpl activityCImpl;

        public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Throws IllegalStateException when fragment(...) was never called. Otherwise it returns a
         * new component for that fragment.
         */
        @Override
        public AggregateComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }

        /**
         * Rejects null with a NullPointerException and returns this for chaining.
         */
        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    // Creates an ActivityCImpl for one Activity. The activity is set through activity(...) before build() is
    // called.
    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        public Activity activity;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Throws IllegalStateException when activity(...) was never called. Each call creates a
         * new ActivityCImpl.
         */
        @Override
        public ComponentBase build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }

        /**
         * Rejects null with a NullPointerException and returns this for chaining.
         */
        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }
    }

    // Takes only the singleton component. Each build() call creates a new ActivityRetainedCImpl, with
    // its own lifecycle provider.
    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        public final SingletonCImpl singletonCImpl;

        public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * No input is required, so build() has no precondition to fail on. Two calls give two
         * retained components with separate lifecycle caches over one singleton.
         */
        @Override
        public ServiceComponentBase build() {
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }
}
