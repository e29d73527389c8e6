/*
 * Moshi model for one fee tier, with its upper bound as a numeric string and a percentage for each
 * trade type.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TierResponse(
@Json(name = "tier")
val tier:Int,

@Json(name = "upperBound")
val upperBound:String,

@Json(name = "otcPercentage")
val otcPercentage:Float,

@Json(name = "p2pPercentage")
val p2pPercentage:Float,
@Json(name = "p2pPercentageUSDT")
val p2pPercentageUSDT:Float,
@Json(name = "ammPercentage")
val ammPercentage:Float){

/**
 * Parses upperBound as a whole number and divides it by a million with truncation, e.g. "25000000"
 * gives 25 and "1500000" gives 1; non-numeric text throws NumberFormatException.
 */
val upperBoundToMillionToman: Int get() = (upperBound.toLong() / 1_000_000).toInt()

}
