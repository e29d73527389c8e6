/*
 * Reads and writes WalletHistoryItems with Moshi, mapping the JSON key rows to the items property
 * and total to total. Each row is decoded by the list adapter Moshi supplies for
 * WalletHistoryResponse, so row parsing does not happen in this class. Both keys are required and
 * must be non-null.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WalletHistoryItemsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletHistoryItems>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rows", "total")

    /**
     * Types.newParameterizedType builds List<WalletHistoryResponse> so Moshi can find the element
     * adapter; a plain List class would lose the element type.
     */
    private val listOfWalletHistoryResponseAdapter: JsonAdapter<List<WalletHistoryResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WalletHistoryResponse::class.java,
            ),
            emptySet(),
            "items",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "total",
        )

    /**
     * Capacity 40 matches the result exactly: 21 characters for the prefix, 18 for the class name
     * and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("WalletHistoryItems").append(')')
        }

    override fun fromJson(reader: JsonReader): WalletHistoryItems {
        reader.beginObject()
        var items: List<WalletHistoryResponse>? = null
        var total: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null rows value throws at once, while an empty array gives an empty list and
                // is accepted.
                0 -> items =
                    listOfWalletHistoryResponseAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "items",
                        "rows",
                        reader,
                    )
                1 -> total =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "total",
                            "total",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject; if both keys are missing, items is reported
        // first.
        return WalletHistoryItems(
            items = items ?: throw Util.missingProperty("items", "rows", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WalletHistoryItems?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The list is written under rows, not items, so fromJson can read the output back.
        writer.name("rows")
        listOfWalletHistoryResponseAdapter.toJson(writer, value.items)
        writer.name("total")
        stringAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
