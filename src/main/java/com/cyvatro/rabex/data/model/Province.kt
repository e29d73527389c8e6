package com.cyvatro.rabex.data.model

data class Province(
    val id: Int,
    val name: String,
    val value: String,
    var cityList: List<City>
) {
    /**
     * Only the argument is lowercased, and the match is a substring test against the stored name.
     */
    fun findByName(name: String): Boolean {
        return this.name.contains(name.lowercase())
    }
}
