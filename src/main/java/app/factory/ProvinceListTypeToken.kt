package app.factory

import com.cyvatro.rabex.data.model.Province
import qd.b_2

/**
 * Carries List<Province> as the type that getProvinceList passes to e_2().k.
 */
class ProvinceListTypeToken : b_2<List<Province>>()
