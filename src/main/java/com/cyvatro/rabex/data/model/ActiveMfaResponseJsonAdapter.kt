/*
 * Converts ActiveMfaResponse to and from a JSON object with one key, "message". fromJson walks the
 * object's names, keeps the last non-null "message" string and skips every other key with its
 * value, then builds the response only if that key was seen. toJson writes the same single key and
 * refuses a null value instead of emitting JSON null.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActiveMfaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveMfaResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "message")

    /**
     * The capacity 39 is exactly the length of "GeneratedJsonAdapter(ActiveMfaResponse)": 21 + 17
     * + 1 characters.
     */
    override fun toString(): String =
        StringBuilder(39).apply { append("GeneratedJsonAdapter(").append("ActiveMfaResponse").append(')') }.toString()

    override fun fromJson(reader: JsonReader): ActiveMfaResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after endObject, so a missing key fails once the whole object has been
        // consumed.
        return ActiveMfaResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ActiveMfaResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
