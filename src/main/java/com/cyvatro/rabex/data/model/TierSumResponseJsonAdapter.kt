/*
 * Converts TierSumResponse to and from a JSON object whose one required key is "sum". Reading
 * skips unknown keys, rejects a null "sum", and fails after the object ends if "sum" never
 * appeared. Writing emits only that key.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TierSumResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TierSumResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sum")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sum")

  /**
   * 37 is the result's exact length: 21 + 15 for "TierSumResponse" + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TierSumResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TierSumResponse {
    var sum: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws immediately; repeated "sum" keys keep the last value.
        0 -> sum = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sum", "sum", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "sum" key, such as {}, is consumed fully before missingProperty throws.
    return TierSumResponse(
        sum = sum ?: throw Util.missingProperty("sum", "sum", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, response: TierSumResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sum")
    stringAdapter.toJson(writer, response.sum)
    writer.endObject()
  }
}
