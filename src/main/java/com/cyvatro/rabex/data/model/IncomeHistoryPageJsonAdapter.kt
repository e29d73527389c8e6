/*
 * Converts IncomeHistoryPage to and from JSON with Moshi; both properties are required. Reading
 * collects total as a String and rows through a List adapter for IncomeHistoryResponse elements,
 * and it skips unknown keys. The page is built only after the whole object is consumed, so a
 * missing key is found at the end. An explicit JSON null fails at once with unexpectedNull, while
 * an absent key fails with missingProperty. Writing emits total then rows.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [IncomeHistoryPage].
 */
internal class IncomeHistoryPageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IncomeHistoryPage>() {

  private val options: JsonReader.Options = JsonReader.Options.of("total",
     "rows")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "total")

  /**
   * Types.newParameterizedType keeps the element type, so each row is decoded by the adapter Moshi
   * resolves for IncomeHistoryResponse.
   */
  private val listOfIncomeHistoryResponseAdapter: JsonAdapter<List<IncomeHistoryResponse>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, IncomeHistoryResponse::class.java),
        emptySet(),
        "rows")

  override fun fromJson(reader: JsonReader): IncomeHistoryPage {
    var total: String? = null
    var rows: List<IncomeHistoryResponse>? = null

    reader.beginObject()

    while (reader.hasNext()) {
      // selectName gives the index of the matching key in options, or -1 for any other name.
      when (reader.selectName(options)) {
        // total
        0 -> {
          total = stringAdapter.fromJson(reader)
          if (total == null) {
            throw Util.unexpectedNull("total",
                "total",
                reader)
          }
        }
        // rows
        1 -> {
          rows = listOfIncomeHistoryResponseAdapter.fromJson(reader)
          if (rows == null) {
            throw Util.unexpectedNull("rows",
                "rows",
                reader)
          }
        }
        -1 -> {
          // unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // A repeated key raises no error here; the later value simply overwrites the earlier one.
    return IncomeHistoryPage(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        rows = rows ?: throw Util.missingProperty("rows", "rows", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IncomeHistoryPage?) {
    // A null value is rejected; callers needing null output must use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("total")
      stringAdapter.toJson(writer, value.total)
      writer.name("rows")
      listOfIncomeHistoryResponseAdapter.toJson(writer, value.rows)
      writer.endObject()
    }
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"IncomeHistoryPage"})"
  }
}
