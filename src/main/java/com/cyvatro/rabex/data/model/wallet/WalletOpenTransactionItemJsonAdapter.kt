package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class WalletOpenTransactionItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletOpenTransactionItem>() {
    /**
     * The indexes here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("invoiceNumber", "asset",
        "network", "quantity", "toAddress", "txid", "created")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "invoiceNumber")

    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("WalletOpenTransactionItem").append(')')
    }

    public override fun fromJson(reader: JsonReader): WalletOpenTransactionItem {
        val values = arrayOfNulls<String>(7)
        reader.beginObject()
        while (reader.hasNext()) {
            when (val index = reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> values[index] = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return WalletOpenTransactionItem(
            invoiceNumber = values[0],
            asset = values[1],
            network = values[2],
            quantity = values[3],
            toAddress = values[4],
            txid = values[5],
            created = values[6]
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WalletOpenTransactionItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invoiceNumber")
        nullableStringAdapter.toJson(writer, value_.invoiceNumber)
        writer.name("asset")
        nullableStringAdapter.toJson(writer, value_.asset)
        writer.name("network")
        nullableStringAdapter.toJson(writer, value_.network)
        writer.name("quantity")
        nullableStringAdapter.toJson(writer, value_.quantity)
        writer.name("toAddress")
        nullableStringAdapter.toJson(writer, value_.toAddress)
        writer.name("txid")
        nullableStringAdapter.toJson(writer, value_.txid)
        writer.name("created")
        nullableStringAdapter.toJson(writer, value_.created)
        writer.endObject()
    }
}
