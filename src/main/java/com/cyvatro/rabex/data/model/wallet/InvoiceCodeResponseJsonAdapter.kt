/*
 * Converts InvoiceCodeResponse to and from a JSON object whose keys "RRN" and "toBeSettledAt" map
 * to the code and withdrawEstimateTime properties, with both values read and written through one
 * nullable String adapter.
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InvoiceCodeResponseJsonAdapter(
     moshi: Moshi
) : JsonAdapter<InvoiceCodeResponse>() {
    /**
     * Index order here is what selectName returns below: 0 for RRN, 1 for toBeSettledAt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RRN",
        "toBeSettledAt")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

     override fun fromJson(reader: JsonReader): InvoiceCodeResponse {
        reader.beginObject()
        var code: String? = null
        var withdrawEstimateTime: String? = null
        while (reader.hasNext()) {
            // A key absent from the object leaves its property null, and a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> withdrawEstimateTime = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return InvoiceCodeResponse(
            code = code,
            withdrawEstimateTime = withdrawEstimateTime
        )
    }

     override fun toJson(writer: JsonWriter, response: InvoiceCodeResponse?) {
        // Only a non-null response can be written; a nullable caller needs the nullSafe wrapper
        // named in the message.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RRN")
        nullableStringAdapter.toJson(writer, response.code)
        writer.name("toBeSettledAt")
        nullableStringAdapter.toJson(writer, response.withdrawEstimateTime)
        writer.endObject()
    }

     override fun toString(): String = "GeneratedJsonAdapter(${"InvoiceCodeResponse"})"
}
