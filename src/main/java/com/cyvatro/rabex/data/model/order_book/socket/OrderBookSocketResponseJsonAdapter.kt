/*
 * Reads and writes OrderBookSocketResponse as a JSON object with the keys stream and data. The
 * data value is decoded by the adapter Moshi supplies for OrderBookResponseData, so its
 * required-field checks apply inside the nested object. Both fields are required. They are
 * gathered in one pass and checked after the object ends.
 */
package com.cyvatro.rabex.data.model.order_book.socket

import com.cyvatro.rabex.data.model.order_book.api.OrderBookResponseData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderBookSocketResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderBookSocketResponse>() {
  /**
   * Index 0 is stream and index 1 is data, and any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stream", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "stream")

  private val orderBookResponseDataAdapter: JsonAdapter<OrderBookResponseData> =
      moshi.adapter(OrderBookResponseData::class.java, emptySet(), "orderBookResponseData")

  /**
   * The capacity of 45 equals the length of the built text: 21 + 23 + 1 characters.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OrderBookSocketResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): OrderBookSocketResponse {
    var stream: String? = null
    var orderBookResponseData: OrderBookResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> stream = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stream",
            "stream", reader)
        // Errors name both the property and the JSON key, since the two differ for this field.
        1 -> orderBookResponseData = orderBookResponseDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("orderBookResponseData", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name is consumed first, then its value, however deeply that value is
          // nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderBookSocketResponse(
        stream = stream ?: throw Util.missingProperty("stream", "stream", reader),
        orderBookResponseData = orderBookResponseData ?: throw
            Util.missingProperty("orderBookResponseData", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderBookSocketResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stream")
    stringAdapter.toJson(writer, value.stream)
    writer.name("data")
    orderBookResponseDataAdapter.toJson(writer, value.orderBookResponseData)
    writer.endObject()
  }
}
