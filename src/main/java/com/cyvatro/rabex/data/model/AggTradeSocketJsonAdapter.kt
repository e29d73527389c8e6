/*
 * Converts AggTradeSocket to and from a JSON object with keys "symbol", "t", "p" and "q". One
 * shared String adapter reads and writes all four values, so none of them is parsed as a number
 * here. fromJson fills four nullable locals in whatever key order arrives, then requires all four
 * once the object closes.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AggTradeSocketJsonAdapter(moshi: Moshi) : JsonAdapter<AggTradeSocket>() {
    /**
     * This order fixes the indices selectName returns: symbol 0, t 1, p 2, q 3; the when branches
     * below must match it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("symbol", "t", "p", "q")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "symbol")

    override fun toString(): String =
        StringBuilder(36).apply { append("GeneratedJsonAdapter(").append("AggTradeSocket").append(')') }.toString()

    override fun fromJson(reader: JsonReader): AggTradeSocket {
        var symbol: String? = null
        var time: String? = null
        var price: String? = null
        var quantity: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, e.g. {"p":"1.5","symbol":"X","q":"2","t":"9"} fills
            // price first; an unknown key such as "m" hits -1 and is skipped with its value.
            when (reader.selectName(options)) {
                0 -> symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol",
                    "symbol", reader)
                1 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "t",
                    reader)
                2 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                    "p", reader)
                3 -> quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                    "q", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If keys never appeared, the first missing one in the order symbol, time, price, quantity
        // is the one reported.
        return AggTradeSocket(
            symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
            time = time ?: throw Util.missingProperty("time", "t", reader),
            price = price ?: throw Util.missingProperty("price", "p", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "q", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AggTradeSocket?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the short key names in a fixed order, matching what fromJson reads.
        writer.beginObject()
        writer.name("symbol")
        stringAdapter.toJson(writer, value.symbol)
        writer.name("t")
        stringAdapter.toJson(writer, value.time)
        writer.name("p")
        stringAdapter.toJson(writer, value.price)
        writer.name("q")
        stringAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }
}
