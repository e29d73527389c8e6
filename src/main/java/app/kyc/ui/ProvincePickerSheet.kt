/*
 * Bottom sheet for picking a province. setupList fills a ProvinceAdapter from the provinces passed
 * in. Typing in the search field replaces the shown items with the provinces whose findByName
 * accepts the text, and tapping one reports it to the listener and closes the sheet. Both
 * arguments come through the constructor, so a sheet that the framework recreates gets the null
 * defaults and shows no list.
 */
package app.kyc.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.SelectAddressBinding
import app.ui.lists.ExpandedBottomSheetFragment
import com.cyvatro.rabex.data.model.Province
import com.cyvatro.rabex.ui.nav.profile.kyc.CompleteLevelTwoAddressFragment

class ProvincePickerSheet(var provinces: List<Province>? = null, val listener: CitySelectionListener? = null) : ExpandedBottomSheetFragment() {
    private var _binding: SelectAddressBinding? = null
    private val binding get() = _binding!!
    /**
     * Initialized only inside setupList when provinces exist; the text watcher that reads it is
     * attached in that same branch, so it is never read before assignment.
     */
    private lateinit var adapter: ProvinceAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SelectAddressBinding.inflate(inflater, container, false)

        binding.selectedIndex = CompleteLevelTwoAddressFragment.first()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupList()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupList(){
        // Null or empty provinces leave the list without an adapter and the search field without a
        // watcher.
        provinces?.takeIf { it.isNotEmpty() }?.let { provinces ->
            adapter = ProvinceAdapter(provinces){
                listener?.onProvinceSelected(it)
                dismiss()
            }
            binding.addressList.adapter = adapter
            binding.searchInput.addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Runs on every keystroke and filters the full list again, so deleting characters
                // brings back provinces that were filtered out.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // filters the current province list, not the one captured when the list was set up
                    adapter.setItems(this@ProvincePickerSheet.provinces!!.filter {
                        it.findByName(s.toString())
                    })

                }

                override fun afterTextChanged(p0: Editable?) {}

            })
        }

    }
}
