/*
 * Decodes and encodes ExchangeHistoryListResponse, where the JSON key "rows" holds the list that
 * is read into items and "total" holds a string. The list goes through a Moshi adapter for
 * List<ExchangeHistoryResponse>, which hands each element to whatever adapter Moshi has for that
 * type. Both keys must be present and non-null, and toJson writes rows before total.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExchangeHistoryListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExchangeHistoryListResponse>() {
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ExchangeHistoryListResponse").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("rows", "total")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
   * ExchangeHistoryResponse elements rather than for a raw list.
   */
  private val listOfExchangeHistoryResponseAdapter:
      JsonAdapter<List<ExchangeHistoryResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExchangeHistoryResponse::class.java),
      emptySet(), "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "total")


  public override fun fromJson(reader: JsonReader): ExchangeHistoryListResponse {
    var items: List<ExchangeHistoryResponse>? = null
    var total: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the property and its JSON key. For example, a null "rows" value is
        // reported as items together with rows.
        0 -> items = listOfExchangeHistoryResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "rows", reader)

        1 -> total = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExchangeHistoryListResponse(
        items = items ?: throw Util.missingProperty("items", "rows", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ExchangeHistoryListResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The property items is written under its JSON name rows, so the output reads back through
    // fromJson.
    writer.name("rows")
    listOfExchangeHistoryResponseAdapter.toJson(writer, value_.items)
    writer.name("total")
    stringAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
