/*
 * Converts CancelOpenOrderData to and from a JSON object with the keys "symbol" and "orders".
 * Reading walks the object once and matches each key against a fixed option table. It hands each
 * value to a String adapter or a List<Row> adapter taken from the supplied Moshi, and skips
 * unknown keys. The result is built only after the closing brace has been consumed. Writing always
 * emits symbol before orders.
 */
package com.cyvatro.rabex.data.model.open_order.api.cancel

import com.cyvatro.rabex.data.model.Row
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CancelOpenOrderDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancelOpenOrderData>() {
    /**
     * The position of each name here is the branch number used in fromJson, so reordering this
     * list would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("symbol", "orders")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "symbol")

    private val listOfRowAdapter: JsonAdapter<List<Row>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Row::class.java,
            ),
            emptySet(),
            "orders",
        )

    override fun toString(): String = "GeneratedJsonAdapter(CancelOpenOrderData)"

    override fun fromJson(reader: JsonReader): CancelOpenOrderData {
        var symbol: String? = null
        var orders: List<Row>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and the whole name/value pair is
            // then skipped, so extra fields do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here at once, unlike an absent key, which is
                    // only caught after the loop.
                    symbol =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "symbol",
                            "symbol",
                            reader,
                        )
                }

                1 -> {
                    orders =
                        listOfRowAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "orders",
                            "orders",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value wins; if a key never appears, missingProperty
        // throws.
        return CancelOpenOrderData(
            symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
            orders = orders ?: throw Util.missingProperty("orders", "orders", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        data: CancelOpenOrderData?,
    ) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("symbol")
        stringAdapter.toJson(writer, data.symbol)
        writer.name("orders")
        listOfRowAdapter.toJson(writer, data.orders)
        writer.endObject()
    }
}
