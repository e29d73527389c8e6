/*
 * Maps GetAddressResponse to and from a JSON object with the required string keys address and
 * memo. fromJson collects both keys in one pass over the object and skips keys it does not know.
 * It throws if either key is missing or null. toJson writes address, then memo, through the same
 * String adapter.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetAddressResponseJsonAdapter constructor(
  moshi: Moshi,
) : JsonAdapter<GetAddressResponse>() {
  /**
   * selectName returns 0 for address, 1 for memo and -1 for any other key, which the when block
   * skips.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "memo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GetAddressResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GetAddressResponse? {
    reader.beginObject()
    var address: String? = null
    var memo: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> address = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("address", "address", reader)
        // memo is as strict as address: JSON null throws here, naming memo as both the property
        // and the key.
        1 -> memo = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("memo", "memo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"memo":"m"} is read in full, then fails here because address was never set.
    return GetAddressResponse(
        address = address ?: throw Util.missingProperty("address", "address", reader),
        memo = memo ?: throw Util.missingProperty("memo", "memo", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetAddressResponse?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("memo")
    stringAdapter.toJson(writer, value_.memo)
    writer.endObject()
  }
}
