/*
 * Converts TomanWithdrawRequest to and from a JSON object with the keys quantity and to, using one
 * shared String adapter. fromJson matches each name against options by position and keeps the
 * value in a nullable local. It builds the request only after endObject, so a null or missing key
 * throws instead of yielding a partial object. toJson writes the two keys in a fixed order.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TomanWithdrawRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TomanWithdrawRequest>() {
    /**
     * selectName returns a name's position in this list, so the when branches 0 and 1 depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quantity", "to")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "quantity")

    /**
     * 42 is the exact length: 21 characters of prefix, 20 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TomanWithdrawRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): TomanWithdrawRequest {
        var quantity: String? = null
        var to: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                1 -> to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TomanWithdrawRequest(
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TomanWithdrawRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quantity")
        stringAdapter.toJson(writer, value.quantity)
        writer.name("to")
        stringAdapter.toJson(writer, value.to)
        writer.endObject()
    }
}
