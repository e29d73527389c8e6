/*
 * Holds one ticker entry as strings, filled either from JSON or from a TickerSocketData update.
 */
package com.cyvatro.rabex.data.model.ticker.api

import com.cyvatro.rabex.data.model.order_book.OrderColor
import com.cyvatro.rabex.data.model.ticker.socket.TickerSocketData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When built from a socket update, color is always BLACK, the socket's value fills volume, and
 * time is turned into text with toString. Every field passes positionally, so the argument order
 * in the secondary constructor must track the primary one.
 */
@JsonClass(generateAdapter = true)
data class TickerResponseItem(
	@Json(name ="change") var change: String? = null,

	//Price
	@Json(name ="close") var close: String? = null,

	@Json(name = "high") val high: String?=null,
	@Json(name = "low") val low: String?=null,
	@Json(name = "open") val open: String?=null,

	@Json(name = "symbol") val symbol: String?=null,
	@Json(name = "time") val time: String?=null,
	@Json(name = "total") val total: String?=null,
	@Json(name = "universal") val universal: String?=null,
	@Json(name = "volume") val volume: String?=null,
	val color: OrderColor = OrderColor.BLACK
) {

	// Maps a socket ticker update onto the API item fields
	constructor(data: TickerSocketData) : this(
		data.priceChange, data.lastClosePrice, data.highPrice, data.lowPrice,
		data.openPrice,
		data.symbol, data.time.toString(), data.total,
		data.universalPrice, data.value, OrderColor.BLACK
	)
}
