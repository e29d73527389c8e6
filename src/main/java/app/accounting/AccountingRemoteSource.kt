/*
 * Declares the single-asset and all-asset balance fetches that the repository depends on.
 */
package app.accounting

import app.network.RequestResult
import com.cyvatro.rabex.data.model.UserBalance

interface AccountingRemoteSource {

  suspend fun getAssetBalance(assetName: String): RequestResult<UserBalance>
  suspend fun getAllBalances(): RequestResult<List<UserBalance>>
}
