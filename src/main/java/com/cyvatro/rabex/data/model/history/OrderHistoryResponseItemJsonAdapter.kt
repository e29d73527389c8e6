/*
 * Reads and writes OrderHistoryResponseItem with Moshi. fromJson collects rows and total into
 * nullable locals while walking the object, then builds the item only if both were seen; with no
 * defaults there is no mask or reflective constructor. toJson writes both keys in order.
 */
package com.cyvatro.rabex.data.model.history

import com.cyvatro.rabex.data.model.Row
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * see @[JsonAdapter]
 */

class OrderHistoryResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderHistoryResponseItem>() {
    @OptIn(ExperimentalStdlibApi::class)
    private val options: JsonReader.Options = JsonReader.Options.of("rows", "total")

    /**
     * Adapter for the parameterized type List<Row>; converting each row is delegated to the
     * adapter the Moshi instance provides for Row.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val listOfRowAdapter: JsonAdapter<List<Row>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Row::class.java),
        emptySet(),
        "rows"
    )

    @OptIn(ExperimentalStdlibApi::class)
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "total"
    )

    /**
     * 46 is 21 for the prefix, 24 for the class name and 1 for the parenthesis.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("OrderHistoryResponseItem").append(')')
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): OrderHistoryResponseItem {
        var rows: List<Row>? = null
        var total: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rows = listOfRowAdapter.fromJson(reader)
                    // An explicit null for rows or total throws unexpectedNull here; a missing key
                    // is caught after the loop instead.
                    if (rows == null) {
                        throw Util.unexpectedNull("rows", "rows", reader)
                    }
                }

                1 -> {
                    total = stringAdapter.fromJson(reader)
                    if (total == null) {
                        throw Util.unexpectedNull("total", "total", reader)
                    }
                }

                -1 -> {
                    // Unrecognised keys are skipped, name and value, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing rows or total throws missingProperty; a repeated key keeps the last value read.
        return OrderHistoryResponseItem(
            rows = rows ?: throw Util.missingProperty("rows", "rows", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toJson(writer: JsonWriter, value: OrderHistoryResponseItem?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("rows")
        listOfRowAdapter.toJson(writer, value.rows)
        writer.name("total")
        stringAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
