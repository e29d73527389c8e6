/*
 * Paging footer adapter: every created holder gets the same retry callback, and each bind hands
 * the current LoadState on so the holder can toggle its retry control.
 */
package app.ui.lists

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class FooterLoadStateAdapter(
    private val retry: () -> Unit,
) : LoadStateAdapter<FooterViewHolder>() {

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        holder.bindLoadState(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder {
        return FooterViewHolder.create(parent, retry)
    }
}
