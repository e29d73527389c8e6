/*
 * Shows a bottom sheet listing cities, narrows the list as the user types, and passes the chosen
 * city to a listener before closing. View binding lives only between onCreateView and
 * onDestroyView. The adapter is built in onViewCreated, and the search watcher and row clicks both
 * act on it. The close icon dismisses without calling the listener.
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

import com.cyvatro.rabex.data.model.City
import com.cyvatro.rabex.ui.nav.profile.kyc.CompleteLevelTwoAddressFragment

class CityPickerDialog(
    var cityList: List<City>,
    val listener: CitySelectionListener
): ExpandedBottomSheetFragment() {

    private var _binding: SelectAddressBinding?=null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding: SelectAddressBinding
        get() = _binding!!

    private lateinit var adapter: CityAdapter

    private fun setupAdapterAndSearch(){
        // Reports the city before dismissing, so the listener gets the choice even though the
        // sheet then closes.
        adapter = CityAdapter(cityList) { city ->
            listener.onCitySelected(city)
            dismiss()
        }

        binding.addressList.adapter = adapter

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters the full cityList on each change, not the last result, so deleting
                // characters brings back cities that had been hidden.
                val filteredCities = cityList.filter { city ->
                    city.findByName(s.toString())
                }
                adapter.setItems(filteredCities)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return SelectAddressBinding.inflate(
            inflater, container, false
        ).apply {
            selectedIndex = CompleteLevelTwoAddressFragment.second()
        }.also {
            _binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy isn't kept alive by the fragment.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapterAndSearch()

        binding.clearIcon.setOnClickListener { v ->
            dismiss()
        }



    }


}
