/*
 * Converts an UpdateShebaRequest to and from a JSON object with two string members, "id" and
 * "iban", both required. fromJson walks the object once, matches each name against the prepared
 * options and hands every value to the one shared String adapter; toJson writes the two members
 * back in that fixed order. A request is built only when both members appear with non-null values.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateShebaRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateShebaRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "iban")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * The capacity 40 is exactly the length of "GeneratedJsonAdapter(UpdateShebaRequest)": 21 + 18
     * + 1 characters.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("UpdateShebaRequest").append(')') }

    override fun fromJson(reader: JsonReader): UpdateShebaRequest {
        reader.beginObject()
        var id: String? = null
        var iban: String? = null

        while (reader.hasNext()) {
            // selectName gives the index of the matched name in options (0 for "id", 1 for "iban")
            // or -1 for any other name; a name that appears twice simply overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                1 -> iban =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iban",
                        "iban",
                        reader,
                    )
                -1 -> {
                    // An unknown member is consumed name first, then value, so the reader is left
                    // at the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A member present with JSON null has already failed above with unexpectedNull, while a
        // member that never appeared fails here with missingProperty.
        return UpdateShebaRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            iban = iban ?: throw Util.missingProperty("iban", "iban", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        request: UpdateShebaRequest?,
    ) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, request.id)
        writer.name("iban")
        stringAdapter.toJson(writer, request.iban)
        writer.endObject()
    }
}
