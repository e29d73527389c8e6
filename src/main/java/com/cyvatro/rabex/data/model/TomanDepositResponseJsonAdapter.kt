/*
 * A Moshi adapter for TomanDepositResponse: fromJson reads an object whose id and url keys must
 * both be present with string values and skips any other key. toJson writes those two keys back in
 * the same order. One shared String adapter handles both fields, and option indexes 0 and 1 choose
 * which local a value goes into.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class TomanDepositResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TomanDepositResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun toString(): String {
        // Capacity 42 covers the 21-character prefix, the 20-character type name and the closing
        // parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("TomanDepositResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TomanDepositResponse {
        var _id: String? = null
        var _url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once; an absent key fails later, in missingProperty,
                // after the object is closed.
                0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> _url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TomanDepositResponse(
            id = _id ?: throw Util.missingProperty("id", "id", reader),
            url = _url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: TomanDepositResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, response.id)
        writer.name("url")
        stringAdapter.toJson(writer, response.url)
        writer.endObject()
    }
}
