/*
 * Reads and writes ServiceIdRequest as a JSON object with the single key "serviceId". Other keys
 * are ignored on input, and a missing or null value is rejected.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ServiceIdRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceIdRequest>() {
    /**
     * selectName on these options returns 0 for "serviceId" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "serviceId",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ServiceIdRequest)"

    override fun fromJson(reader: JsonReader): ServiceIdRequest {
        reader.beginObject()
        // Stays null unless the key is read, so an input of {} ends in missingProperty; if the key
        // repeats, the last value wins.
        var serviceId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> serviceId =
                    stringAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "serviceId",
                            "serviceId",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the full unknown value, even a nested object, so parsing continues
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServiceIdRequest(
            serviceId = serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        request: ServiceIdRequest?,
    ) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A request with serviceId "a" is written as {"serviceId":"a"}.
        writer.beginObject()
        writer.name("serviceId")
        stringAdapter.toJson(writer, request.serviceId)
        writer.endObject()
    }
}
