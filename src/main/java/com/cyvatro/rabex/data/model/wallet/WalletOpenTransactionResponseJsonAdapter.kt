/*
 * Reads and writes WalletOpenTransactionResponse as a JSON object whose "rows" key maps to the
 * items property and whose "total" key maps to total. fromJson accepts the keys in any order,
 * skips any others, and requires both: an explicit null throws as soon as it is read, while an
 * absent key throws only after the object is closed. Conversion of the list elements and the
 * string is handed to adapters obtained from the Moshi instance at construction.
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class WalletOpenTransactionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletOpenTransactionResponse>() {
    /**
     * The position in this list is what selectName returns: 0 for "rows" and 1 for "total",
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rows", "total")

    private val listOfWalletOpenTransactionItemAdapter: JsonAdapter<List<WalletOpenTransactionItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WalletOpenTransactionItem::class.java), emptySet(), "items")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "total")

    /**
     * Capacity 51 is the exact length of the result: 21 characters of prefix, 29 for the type name
     * and one closing parenthesis.
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("WalletOpenTransactionResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): WalletOpenTransactionResponse {
        var items: List<WalletOpenTransactionItem>? = null
        var total: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = listOfWalletOpenTransactionItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "rows", reader)
                1 -> total = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // An unknown key is consumed together with its value so that the reader moves
                    // on to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WalletOpenTransactionResponse(
            items = items ?: throw Util.missingProperty("items", "rows", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WalletOpenTransactionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rows")
        listOfWalletOpenTransactionItemAdapter.toJson(writer, value_.items)
        writer.name("total")
        stringAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
