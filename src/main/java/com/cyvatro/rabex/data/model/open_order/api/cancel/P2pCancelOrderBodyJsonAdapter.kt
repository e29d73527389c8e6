/*
 * Converts P2pCancelOrderBody to and from a JSON object whose single key "data" holds an array of
 * CancelOrderBodyData objects. Moshi builds a list adapter around the element type, and it reads
 * and writes each element. Per-entry rules, such as idList and symbol both being required,
 * therefore come from the element's own adapter. Unknown keys are skipped on read.
 */
package com.cyvatro.rabex.data.model.open_order.api.cancel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class P2pCancelOrderBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<P2pCancelOrderBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfCancelOrderBodyDataAdapter: JsonAdapter<List<CancelOrderBodyData>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CancelOrderBodyData::class.java,
            ),
            emptySet(),
            "data",
        )

    override fun toString(): String = "GeneratedJsonAdapter(P2pCancelOrderBody)"

    override fun fromJson(reader: JsonReader): P2pCancelOrderBody {
        var data: List<CancelOrderBodyData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // The property name passed to the error helpers is "data_" while the JSON key
                    // is "data", so failure messages carry both names.
                    data =
                        listOfCancelOrderBodyDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // An empty array passes and gives an empty list; only an absent key or a JSON null fails.
        return P2pCancelOrderBody(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        body: P2pCancelOrderBody?,
    ) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfCancelOrderBodyDataAdapter.toJson(writer, body.data)
        writer.endObject()
    }
}
