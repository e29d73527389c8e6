/*
 * Tags a row as ask, bid or nothing, each carrying a lowercase string in type.
 */
package com.cyvatro.rabex.data.model.order_book

enum class OrderBookType(val type: String) {
    ASK("ask"), BID("bid"), NOTHING("nothing")
}
