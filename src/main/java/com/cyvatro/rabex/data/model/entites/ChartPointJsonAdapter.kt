/*
 * Parses a JSON object with "EndTime" and "Close" string fields into a ChartPoint and writes one
 * back under the same names. Unknown keys are skipped, and both fields are required and must be
 * non-null. The Kotlin property names endTime and close appear only in error messages.
 */
package com.cyvatro.rabex.data.model.entites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ChartPoint]. Both fields are required.
 */
class ChartPointJsonAdapter(moshi: Moshi) : JsonAdapter<ChartPoint>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("EndTime", "Close")

    /** Shared string adapter, reused across both fields. */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "endTime",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ChartPoint)"

    /** Streams through the JSON tokens, extracting only the two fields we need. */
    override fun fromJson(reader: JsonReader): ChartPoint {
        reader.beginObject()
        var endTime: String? = null
        var close: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull takes the Kotlin property name first and the JSON key second, so
                // an error reports both, such as "close" and "Close".
                0 -> endTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endTime", "EndTime", reader)
                1 -> close = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("close", "Close", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its variable null and throws missingProperty here,
        // after endObject has consumed the whole object.
        return ChartPoint(
            endTime = endTime ?: throw Util.missingProperty("endTime", "EndTime", reader),
            close = close ?: throw Util.missingProperty("close", "Close", reader),
        )
    }

    /**
     * Serializes a [ChartPoint] back into `{"EndTime": ..., "Close": ...}`.
     */
    override fun toJson(writer: JsonWriter, value: ChartPoint?) {
        val cp = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("EndTime")
        stringAdapter.toJson(writer, cp.endTime)
        writer.name("Close")
        stringAdapter.toJson(writer, cp.close)
        writer.endObject()
    }
}
