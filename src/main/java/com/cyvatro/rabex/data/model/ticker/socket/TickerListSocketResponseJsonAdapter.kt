/*
 * Decodes and encodes TickerListSocketResponse, where both "data" and "stream" are required.
 * fromJson throws unexpectedNull when either value is JSON null, and missingProperty when either
 * key is absent. No bit mask or defaults constructor is needed because neither property has a
 * default. Unknown keys are skipped, and toJson writes both keys in a fixed order.
 */
package com.cyvatro.rabex.data.model.ticker.socket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TickerListSocketResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TickerListSocketResponse>() {
    private val options = JsonReader.Options.of("data", "stream")

    /**
     * Taken from the Moshi instance, so each TickerSocketData entry goes through whatever adapter
     * Moshi holds for that type.
     */
    private val listOfTickerSocketDataAdapter = moshi.adapter<List<TickerSocketData>>(
        Types.newParameterizedType(List::class.java, TickerSocketData::class.java),
        emptySet(), "data"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "stream")

    override fun toString(): String = "GeneratedJsonAdapter(TickerListSocketResponse)"

    override fun fromJson(reader: JsonReader): TickerListSocketResponse {
        reader.beginObject()
        var data: List<TickerSocketData>? = null
        var stream: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence in the
                // object wins.
                0 -> data = listOfTickerSocketDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> stream = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stream", "stream", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The missing-key checks run only after endObject, once the whole object has been
        // consumed.
        return TickerListSocketResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            stream = stream ?: throw Util.missingProperty("stream", "stream", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TickerListSocketResponse?) {
        // Null input is rejected instead of written as JSON null; wrap with nullSafe() to allow
        // it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data"); listOfTickerSocketDataAdapter.toJson(writer, value.data)
        writer.name("stream"); stringAdapter.toJson(writer, value.stream)
        writer.endObject()
    }
}
