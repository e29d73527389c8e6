/*
 * Converts OrderBookResponseData to and from a JSON object with five keys. Reading makes one pass
 * over the object and matches each key against a fixed Options table. Values go to string and list
 * adapters taken from Moshi at construction. Required strings are gathered into nullable locals
 * and checked only after the object closes, so key order does not matter.
 */
package com.cyvatro.rabex.data.model.order_book.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderBookResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderBookResponseData>() {
  /**
   * The key order here fixes the indices that selectName returns: askQty 0, asks 1, bidQty 2, bids
   * 3, symbol 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("askQty", "asks", "bidQty", "bids",
      "symbol")

  /**
   * One delegate serves all three string properties: askQty, bidQty and symbol.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "askQty")

  private val nullableListOfAskAdapter: JsonAdapter<List<Ask>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Ask::class.java), emptySet(),
      "asks")

  private val nullableListOfBidAdapter: JsonAdapter<List<Bid>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Bid::class.java), emptySet(),
      "bids")

  /**
   * The capacity of 43 equals the length of the built text: 21 + 21 + 1 characters.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OrderBookResponseData").append(')')
    }

  override fun fromJson(reader: JsonReader): OrderBookResponseData {
    var askQty: String? = null
    var bidQty: String? = null
    var symbol: String? = null
    var asks: List<Ask>? = null
    var bids: List<Bid>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required string fails at once, while a repeated key
        // overwrites the earlier value.
        0 -> askQty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("askQty",
            "askQty", reader)
        // Lists are optional, so a null or absent value leaves the property null.
        1 -> asks = nullableListOfAskAdapter.fromJson(reader)
        2 -> bidQty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bidQty",
            "bidQty", reader)
        3 -> bids = nullableListOfBidAdapter.fromJson(reader)
        4 -> symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol",
            "symbol", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // When selectName returns -1 the name is still pending, so it is skipped before its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen raises missingProperty here, which differs from the unexpectedNull raised
    // for an explicit null.
    return OrderBookResponseData(
        askQty = askQty ?: throw Util.missingProperty("askQty", "askQty", reader),
        asks = asks,
        bidQty = bidQty ?: throw Util.missingProperty("bidQty", "bidQty", reader),
        bids = bids,
        symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderBookResponseData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("askQty")
    stringAdapter.toJson(writer, value.askQty)
    writer.name("asks")
    nullableListOfAskAdapter.toJson(writer, value.asks)
    writer.name("bidQty")
    stringAdapter.toJson(writer, value.bidQty)
    writer.name("bids")
    nullableListOfBidAdapter.toJson(writer, value.bids)
    writer.name("symbol")
    stringAdapter.toJson(writer, value.symbol)
    writer.endObject()
  }
}
