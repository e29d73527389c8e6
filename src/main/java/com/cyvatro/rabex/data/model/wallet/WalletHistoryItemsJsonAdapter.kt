/*
 * Reads and writes WalletHistoryItems as a JSON object with the keys rows and total, mapping rows
 * onto the items property. The list is decoded by an element adapter that Moshi resolves for
 * WalletHistoryResponse, and total is decoded by the string adapter. Both keys are required: a
 * JSON null fails as soon as it is read, and a missing key fails after the object closes. Any
 * other key is skipped.
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WalletHistoryItemsJsonAdapter(moshi: Moshi) :
    JsonAdapter<WalletHistoryItems>() {
    /**
     * Index 0 selects rows and index 1 selects total in fromJson, so the order here must match its
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rows",
        "total"
    )

    /**
     * MutableList::class.java is java.util.List at runtime, so this requests an adapter for
     * List<WalletHistoryResponse> that Moshi builds from the element type.
     */
    private val listOfWalletHistoryResponseAdapter: JsonAdapter<List<WalletHistoryResponse>> =
        moshi.adapter<List<WalletHistoryResponse>>(
            Types.newParameterizedType(
                MutableList::class.java,
                WalletHistoryResponse::class.java
            ),
            emptySet(),
            "items"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "total")

    /**
     * The capacity 40 is the label's length: 21 for the prefix, 18 for WalletHistoryItems and 1
     * for the parenthesis.
     */
    override fun toString(): String =
        StringBuilder(40).append("GeneratedJsonAdapter(").append("WalletHistoryItems")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): WalletHistoryItems {
        reader.beginObject()
        var items: List<WalletHistoryResponse>? = null
        var total: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    items = listOfWalletHistoryResponseAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull(
                            "items",
                            "rows",
                            reader
                        )
                    }
                }

                // Moshi's reader returns a JSON number in its string form here, so a total sent as
                // 37 is read as "37".
                1 -> total = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "total",
                    "total",
                    reader
                )
            }
        }
        reader.endObject()
        // Arguments are checked in order, so an object missing both keys reports rows first.
        return WalletHistoryItems(
            items = items ?: throw Util.missingProperty("items", "rows", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, items: WalletHistoryItems?) {
        // Null input throws rather than writing JSON null; for a real value, rows is written
        // before total.
        if (items == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rows")
        listOfWalletHistoryResponseAdapter.toJson(writer, items.items)
        writer.name("total")
        stringAdapter.toJson(writer, items.total)
        writer.endObject()
    }
}
