package com.cyvatro.rabex.data.model

import com.google.gson.annotations.SerializedName

data class City(
    val id: Int,
    val name: String,
    val value: String,
    @SerializedName("province_id")
    val provinceID: Int
) {
    /**
     * Only the query is lowercased, not the stored name. An empty query matches every city.
     */
    fun findByName(name: String) = this.name.contains(
        name.lowercase()
    )
}
