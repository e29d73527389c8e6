/*
 * Reads and writes an OtpRequest as a JSON object with one string member, "code", which maps to
 * the otpCode property. fromJson walks the object's names through the options table, keeps the
 * last "code" value seen and skips every other member. It builds the request only after endObject,
 * so a missing or null code fails with a JsonDataException naming both the property and the JSON
 * key. toJson writes the same single key back.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OtpRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtpRequest>() {

    /**
     * The index of each name here is the branch number in fromJson's when, so adding a name means
     * adding a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "otpCode"
    )

    override fun fromJson(reader: JsonReader): OtpRequest {
        var otpCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    otpCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "otpCode",
                        "code",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OtpRequest(
            otpCode = otpCode
                ?: throw Util.missingProperty(
                    "otpCode",
                    "code",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: OtpRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.otpCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("OtpRequest").append(')')
    }
}
