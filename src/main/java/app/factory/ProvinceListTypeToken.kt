package app.factory

import com.cyvatro.rabex.data.model.Province
import com.google.gson.reflect.TypeToken

/**
 * Carries List<Province> as the type that getProvinceList passes to Gson().fromJson.
 */
class ProvinceListTypeToken : TypeToken<List<Province>>()
