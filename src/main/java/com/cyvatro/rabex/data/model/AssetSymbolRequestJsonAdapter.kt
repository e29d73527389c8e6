/*
 * Converts AssetSymbolRequest to and from a JSON object whose only key is asset_symbol. fromJson
 * ignores unknown keys and keeps the last value seen for asset_symbol. It throws when that key is
 * absent or null. toJson rejects a null request.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssetSymbolRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssetSymbolRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("asset_symbol")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "assetSymbol")

  /**
   * Capacity 40 is 21 for the prefix, 18 for AssetSymbolRequest and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AssetSymbolRequest").append(')') }

  public override fun fromJson(reader: JsonReader): AssetSymbolRequest {
    var assetSymbol: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // The Kotlin name assetSymbol and the JSON name asset_symbol differ, so errors report
        // both.
        0 -> assetSymbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetSymbol",
            "asset_symbol", reader)
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed; a body such as {} throws because
    // asset_symbol never appeared.
    return AssetSymbolRequest(
        assetSymbol = assetSymbol ?: throw Util.missingProperty("assetSymbol", "asset_symbol", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AssetSymbolRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("asset_symbol")
    stringAdapter.toJson(writer, value_.assetSymbol)
    writer.endObject()
  }
}
