/*
 * Passes each balance lookup unchanged to an AccountingRemoteSource, so results and failures reach
 * callers as that source's RequestResult.
 */
package app.accounting

import app.network.RequestResult
import com.cyvatro.rabex.data.model.UserBalance

class AccountingRepository(
  private val accountingRemoteSource: AccountingRemoteSource
) {

  suspend fun getAssetBalance(assetName: String): RequestResult<UserBalance> {

    return accountingRemoteSource.getAssetBalance(assetName)
  }

  suspend fun getAllBalances(): RequestResult<List<UserBalance>> {

    return accountingRemoteSource.getAllBalances()
  }
}
