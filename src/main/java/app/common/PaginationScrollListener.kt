/*
 * A RecyclerView scroll listener that asks for the next page once the last item of a linear list
 * comes into view. Subclasses supply loadNextPage. The listener only reads the two flags and never
 * changes them, so callers must call setLoading around each request and setLastPage once no more
 * pages exist.
 */
package app.common

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(
    val layoutManager: LinearLayoutManager,
) :
    RecyclerView.OnScrollListener() {

    private var isLoading: Boolean = false
    private var isLastPage: Boolean = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        Log.i("pagination", "pagination -------->  isLoading : $isLoading , isLastPage : $isLastPage ")

        // onScrolled fires many times during one scroll, so the caller must set isLoading before
        // loading, or loadNextPage runs repeatedly for the same page.
        if (!isLoading && !isLastPage) {
            // With 10 items, 4 visible and the first visible at position 6, 4 + 6 = 10 >= 10 and
            // the next page loads. findFirstVisibleItemPosition returns -1 when nothing is shown,
            // and the second check excludes that case.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                && firstVisibleItemPosition >= 0
            ) {
                loadNextPage()
            }
        }
    }

    abstract fun loadNextPage()

    fun setLastPage(value: Boolean) {
        isLastPage = value
    }

    fun setLoading(value: Boolean) {
        isLoading = value
    }

}
