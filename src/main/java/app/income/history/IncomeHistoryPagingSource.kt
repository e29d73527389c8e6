/*
 * Loads income history from WalletApi for the Paging library, requesting 50 rows per call and
 * keying pages by index from 0. A successful body becomes a Page, while an unsuccessful response
 * or any exception becomes LoadResult.Error. Paging runs forward only, and every refresh restarts
 * at page 0.
 */
package app.income.history

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.WalletApi
import com.cyvatro.rabex.data.model.IncomeHistoryRequest
import com.cyvatro.rabex.data.model.IncomeHistoryResponse
import retrofit2.HttpException
import java.io.IOException

class IncomeHistoryPagingSource(private val walletService: WalletApi) :
    PagingSource<Int, IncomeHistoryResponse>() {
    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, IncomeHistoryResponse> {
        return try {
            val nextPage = params.key ?: 0
            val result = walletService.getIncomeHistory(
                IncomeHistoryRequest(
                    page = nextPage,
                    pageLimit = 50
                )
            )
            if (result.isSuccessful) {
                when (val response = result.body()) {
                    else -> {
                        val data = response?.data

                        //check if it's last page
                        val isLastPage = data?.rows?.isEmpty() ?: false

                        LoadResult.Page(
                            data = data?.rows ?: listOf(),
                            prevKey = null,
                            nextKey = if (isLastPage) null else nextPage + (params.loadSize / 50),
                            itemsBefore = nextPage * 50,
                            itemsAfter = (data?.total?.toInt() ?: 10)
                                .minus((data?.rows?.size ?: 50) + (nextPage * 50))
                                .coerceAtLeast(0)
                        )


                    }

                }
            } else {
                // An unsuccessful status is thrown here so the final catch returns it as an Error.
                throw Exception("test error")
            }
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, IncomeHistoryResponse>): Int? {
        return 0
    }
}
