/*
 * Converts AddCardRequest to and from a JSON object whose only recognized key is "card_number",
 * stored in the property cardNumber. Error messages name both the property and the JSON key, so a
 * failure can be traced from either side. toJson refuses a null value rather than writing JSON
 * null.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddCardRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddCardRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("card_number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "cardNumber")

    /**
     * Capacity 36 matches "GeneratedJsonAdapter(AddCardRequest)": 21 + 14 + 1 characters.
     */
    override fun toString(): String =
        StringBuilder(36).apply { append("GeneratedJsonAdapter(").append("AddCardRequest").append(')') }.toString()

    override fun fromJson(reader: JsonReader): AddCardRequest {
        var cardNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once. If the key appears twice, the later value wins.
                0 -> cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber", "card_number", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddCardRequest(
            cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "card_number", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddCardRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_number")
        stringAdapter.toJson(writer, value.cardNumber)
        writer.endObject()
    }
}
