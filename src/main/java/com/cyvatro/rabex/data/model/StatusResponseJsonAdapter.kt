/*
 * Reads and writes StatusResponse as a JSON object holding one "status" string. Other keys are
 * skipped when reading, and a missing or null status fails the read.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StatusResponse>() {
    /**
     * selectName returns 0 for "status" and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status",
        )

    override fun toString(): String = "GeneratedJsonAdapter(StatusResponse)"

    override fun fromJson(reader: JsonReader): StatusResponse {
        reader.beginObject()
        // A null here after the loop means "status" never appeared, which throws missingProperty;
        // an explicit JSON null has already failed through unexpectedNull.
        var status: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status =
                    stringAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the whole unknown value, including nested content, before the next
                    // key is read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StatusResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: StatusResponse?,
    ) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // StatusResponse("ok") is written as {"status":"ok"}.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.endObject()
    }
}
