package com.cyvatro.rabex.ui.nav.wallet

import app.api.MarketApi
import app.auth.factory.MarketRemoteDataSourceImp
import app.auth.factory.MarketRepository
import app.market.usecase.MarketPriceUseCase
import app.socket.KlineService
import app.usecase.GetUserBalancesUseCase
import app.usecase.KycProcessUseCase
import app.usecase.ResetTokenUseCase
import app.usecase.UserSettingsHolder
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import usecase.AssetListUseCase
import usecase.HistoryCryptoDepositUseCase
import usecase.HistoryCryptoWithdrawUseCase
import usecase.HistoryTomanDepositUseCase
import usecase.HistoryTomanWithdrawUseCase
import usecase.NetworkListUseCase

/** The wallet home's balances through the app's own view model, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WalletHomeTest {
    private val s = WalletStandIn().apply {
        server.credit(phone, "TMN", "2000000")
        server.credit(phone, "USDT", "10")
    }

    @After
    fun tearDown() = s.shutdown()

    @Test
    fun theWalletListsTheTomanAndCryptoBalancesAndTotalsThemInToman() {
        val noStream = object : KlineService {
            override fun observeKlines() = emptyFlow<Nothing>()
            override fun observeState() = emptyFlow<Nothing>()
        }
        val markets = MarketRepository(s.prefs, MarketRemoteDataSourceImp(s.retrofit.create(MarketApi::class.java), noStream)
            .apply { authTokenManager = s.tokens })
        val home = WalletMainViewModel(AssetListUseCase(s.wallet), GetUserBalancesUseCase(s.accounting), MarketPriceUseCase(markets),
            UserSettingsHolder(s.prefs), HistoryCryptoDepositUseCase(s.wallet), HistoryCryptoWithdrawUseCase(s.wallet),
            HistoryTomanDepositUseCase(s.wallet), HistoryTomanWithdrawUseCase(s.wallet), AssetListUseCase(s.wallet),
            NetworkListUseCase(s.wallet), ResetTokenUseCase(s.tokens), KycProcessUseCase(s.users, s.prefs, s.tokens))

        home.initUserBalance()
        s.until { home.state.value.isLoaded }
        val balances = home.state.value.balances.associate { it.walletAsset.symbol to it.userBalance.totalBalance }
        assertEquals(2_000_000.0, balances.getValue("TMN"), 0.0)
        assertEquals(10.0, balances.getValue("USDT"), 0.0)
        val usdtPrice = home.state.value.balances.first { it.walletAsset.symbol == "USDT" }.walletAsset.tomanPrice
        assertEquals(2_000_000 + 10 * usdtPrice, home.state.value.totalBalance.toDouble(), 1.0)
    }
}
