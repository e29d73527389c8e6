/*
 * Callback contract for choosing a province or a city in pickers.
 */
package app.kyc.ui

import com.cyvatro.rabex.data.model.City
import com.cyvatro.rabex.data.model.Province

interface CitySelectionListener {

    fun onProvinceSelected(province: Province)

    fun onCitySelected(city: City)

}
