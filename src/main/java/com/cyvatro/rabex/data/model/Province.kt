package com.cyvatro.rabex.data.model

data class Province(
    val id: Int,
    val name: String,
    val value: String,
    var cityList: List<City>
) {
    /**
     * Both the argument and the stored name are lowercased, and the match is a substring test.
     */
    fun findByName(name: String): Boolean {
        return this.name.lowercase().contains(name.lowercase())
    }
}
