/*
 * Converts AddShebaRequest to and from a JSON object with the key "iban". It reads into a nullable
 * local, skipping unknown names with their values, and constructs the object only after endObject.
 * Because it always calls the AddShebaRequest constructor, reading yields the base type; writing a
 * subclass emits only "iban".
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddShebaRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddShebaRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("iban")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "iban")

    /**
     * 37 = 21 + 15 + 1, the exact length of the returned text.
     */
    override fun toString(): String =
        StringBuilder(37).apply { append("GeneratedJsonAdapter(").append("AddShebaRequest").append(')') }.toString()

    override fun fromJson(reader: JsonReader): AddShebaRequest {
        var iban: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 for "iban", the only entry in options; -1 means an unknown
                // name.
                0 -> iban = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iban",
                    "iban", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddShebaRequest(
            iban = iban ?: throw Util.missingProperty("iban", "iban", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddShebaRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iban")
        stringAdapter.toJson(writer, value.iban)
        writer.endObject()
    }
}
