/*
 * Reads and writes a CryptoWithdrawRequest as a flat JSON object with five string keys. fromJson
 * reads the keys in any order into nullable locals, decoding each through one shared String
 * adapter, and builds the request only after the object is closed. Every key is required and none
 * may be null, so a partial or null-bearing payload throws instead of producing a request. toJson
 * writes the same five keys back in a fixed order.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CryptoWithdrawRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CryptoWithdrawRequest>() {
  /**
   * The capacity of 43 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 21 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CryptoWithdrawRequest").append(')')
  }

  /**
   * The order of these names fixes the index that selectName returns, so it must match branches 0
   * to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("asset", "network",
      "toAddress", "toMemo", "quantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "asset")


  public override fun fromJson(reader: JsonReader): CryptoWithdrawRequest {
    var asset: String? = null
    var network: String? = null
    var toAddress: String? = null
    var toMemo: String? = null
    var quantity: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> asset = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("asset",
            "asset", reader)

        1 -> network = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("network",
            "network", reader)

        2 -> toAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toAddress",
            "toAddress", reader)

        3 -> toMemo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toMemo",
            "toMemo", reader)

        4 -> quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Presence is checked only after endObject: an absent key throws missingProperty here, while a
    // key sent as JSON null has already thrown unexpectedNull inside the loop.
    reader.endObject()
    return CryptoWithdrawRequest(
        asset = asset ?: throw Util.missingProperty("asset", "asset", reader),
        network = network ?: throw Util.missingProperty("network", "network", reader),
        toAddress = toAddress ?: throw Util.missingProperty("toAddress", "toAddress", reader),
        toMemo = toMemo ?: throw Util.missingProperty("toMemo", "toMemo", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CryptoWithdrawRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("asset")
    stringAdapter.toJson(writer, value_.asset)
    writer.name("network")
    stringAdapter.toJson(writer, value_.network)
    writer.name("toAddress")
    stringAdapter.toJson(writer, value_.toAddress)
    writer.name("toMemo")
    stringAdapter.toJson(writer, value_.toMemo)
    writer.name("quantity")
    stringAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
