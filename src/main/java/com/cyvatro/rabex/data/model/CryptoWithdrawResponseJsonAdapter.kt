/*
 * Converts CryptoWithdrawResponse to and from a JSON object with seven string keys: the five
 * withdrawal fields plus invoiceNumber and status. fromJson reads the keys in any order into
 * nullable locals and skips names it does not know. It builds the response only once the object is
 * closed, so each of the seven keys must be present and non-null or an exception is thrown. toJson
 * writes the keys in the order of the options table and rejects a null value unless the adapter is
 * wrapped with nullSafe.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CryptoWithdrawResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CryptoWithdrawResponse>() {
  /**
   * The capacity of 44 is 21 characters for "GeneratedJsonAdapter(", plus 22 for
   * "CryptoWithdrawResponse", plus 1 for ")", so the builder never has to grow.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CryptoWithdrawResponse").append(')')
  }

  /**
   * selectName returns the index of a name in this list, so these seven names must line up with
   * branches 0 to 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("asset", "network",
      "toAddress", "toMemo", "quantity", "invoiceNumber", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "asset")


  public override fun fromJson(reader: JsonReader): CryptoWithdrawResponse {
    var asset: String? = null
    var network: String? = null
    var toAddress: String? = null
    var toMemo: String? = null
    var quantity: String? = null
    var invoiceNumber: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys are not rejected; the last occurrence wins.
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

        // A JSON null for invoiceNumber throws at once, before the remaining keys are read.
        5 -> invoiceNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("invoiceNumber", "invoiceNumber", reader)

        6 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object throws missingProperty here. For example, a payload without
    // status fails even when the other six keys are valid.
    return CryptoWithdrawResponse(
        asset = asset ?: throw Util.missingProperty("asset", "asset", reader),
        network = network ?: throw Util.missingProperty("network", "network", reader),
        toAddress = toAddress ?: throw Util.missingProperty("toAddress", "toAddress",
            reader),
        toMemo = toMemo ?: throw Util.missingProperty("toMemo", "toMemo", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        invoiceNumber = invoiceNumber ?: throw Util.missingProperty("invoiceNumber",
            "invoiceNumber", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CryptoWithdrawResponse?): Unit {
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
    writer.name("invoiceNumber")
    stringAdapter.toJson(writer, value_.invoiceNumber)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
