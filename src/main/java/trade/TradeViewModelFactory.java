/*
 * Static factory that builds a TradeViewModel from ten use cases and collaborators, passing each
 * straight to the view model's constructor. It has no state and caches nothing, so each call
 * yields a new view model.
 */
package trade;

import com.cyvatro.rabex.ui.nav.trade.TradeViewModel;

import app.domain.SocketConnectionUseCase;
import app.market.usecase.KlineFlowUseCase;
import app.market.usecase.KlineUseCase;
import app.market.usecase.OtcMarketStatusUseCase;
import app.market.usecase.SelectorUseCase;
import app.usecase.GetUserBalanceUseCase;
import app.usecase.GetUserBalancesUseCase;
import app.usecase.ResetTokenUseCase;
import app.usecase.UserSettingsHolder;
import otc.OtcExchangeOrder;

import inject.AuthSupplier;

public final class TradeViewModelFactory implements AuthSupplier {

    /**
     * Takes every dependency explicitly, so a caller such as a view-model factory must already
     * hold all ten. No argument is checked for null here.
     */
    public static TradeViewModel create(
            KlineFlowUseCase klineFlowUseCase,
            GetUserBalancesUseCase getUserBalancesUseCase,
            SelectorUseCase selectorUseCase,
            OtcExchangeOrder otcExchangeOrder,
            SocketConnectionUseCase socketConnectionUseCase,
            UserSettingsHolder userSettingsHolder,
            ResetTokenUseCase resetTokenUseCase,
            OtcMarketStatusUseCase otcMarketStatusUseCase,
            GetUserBalanceUseCase getUserBalanceUseCase,
            KlineUseCase klineUseCase
    ) {
        // Arguments pass through positionally and unchanged; this order must match
        // TradeViewModel's constructor, and because each parameter has its own type, a mismatch
        // fails to compile rather than swapping values.
        return new TradeViewModel(klineFlowUseCase,
                getUserBalancesUseCase,
                selectorUseCase,
                otcExchangeOrder,
                socketConnectionUseCase,
                userSettingsHolder,
                resetTokenUseCase,
                otcMarketStatusUseCase,
                getUserBalanceUseCase,
                klineUseCase
        );
    }
}
