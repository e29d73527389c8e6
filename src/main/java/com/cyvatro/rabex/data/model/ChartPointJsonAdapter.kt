/*
 * Maps ChartPoint to and from JSON whose keys are capitalized, EndTime and Close, while the Kotlin
 * properties are lowercase. Both values are required strings read through one shared adapter.
 * fromJson fails on a null or absent key and ignores unknown keys, and toJson writes the two keys
 * in the same order.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChartPointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChartPoint>() {

    /**
     * selectName returns 0 for EndTime, 1 for Close and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("EndTime", "Close")

    /**
     * One adapter instance serves both fields, since both are String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "endTime")

    override fun fromJson(
        reader: JsonReader
    ): ChartPoint {
        reader.beginObject()
        var endTime: String? = null
        var close: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    endTime = stringAdapter.fromJson(reader)
                    if (endTime == null) {
                        // Errors give the property name first and the JSON key second, here
                        // endTime and EndTime.
                        throw Util.unexpectedNull("endTime", "EndTime", reader)
                    }
                }
                1 -> {
                    close = stringAdapter.fromJson(reader)
                    if (close == null) {
                        throw Util.unexpectedNull("close", "Close", reader)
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
        // A point such as {"EndTime":"t"} reaches this check with close still null and fails on
        // the Close check below.
        if (endTime == null) {
            throw Util.missingProperty("endTime", "EndTime", reader)
        }
        if (close == null) {
            throw Util.missingProperty("close", "Close", reader)
        }
        return ChartPoint(
            endTime = endTime,
            close = close
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ChartPoint?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EndTime")
        stringAdapter.toJson(writer, value_.endTime)
        writer.name("Close")
        stringAdapter.toJson(writer, value_.close)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("ChartPoint")
        append(')')
    }
}
