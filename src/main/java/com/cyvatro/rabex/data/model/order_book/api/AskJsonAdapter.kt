/*
 * Converts Ask to and from JSON objects with Moshi. fromJson matches each key against options,
 * decodes values through shared delegate adapters, and builds the Ask only after the object
 * closes. toJson writes the four keys in a fixed order.
 */
package com.cyvatro.rabex.data.model.order_book.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AskJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Ask>() {
  /**
   * The index order here must match the when branches in fromJson: 0 amount, 1 detail, 2 price, 3
   * total.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount",
      "detail",
      "price",
      "total")

  /**
   * One String delegate serves amount, price and total. The last argument names the property in
   * Moshi error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Any::class.java), emptySet(), "detail")

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Ask").append(')') }

  override fun fromJson(reader: JsonReader): Ask {
    // Locals start as null, so after the loop a missing key can be told apart from one that was
    // read.
    var amount: String? = null
    var detail: List<Any>? = null
    var price: String? = null
    var total: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so two amount keys keep the second.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once with unexpectedNull, while a missing key fails
        // only after the loop.
        0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        // No null check here, so both a JSON null and an absent key leave detail null.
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
    // Required keys are checked in the order amount, price, total, and the first one missing
    // raises missingProperty.
    return Ask(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        detail = detail,
        price = price ?: throw Util.missingProperty("price", "price", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Ask?) {
    writer.run {
      // The check runs before beginObject, so nothing is written for a null value.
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
