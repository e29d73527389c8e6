/*
 * Reads and writes CancelOpenOrderResponse, handing the "data" value to the CancelOpenOrderData
 * adapter obtained from Moshi and skipping every other key. Unlike the inner adapter, nothing here
 * is required: an absent key leaves data as null.
 */
package com.cyvatro.rabex.data.model.open_order.api.cancel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CancelOpenOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CancelOpenOrderResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableCancelOpenOrderDataAdapter: JsonAdapter<CancelOpenOrderData?> =
        moshi.adapter(
            CancelOpenOrderData::class.java,
            emptySet(),
            "data",
        )

    override fun toString(): String = "GeneratedJsonAdapter(CancelOpenOrderResponse)"

    override fun fromJson(reader: JsonReader): CancelOpenOrderResponse {
        var data: CancelOpenOrderData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = nullableCancelOpenOrderDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A repeated "data" key keeps only its last value.
        return CancelOpenOrderResponse(data = data)
    }

    override fun toJson(
        writer: JsonWriter,
        response: CancelOpenOrderResponse?,
    ) {
        // Only the response object itself must be non-null; its data field may be null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        nullableCancelOpenOrderDataAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
