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
     * Both the query and the stored name are lowercased. An empty query matches every city.
     */
    fun findByName(name: String) = this.name.lowercase().contains(
        name.lowercase()
    )
}
