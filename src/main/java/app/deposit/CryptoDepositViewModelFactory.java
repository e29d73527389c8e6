/*
 * Builds a CryptoDepositViewModel from eight use cases in a single static call.
 */
package app.deposit;

import com.cyvatro.rabex.ui.nav.wallet.crypto.deposite.CryptoDepositViewModel;

import app.domain.TimerUseCase;
import app.usecase.GetUserBalancesUseCase;
import usecase.AssetListUseCase;
import usecase.CryptoAssetConfigUseCase;
import usecase.CryptoDepositInitUseCase;
import usecase.CryptoDepositVerifyUseCase;
import usecase.LoadDepositAddressUseCase;
import usecase.GetOpenTransactionUseCase;

public final class CryptoDepositViewModelFactory implements inject.AuthSupplier {
  /**
   * Arguments are passed on in the order the CryptoDepositViewModel constructor declares them.
   */
  public static CryptoDepositViewModel create(CryptoAssetConfigUseCase cryptoAssetConfigUseCase,
      GetOpenTransactionUseCase getOpenTransactionUseCase,
      GetUserBalancesUseCase getUserBalancesUseCase,
      LoadDepositAddressUseCase loadDepositAddressUseCase,
      CryptoDepositInitUseCase cryptoDepositInitUseCase,
      TimerUseCase timerUseCase, AssetListUseCase assetListUseCase,
      CryptoDepositVerifyUseCase cryptoDepositVerifyUseCase) {
    // Parameter order and constructor order differ. For example, loadDepositAddressUseCase is the
    // fourth parameter but the second constructor argument, and getOpenTransactionUseCase moves
    // from second parameter to last argument. Swapping two same-shaped arguments here would still
    // compile, so check any reordering against the constructor.
    return new CryptoDepositViewModel(cryptoAssetConfigUseCase, loadDepositAddressUseCase,
        getUserBalancesUseCase, cryptoDepositInitUseCase, cryptoDepositVerifyUseCase, timerUseCase,
        assetListUseCase, getOpenTransactionUseCase);
  }
}
