/*
 * Reads and writes CryptoDepositVerifyRequest as a JSON object of five required string keys.
 * fromJson collects values by their index in the options table and skips unknown keys. It then
 * rejects any key that was absent before building the model. toJson emits the five keys in the
 * same fixed order. One string adapter, resolved in the constructor, serves every field in both
 * directions.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated zero-reflection adapter for the crypto verify request model.
 */
class CryptoDepositVerifyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CryptoDepositVerifyRequest>() {

    /**
     * selectName returns a key's position in this list, so asset is 0 and trxInfo is 4; the when
     * branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "asset", "network", "qty", "invoiceNumber", "trxInfo"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "asset")

    /**
     * Capacity 48 is the exact output length: 21 prefix characters, 26 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CryptoDepositVerifyRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CryptoDepositVerifyRequest {
        var asset: String? = null
        var network: String? = null
        var qty: String? = null
        var invoiceNumber: String? = null
        var trxInfo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Every known key must carry a non-null string; a JSON null throws unexpectedNull at
            // once, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> asset = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("asset", "asset", reader)
                1 -> network = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("network", "network", reader)
                2 -> qty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qty", "qty", reader)
                3 -> invoiceNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invoiceNumber", "invoiceNumber", reader)
                4 -> trxInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trxInfo", "trxInfo", reader)
                -1 -> {
                    // Unknown keys give -1 and are dropped together with their value, so extra
                    // fields in the body do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks follow endObject, so a body missing qty, for example, is fully consumed
        // before missingProperty names qty.
        if (asset == null) throw Util.missingProperty("asset", "asset", reader)
        if (network == null) throw Util.missingProperty("network", "network", reader)
        if (qty == null) throw Util.missingProperty("qty", "qty", reader)
        if (invoiceNumber == null) throw Util.missingProperty("invoiceNumber", "invoiceNumber", reader)
        if (trxInfo == null) throw Util.missingProperty("trxInfo", "trxInfo", reader)

        return CryptoDepositVerifyRequest(
            asset = asset,
            network = network,
            qty = qty,
            invoiceNumber = invoiceNumber,
            trxInfo = trxInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: CryptoDepositVerifyRequest?) {
        if (value == null) {
            // Writing a null request throws; the adapter has to be wrapped with nullSafe to allow
            // it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("asset")
        stringAdapter.toJson(writer, value.asset)
        writer.name("network")
        stringAdapter.toJson(writer, value.network)
        writer.name("qty")
        stringAdapter.toJson(writer, value.qty)
        writer.name("invoiceNumber")
        stringAdapter.toJson(writer, value.invoiceNumber)
        writer.name("trxInfo")
        stringAdapter.toJson(writer, value.trxInfo)
        writer.endObject()
    }
}
