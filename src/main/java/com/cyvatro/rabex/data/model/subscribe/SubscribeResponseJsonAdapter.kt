/*
 * Converts SubscribeResponse to and from JSON with Moshi, using the same read loop as the request
 * adapter. Keys are matched by index against options, values are kept in nullable locals, unknown
 * keys are skipped, and the object is built after endObject. Only id is required, while result may
 * be absent or null.
 */
package com.cyvatro.rabex.data.model.subscribe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  names =
      [
          "DEPRECATION",
          "UNCHECKED_CAST",
          "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
          "PLATFORM_CLASS_MAPPED_TO_KOTLIN"])
class SubscribeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<com.cyvatro.rabex.data.model.subscribe.SubscribeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", 
      "result")

  private val intAdapter: JsonAdapter<Int> = moshi
      .adapter(Int::class.java, emptySet(), "id")

  /**
   * Asking for Any yields Moshi's general-purpose adapter, so result arrives as whatever shape the
   * JSON holds: a map, list, string, Double, boolean or null.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi
      .adapter(Any::class.java, emptySet(), "result")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SubscribeResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): com.cyvatro.rabex.data.model.subscribe.SubscribeResponse {
    var id: Int? = null
    var result: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        // Unlike id, there is no null check here, so a JSON null and a missing key both leave
        // result null.
        1 -> result = nullableAnyAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null or absent result is accepted, but a missing id throws.
    return com.cyvatro.rabex.data.model.subscribe.SubscribeResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        result = result
    )
  }

  override fun toJson(writer: JsonWriter, value: com.cyvatro.rabex.data.model.subscribe.SubscribeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("result")
    // A null result is written as an explicit JSON null, not omitted.
    nullableAnyAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
