/*
 * Shows a bottom sheet with two strings passed as arguments, and either its action button or its
 * icon closes it. newInstance stores both strings in the arguments bundle so they survive
 * recreation. onCreateView reads them into the binding and uses an empty string when a key or the
 * bundle is missing.
 */
package app.wallet.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.TipsMessageBinding
import com.cyvatro.rabex.R

class TipsMessageBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, which must run before onViewCreated reads it.
     */
    private lateinit var binding: TipsMessageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<TipsMessageBinding>(
            inflater,
            R.layout.fragment_tips_message,
            container,
            false
        ).also {
            it.subtitle = arguments?.getString("title") ?: ""
            it.title = arguments?.getString("desc") ?: ""
        }

        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.actionButton.setOnClickListener(::onCloseClicked)
        binding.iconView.setOnClickListener(::onDismissClicked)
    }

    private fun onCloseClicked(view: View) = dismiss()
    private fun onDismissClicked(view: View) = dismiss()


    /**
     * Create the sheet through newInstance; constructing it directly leaves arguments null and
     * both texts empty.
     */
    companion object FACTORY {
        fun newInstance(title: String, desc: String): BottomSheetDialogFragment {
            return TipsMessageBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("desc", desc)
                }
            }
        }
    }
}
