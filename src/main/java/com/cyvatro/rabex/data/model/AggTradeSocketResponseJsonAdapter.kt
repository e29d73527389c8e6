/*
 * Converts AggTradeSocketResponse to and from a JSON object holding a "stream" string and a nested
 * "data" object. The nested object is delegated to the AggTradeSocket adapter obtained from the
 * same Moshi instance, so that adapter's required-field rules and failures apply inside this one.
 * Both keys are required and must be non-null.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AggTradeSocketResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AggTradeSocketResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stream", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "stream")

    /**
     * Fetched once when this adapter is built and reused for every read and write of "data".
     */
    private val aggTradeSocketAdapter: JsonAdapter<AggTradeSocket> =
        moshi.adapter<AggTradeSocket>(AggTradeSocket::class.java, emptySet(), "data")

    /**
     * 44 = 21 + 22 + 1 characters, the exact length of the returned text.
     */
    override fun toString(): String =
        StringBuilder(44).apply { append("GeneratedJsonAdapter(").append("AggTradeSocketResponse").append(')') }.toString()

    override fun fromJson(reader: JsonReader): AggTradeSocketResponse {
        var stream: String? = null
        var data: AggTradeSocket? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> stream = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stream",
                    "stream", reader)
                // Errors for this field name the property "data_" alongside the JSON key "data"; a
                // JSON null or any failure inside the nested object stops the whole read.
                1 -> data = aggTradeSocketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AggTradeSocketResponse(
            stream = stream ?: throw Util.missingProperty("stream", "stream", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AggTradeSocketResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stream")
        stringAdapter.toJson(writer, value.stream)
        writer.name("data")
        aggTradeSocketAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
