/*
 * Maps PasswordPhoneNumberRequest to and from a JSON object whose single key is "phone_number",
 * while the Kotlin property is phoneNumber. fromJson reads names through the options table, skips
 * unknown members with their values, and builds the request after the closing brace. A null value
 * throws at once, and an absent key throws after endObject. toJson writes the one key and refuses
 * a null request unless the adapter is wrapped with nullSafe().
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordPhoneNumberRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PasswordPhoneNumberRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "phoneNumber"
    )

    override fun fromJson(reader: JsonReader): PasswordPhoneNumberRequest {
        var phoneNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the key appears more than once, the last value wins, since each match
                    // overwrites phoneNumber.
                    phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phoneNumber",
                        "phone_number",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the member's value in the stream, so skipValue
                    // must follow before the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PasswordPhoneNumberRequest(
            phoneNumber = phoneNumber
                ?: throw Util.missingProperty(
                    "phoneNumber",
                    "phone_number",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: PasswordPhoneNumberRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_number")
        stringAdapter.toJson(
            writer,
            value.phoneNumber
        )
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PasswordPhoneNumberRequest")
            .append(')')
    }
}
