/*
 * Converts Bid to and from JSON objects with Moshi, key for key like AskJsonAdapter. fromJson
 * collects the fields while it scans the object and validates them at the end, and toJson writes
 * amount, detail, price and total in that order.
 */
package com.cyvatro.rabex.data.model.order_book.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BidJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Bid>() {
  /**
   * Positions 0 to 3 are the selectName results handled in fromJson and must stay in step with
   * them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount",
      "detail",
      "price",
      "total")

  /**
   * One String delegate is shared by the three required string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Any::class.java), emptySet(), "detail")

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Bid").append(')') }

  override fun fromJson(reader: JsonReader): Bid {
    // Null until the key is seen, so the final checks can detect any absent field.
    var amount: String? = null
    var detail: List<Any>? = null
    var price: String? = null
    var total: String? = null
    reader.beginObject()
    // If a key appears twice, the last value read wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null amount throws unexpectedNull immediately.
        0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        // detail may be null or missing without error.
        1 -> detail = nullableListOfAnyAdapter.fromJson(reader)
        2 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        3 -> total = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing amount, price or total throws missingProperty, checked in that order.
    return Bid(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        detail = detail,
        price = price ?: throw Util.missingProperty("price", "price", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Bid?) {
    writer.run {
      // Null is rejected before any output is started.
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      beginObject()
      name("amount")
      stringAdapter.toJson(writer, value.amount)
      name("detail")
      nullableListOfAnyAdapter.toJson(writer, value.detail)
      name("price")
      stringAdapter.toJson(writer, value.price)
      name("total")
      stringAdapter.toJson(writer, value.total)
      endObject()
    }
  }
}
