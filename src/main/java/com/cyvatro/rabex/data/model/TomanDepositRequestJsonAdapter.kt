/*
 * A Moshi adapter that maps TomanDepositRequest to and from a one-key JSON object, where the
 * property quantity travels under the JSON name qty. Reading fills a nullable local and builds the
 * request only after the object closes, while writing emits just that key.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TomanDepositRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TomanDepositRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("qty")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "quantity"
    )

    override fun toString(): String {
        // Capacity 41 is 21 characters of prefix, 19 of type name and one closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("TomanDepositRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TomanDepositRequest {
        var _quantity: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Because the two names differ, the error names the property as quantity and the
                // key as qty.
                0 -> _quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "qty", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TomanDepositRequest(
            quantity = _quantity ?: throw Util.missingProperty("quantity", "qty", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: TomanDepositRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qty")
        stringAdapter.toJson(writer, request.quantity)
        writer.endObject()
    }
}
