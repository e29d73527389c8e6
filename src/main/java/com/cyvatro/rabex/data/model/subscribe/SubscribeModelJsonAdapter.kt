/*
 * Converts SubscribeModel to and from JSON with Moshi, handing each field to a sub-adapter taken
 * once from the Moshi instance when the adapter is built. Reading walks the object's keys, matches
 * each against a fixed options table by index, keeps values in nullable locals and skips unknown
 * keys. Missing fields are reported only after the object closes. Writing emits method, params and
 * id in that order.
 */
package com.cyvatro.rabex.data.model.subscribe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
  names =
      [
          "DEPRECATION",
          "UNCHECKED_CAST",
          "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
          "PLATFORM_CLASS_MAPPED_TO_KOTLIN"])
class SubscribeModelJsonAdapter(moshi: Moshi) : JsonAdapter<com.cyvatro.rabex.data.model.subscribe.SubscribeModel>() {
  /**
   * The index order here must match the branches in fromJson: 0 is method, 1 is params, 2 is id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "method", 
      "params", 
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi
      .adapter(String::class.java, emptySet(), "method")

  private val listOfStringAdapter: JsonAdapter<MutableList<String>> = moshi
      .adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "params")

  private val intAdapter: JsonAdapter<Int> = moshi
      .adapter(Int::class.java, emptySet(), "id")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SubscribeModel").append(')')
  }

  override fun fromJson(reader: JsonReader): com.cyvatro.rabex.data.model.subscribe.SubscribeModel {
    var method: String? = null
    var params: MutableList<String>? = null
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, so a payload with extra fields still
      // parses.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once, which is a different error from the key being
        // absent.
        0 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
            "method", reader)

        1 -> params = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params",
            "params", reader)

        2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Duplicate keys are not rejected: a later value overwrites an earlier one before these checks
    // run.
    return com.cyvatro.rabex.data.model.subscribe.SubscribeModel(
        method = method ?: throw Util.missingProperty("method", "method", reader),
        params = params ?: throw Util.missingProperty("params", "params", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: com.cyvatro.rabex.data.model.subscribe.SubscribeModel?) {
    // A null model is refused here unless the adapter is wrapped with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("method")
    stringAdapter.toJson(writer, value.method)
    writer.name("params")
    listOfStringAdapter.toJson(writer, value.params)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
