package app.deposit;

import com.cyvatro.rabex.ui.nav.wallet.crypto.deposite.CryptoDepositViewModel;

import app.domain.TimerUseCase;
import app.usecase.GetUserBalancesUseCase;
import usecase.AssetListUseCase;
import usecase.CryptoAssetConfigUseCase;
import usecase.CryptoDepositInitUseCase;
import usecase.CryptoDepositVerifyUseCase;
import usecase.LoadDepositAddressUseCase;
import app.crypto.WalletTransactionConfigUseCase;

/**
 * Builds the view model directly from its eight use cases.
 */
public final class CryptoDepositViewModelFactory implements ao.a_2 {
  /**
   * Parameters are passed on in the same order the CryptoDepositViewModel constructor declares
   * them. Reordering two arguments of the same type would still compile but wire the wrong
   * dependency.
   */
  public static CryptoDepositViewModel create(CryptoAssetConfigUseCase cryptoAssetConfigUseCase,
      WalletTransactionConfigUseCase walletTransactionConfigUseCase,
      GetUserBalancesUseCase getUserBalancesUseCase,
      LoadDepositAddressUseCase loadDepositAddressUseCase,
      CryptoDepositInitUseCase cryptoDepositInitUseCase,
      TimerUseCase timerUseCase, AssetListUseCase assetListUseCase,
      CryptoDepositVerifyUseCase cryptoDepositVerifyUseCase) {
    return new CryptoDepositViewModel(cryptoAssetConfigUseCase, walletTransactionConfigUseCase,
        getUserBalancesUseCase, loadDepositAddressUseCase, cryptoDepositInitUseCase, timerUseCase,
        assetListUseCase, cryptoDepositVerifyUseCase);
  }
}
