/*
 * Feeds Paging with wallet history, calling the action once per page; no page has a previous key,
 * so only forward loads happen.
 */
package wallet.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvatro.rabex.cammon.network.BaseResponse
import com.cyvatro.rabex.data.model.WalletHistoryItems
import com.cyvatro.rabex.data.model.WalletHistoryResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Pages of WalletHistoryResponse keyed by page index from 0; an empty page ends paging.
 */
class WalletHistoryPagingSource(
    private val action: suspend (nextPage: Int) -> Response<BaseResponse<WalletHistoryItems>>
) : PagingSource<Int, WalletHistoryResponse>() {

    /**
     * Refresh always starts again at page 0, whatever the current position.
     */
    override fun getRefreshKey(state: PagingState<Int, WalletHistoryResponse>): Int? = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WalletHistoryResponse> {
        return try {
            val page = params.key ?: 0
            val response = action(page)
            // Thrown so a failed status reaches the catch and is returned as LoadResult.Error.
            if (!response.isSuccessful) throw HttpException(response)
            // A null body, data or items list counts as an empty page and stops paging.
            val items = response.body()?.data?.items.orEmpty()
            // For example, page 0 with items gives nextKey 1.
            LoadResult.Page(items, prevKey = null, nextKey = if (items.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
