/*
 * Footer row for paged lists that shows a retry image only while loading has failed and calls the
 * given retry lambda when the image is tapped. create inflates the footer layout without attaching
 * it to the parent, as RecyclerView requires, and binds it.
 */
package app.ui.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListFooterBinding
import com.cyvatro.rabex.R

class FooterViewHolder(
    private val binding: ListFooterBinding,
    retry: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.retryImage.setOnClickListener {
            retry()
        }
    }

    fun bindLoadState(loadState: LoadState) {
        // Loading and NotLoading both hide the image.
        binding.retryImage.isVisible = loadState is LoadState.Error
    }

    companion object {
        fun create(parent: ViewGroup, retry: () -> Unit): FooterViewHolder {
            return FooterViewHolder(
                binding = ListFooterBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_list_footer, parent, false)
                ),
                retry = retry,
            )
        }
    }
}
