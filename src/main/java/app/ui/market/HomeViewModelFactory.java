/*
 * Builds a HomeViewModel by passing the ten dependencies straight to its constructor, with no
 * extra logic.
 */
package app.ui.market;

import com.cyvatro.rabex.ui.home.HomeViewModel;

import app.domain.SocketConnectionUseCase;
import app.market.usecase.KlineFlowUseCase;
import app.market.usecase.KlineUseCase;
import app.market.usecase.MarketRepositoryHolder;
import app.market.usecase.SubSelectorUseCase;
import app.market.usecase.TickerUseCase;
import app.usecase.KycProcessUseCase;
import app.usecase.ResetTokenUseCase;
import app.usecase.SessionFlowProvider;
import app.usecase.UpdateStatusUseCase;

public final class HomeViewModelFactory {
  /**
   * All ten parameter types differ, so the compiler checks each argument's position. A new
   * HomeViewModel dependency needs a new parameter here as well.
   */
  public static HomeViewModel newInstance(MarketRepositoryHolder marketRepositoryHolder,
      TickerUseCase tickerUseCase, SubSelectorUseCase subSelectorUseCase,
      KlineFlowUseCase klineFlowUseCase, UpdateStatusUseCase toggleLiveUseCase,
      SocketConnectionUseCase socketConnectionUseCase, ResetTokenUseCase logoutUseCase,
      KycProcessUseCase callKycStartProcessUseCase, KlineUseCase klineUseCase,
      SessionFlowProvider sessionFlowProvider) {
    // Each call creates a new view model, and nothing is cached.
    return new HomeViewModel(marketRepositoryHolder, tickerUseCase, subSelectorUseCase, klineFlowUseCase, toggleLiveUseCase, socketConnectionUseCase, logoutUseCase, callKycStartProcessUseCase, klineUseCase, sessionFlowProvider);
  }
}
