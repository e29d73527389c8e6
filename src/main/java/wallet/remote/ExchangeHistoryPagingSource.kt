/*
 * Feeds Paging with exchange history fetched through the given action, one page per call; loading
 * runs forward only, since every page reports no previous key.
 */
package wallet.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvatro.rabex.cammon.network.BaseResponse
import com.cyvatro.rabex.data.model.ExchangeHistoryListResponse
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse
import retrofit2.HttpException
import retrofit2.Response

/**
 * Pages of ExchangeHistoryResponse keyed by page index from 0; an empty page ends paging.
 */
class ExchangeHistoryPagingSource(
    private val action: suspend (nextPage: Int) -> Response<BaseResponse<ExchangeHistoryListResponse>>
) : PagingSource<Int, ExchangeHistoryResponse>() {

    /**
     * A refresh ignores the scroll position and reloads from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ExchangeHistoryResponse>): Int? = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ExchangeHistoryResponse> {
        return try {
            val page = params.key ?: 0
            val response = action(page)
            // A non-2xx answer becomes an HttpException, so it lands in the catch below as
            // LoadResult.Error.
            if (!response.isSuccessful) throw HttpException(response)
            // A missing body, data or items list reads as empty, which ends paging.
            val items = response.body()?.data?.items.orEmpty()
            // For example, page 2 with items gives nextKey 3.
            LoadResult.Page(items, prevKey = null, nextKey = if (items.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
