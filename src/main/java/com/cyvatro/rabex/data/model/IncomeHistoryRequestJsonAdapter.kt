/*
 * Converts IncomeHistoryRequest to and from JSON with Moshi, using one Int adapter for both
 * fields. The page size travels under the camelCase key "pageLimit" and has no default, so reading
 * needs both keys. A JSON null fails at once with unexpectedNull, while an absent key fails after
 * the object closes with missingProperty. Unknown keys are skipped, and writing emits page then
 * pageLimit.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [IncomeHistoryRequest].
 */
internal class IncomeHistoryRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IncomeHistoryRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("page",
      "pageLimit")

  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.java, emptySet(), "page")

  override fun fromJson(reader: JsonReader): IncomeHistoryRequest {
    var page: Int? = null
    var pageLimit: Int? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // page
        0 -> {
          page = intAdapter.fromJson(reader)
          if (page == null) {
            throw Util.unexpectedNull("page",
                "page",
                reader)
          }
        }
        // pageLimit
        1 -> {
          pageLimit = intAdapter.fromJson(reader)
          if (pageLimit == null) {
            throw Util.unexpectedNull("pageLimit",
                "pageLimit",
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

    // For example, {"page": 2} reads page as 2 but then throws missingProperty for pageLimit.
    return IncomeHistoryRequest(
        page = page ?: throw Util.missingProperty("page", "page", reader),
        pageLimit = pageLimit ?: throw Util.missingProperty("pageLimit", "pageLimit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IncomeHistoryRequest?) {
    // A null value is rejected; callers needing null output must use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("page")
      intAdapter.toJson(writer, value.page)
      writer.name("pageLimit")
      intAdapter.toJson(writer, value.pageLimit)
      writer.endObject()
    }
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"IncomeHistoryRequest"})"
  }
}
