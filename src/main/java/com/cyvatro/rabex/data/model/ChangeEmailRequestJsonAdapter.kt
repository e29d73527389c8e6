/*
 * Converts ChangeEmailRequest to and from a single-key JSON object. fromJson reads keys until the
 * object ends, keeps the email value, skips any other key and then rejects an absent or null
 * email. toJson writes just that key and throws on a null request.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeEmailRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangeEmailRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(
        reader: JsonReader
    ): ChangeEmailRequest {
        reader.beginObject()
        var email: String? = null
        // A repeated "email" key overwrites the earlier value, since each match reassigns the
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {} the loop never assigns email, so a missing property is reported instead of
        // building a request.
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        }
        return ChangeEmailRequest(
            email = email
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ChangeEmailRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    /**
     * 40 is 21 characters for "GeneratedJsonAdapter(", 18 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("ChangeEmailRequest")
        append(')')
    }
}
