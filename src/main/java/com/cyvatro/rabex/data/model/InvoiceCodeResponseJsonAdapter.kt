/*
 * Converts InvoiceCodeResponse to and from JSON, and both fields are optional. fromJson accepts an
 * object that lacks either key or holds null for it, and leaves that property null; toJson always
 * writes both keys and emits JSON null where a property is null.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InvoiceCodeResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<InvoiceCodeResponse>() {
    /**
     * Index 0 is RRN, stored in code; index 1 is toBeSettledAt, stored in withdrawEstimateTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RRN",
            "toBeSettledAt")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(),
            "code")
    override fun toString(): String {
        // 41 is the length of GeneratedJsonAdapter( (21), InvoiceCodeResponse (19) and the closing
        // parenthesis (1).
        val result = StringBuilder(41)
        result.append("GeneratedJsonAdapter(").append("InvoiceCodeResponse")
                .append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): InvoiceCodeResponse {
        var _reader = reader
        var code: String? = null
        var withdrawEstimateTime: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
                // There is no null check here: a repeated key overwrites the earlier value, and a
                // later null replaces a string.
                0 -> code = nullableStringAdapter.fromJson(_reader)
                1 -> withdrawEstimateTime = nullableStringAdapter.fromJson(_reader)
            }
        }
        _reader.endObject()
        // With no keys at all, as in {}, both properties come out null.
        return InvoiceCodeResponse(
                code = code, 
                withdrawEstimateTime = withdrawEstimateTime
        )
    }

    override fun toJson(writer: JsonWriter, response: InvoiceCodeResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! " +
                    "Wrap in .nullSafe() to write nullable values.")
        }
        var _writer = writer
        _writer.beginObject()
        _writer.name("RRN")
        nullableStringAdapter.toJson(_writer, response.code)
        _writer.name("toBeSettledAt")
        nullableStringAdapter.toJson(_writer, response.withdrawEstimateTime)
        _writer.endObject()
    }
}
