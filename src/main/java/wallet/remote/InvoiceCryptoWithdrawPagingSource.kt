/*
 * Pages crypto withdrawal invoice history by calling the injected action with a zero-based page
 * index and wrapping the returned items in a Paging LoadResult. Loading only moves forward, and an
 * empty item list ends paging. Unsuccessful responses and thrown exceptions all become
 * LoadResult.Error.
 */
package wallet.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyvatro.rabex.cammon.network.BaseResponse
import com.cyvatro.rabex.data.model.InvoiceCryptoWithdrawHistoryListResponse
import com.cyvatro.rabex.data.model.InvoiceCryptoWithdrawResponse
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response

class InvoiceCryptoWithdrawPagingSource(
    private val action: suspend (nextPage: Int) -> Response<BaseResponse<InvoiceCryptoWithdrawHistoryListResponse>>
) :
    PagingSource<Int, InvoiceCryptoWithdrawResponse>() {

    private val perPage = 50
    private val initialKey = 0
    /**
     * A refresh always restarts from page 0 rather than near the last viewed position.
     */
    override fun getRefreshKey(state: PagingState<Int, InvoiceCryptoWithdrawResponse>): Int? {
        return initialKey
    }

    // Keys are page indexes; every page holds perPage items.
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InvoiceCryptoWithdrawResponse> {
        return try {
            val nextPage = params.key ?: initialKey
            val response = action.invoke(nextPage)
            // Throwing here routes an unsuccessful HTTP status into the catch blocks below, so it
            // is reported as LoadResult.Error.
            if (!response.isSuccessful) throw Exception("test error")
            val body = response.body()
            val data = body?.data
            // The key advances by the number of whole pages requested, for example loadSize 100 on
            // page 0 gives key 2.
            val nextKey =
                if (data?.items?.isEmpty() == true) null else params.loadSize / perPage + nextPage
            val prevKey = null
            // itemsAfter is the server total minus the items already covered, clamped at zero, for
            // example total 30 on page 0 with 30 items gives 0.
            LoadResult.Page(
                data = data?.items ?: emptyList(),
                prevKey = prevKey,
                nextKey = nextKey,
                itemsBefore = nextPage * perPage,
                itemsAfter = ((body?.data?.total?.toInt()
                    ?: 10) - ((body?.data?.items?.size ?: 50) + nextPage * perPage)).coerceAtLeast(0)
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
