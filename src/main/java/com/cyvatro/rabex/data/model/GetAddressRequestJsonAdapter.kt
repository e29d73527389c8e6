/*
 * Maps GetAddressRequest to and from a JSON object with the required string keys asset and
 * network. fromJson reads the keys in one pass, skips unknown keys, and checks that both are
 * present only after closing the object. toJson writes asset, then network. One shared String
 * adapter serves both fields, and passing a null GetAddressRequest to toJson raises
 * NullPointerException.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetAddressRequestJsonAdapter constructor(
  moshi: Moshi,
) : JsonAdapter<GetAddressRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("asset", "network")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "asset")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GetAddressRequest").append(')') }

  public override fun fromJson(reader: JsonReader): GetAddressRequest? {
    reader.beginObject()
    var asset: String? = null
    var network: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // JSON null for asset or network throws at once at that key; it is not treated as absent.
        0 -> asset = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("asset", "asset", reader)
        1 -> network = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("network", "network", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"asset":"A"} closes cleanly but throws here, because network was never set.
    return GetAddressRequest(
        asset = asset ?: throw Util.missingProperty("asset", "asset", reader),
        network = network ?: throw Util.missingProperty("network", "network", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetAddressRequest?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("asset")
    stringAdapter.toJson(writer, value_.asset)
    writer.name("network")
    stringAdapter.toJson(writer, value_.network)
    writer.endObject()
  }
}
