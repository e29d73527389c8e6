/*
 * Maps ResetTokenRequest to and from a JSON object with the single key refresh_token. fromJson
 * ignores any other key. It throws unexpectedNull when the token is JSON null and missingProperty
 * when the key never appears. toJson writes just that one key.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ResetTokenRequestJsonAdapter(moshi: Moshi
) : JsonAdapter<ResetTokenRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("refresh_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ResetTokenRequest").append(')') }

  override fun fromJson(reader: JsonReader): ResetTokenRequest {
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // If refresh_token occurs more than once, the later value wins.
            refreshToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("refreshToken", "refresh_token", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResetTokenRequest(refreshToken = refreshToken ?: throw missingProperty("refreshToken",
        "refresh_token", reader))
  }

  override fun toJson(writer: JsonWriter, value: ResetTokenRequest?) {
    // Passing null fails here instead of writing a JSON null; wrapping the adapter in nullSafe()
    // handles null before this point.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }
}
