/*
 * Fetches account balances through AccountApi and turns each UserBalanceResponse into a
 * UserBalance. Each call hands its raw request and a mapper to the inherited safeCall, which
 * returns a RequestResult. The mappers parse the balance strings with parseDoubleSafe and also
 * keep the available balance as text.
 */
package app.accounting

import app.api.AccountApi
import app.common.parseDoubleSafe
import app.network.BaseRemoteDataSource
import app.network.RequestResult
import com.cyvatro.rabex.data.model.UserBalance
import com.cyvatro.rabex.data.model.UserBalanceResponse

class AccountingRemoteDataSource(
  private val accountingService: AccountApi
) : BaseRemoteDataSource(), AccountingRemoteSource {

  override suspend fun getAssetBalance(asset: String): RequestResult<UserBalance> {

    return safeCall(requestAction = {
      accountingService.getAssetStatement(asset)
    }, onMapAction = BalanceMapper)
  }

  override suspend fun getAllBalances(): RequestResult<List<UserBalance>> {

    return safeCall(requestAction = {
      accountingService.getStatementBriefs()
    }, onMapAction = BalancesMapper)
  }

  /**
   * Maps the list one element at a time and keeps its order, so an empty response gives an empty
   * list.
   */
  object BalancesMapper : (List<UserBalanceResponse>) -> List<UserBalance> {
    override fun invoke(input: List<UserBalanceResponse>): List<UserBalance> {

      return input.map { UserBalance(it.assetName, it.lastUpdate, it.availableBalance, parseDoubleSafe(it.availableBalance), parseDoubleSafe(it.totalBalance)) }
    }
  }

  object BalanceMapper : (UserBalanceResponse) -> UserBalance {
    override fun invoke(input: UserBalanceResponse): UserBalance {

      // BalancesMapper passes these same values by position, so any change to UserBalance's
      // constructor must be made in both places.
      return UserBalance(asset = input.assetName,
          stringAvailableBalance = input.availableBalance, availableBalance = parseDoubleSafe(input.availableBalance),
          totalBalance = parseDoubleSafe(input.totalBalance),
          lastUpdateTime = input.lastUpdate)
    }
  }
}
