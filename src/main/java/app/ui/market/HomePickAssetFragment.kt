/*
 * Shows a bottom-sheet picker of assets that share the activity-scoped HomeViewModel with the home
 * screen. Search text goes to the view model, and the view model's priceState flow comes back and
 * refills the list. Tapping an item stores it as the other asset, hides the keyboard and closes
 * the sheet. When the dialog is shown, the sheet is resized to the window height and expanded.
 */
package app.ui.market

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.SubSelector
import app.common.hideKeyboard
import app.databinding.VerifyOtpBinding
import app.factory.UserPreferences
import com.cyvatro.rabex.ui.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomePickAssetFragment : HiltBottomSheetFragment() {
    @Inject
    lateinit var appPreferences: UserPreferences
    private var _binding: VerifyOtpBinding? = null
    private val binding get() = _binding!!
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * The adapter starts empty and is filled only by the priceState collector. Its click action
     * writes the choice into the shared view model, so the home screen sees it after dismiss.
     */
    private val adapter = SubSelectorAdapter(items = emptyList(), action = { it: SubSelector ->
        viewModel.updateAnotherAsset(it)
        activity?.currentFocus?.let { v ->
            hideKeyboard(v)
        }
        dismiss()
    })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Resizing waits for the show callback, when the sheet container and the activity window
        // can both be queried.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            expandBottomSheet(bottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<VerifyOtpBinding>(inflater,
            R.layout.fragment_home_pick_asset,
            container,
            false)
        binding.recyclerView.adapter = adapter
        _binding = binding
        return this.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until onCreateView runs again, so view access must stay
        // within the view's lifetime.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.setOnClickListener {
            dismiss()
        }
        binding.homeSearchSubselectorInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each edit sends the full current text; the list narrows only when a new state
                // arrives in the collector below.
                viewModel.onSearchQueryChanged(s.toString())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })


        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection while the view is below STARTED, so no updates
            // reach a hidden list. States without isSuccess leave the shown items unchanged.
            viewModel.priceState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    if (it.isSuccess) adapter.submitItems(it.tomanAssets.filter {
                            subSelector ->
                        subSelector.findByName(it.query)
                    }, appPreferences.getKlineMap())
                }
        }
    }

    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.cyvatro.rabex.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        // Set height manually to match screen height
        val layoutParams = bottomSheet.layoutParams
        // The sheet gets the full decor view height; with STATE_EXPANDED it opens at full screen
        // rather than at its peek height.
        val displayHeight = activity?.window?.decorView!!.height
        layoutParams?.height = displayHeight
        bottomSheet.layoutParams = layoutParams

        // Expand the bottom sheet
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
