/*
 * Moshi adapter that turns ReferralCount into a single-field JSON object and back. Reading matches
 * each property name against a prepared options table, keeps count when it is found, and builds
 * the model only after the object closes. Writing emits just the count field.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferralCountJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralCount>() {
    /**
     * selectName returns 0 for "count" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    override fun toString(): String {
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("ReferralCount").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ReferralCount {
        reader.beginObject()
        var count: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip both its name and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    count = intAdapter.fromJson(reader)
                    // An explicit JSON null for count is rejected here rather than treated as
                    // absent.
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A missing count key throws here; if the key repeats, the last value read wins.
        return ReferralCount(
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferralCount?) {
        // Null values are refused, so callers that need null must wrap this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }
}
