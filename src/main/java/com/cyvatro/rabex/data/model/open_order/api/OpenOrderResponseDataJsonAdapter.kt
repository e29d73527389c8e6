/*
 * Converts the response payload to and from a JSON object with keys rows and total. fromJson
 * parses rows as a list of Row and total as a string, and uses bit 0 of a mask to track whether
 * rows appeared. Only total is required, so the read fails on either path if it is absent. A
 * missing rows key makes it build through a cached default-argument constructor, so rows becomes
 * an empty mutable list. toJson writes both keys in a fixed order.
 */
package com.cyvatro.rabex.data.model.open_order.api

import com.cyvatro.rabex.data.model.Row

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OpenOrderResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenOrderResponseData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("rows", "total")
    private val mutableListOfRowAdapter: JsonAdapter<MutableList<Row>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Row::class.java), emptySet(), "rows")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "total")
    @Volatile
    private var constructorRef: Constructor<OpenOrderResponseData>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OpenOrderResponseData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): OpenOrderResponseData {
        var rows: MutableList<Row>? = null
        var total: String? = null
        // Bit 0 cleared marks that "rows" was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for rows throws instead of falling back to the empty-list
                    // default.
                    rows = mutableListOfRowAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rows", "rows", reader
                    )
                    mask = mask and 1.inv()
                }
                // total clears no mask bit because it has no default to fall back on.
                1 -> total = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "total", "total", reader
                )
                -1 -> {
                    // Unknown keys are skipped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning rows was present and the plain constructor is
        // enough.
        if (mask == -2) {
            return OpenOrderResponseData(rows as MutableList<Row>, total ?: throw Util.missingProperty("total", "total", reader))
        }
        var localConstructor: Constructor<OpenOrderResponseData>? = constructorRef
        if (localConstructor == null) {
            localConstructor = OpenOrderResponseData::class.java.getDeclaredConstructor(
                MutableList::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // With rows absent, mask stays -1 and rows is null here; the constructor sees bit 0 set
        // and substitutes an empty list.
        return localConstructor.newInstance(rows, total ?: throw Util.missingProperty("total", "total", reader), mask, null)
    }

    override fun toJson(writer: JsonWriter, data: OpenOrderResponseData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rows")
        mutableListOfRowAdapter.toJson(writer, data.rows)
        writer.name("total")
        stringAdapter.toJson(writer, data.total)
        writer.endObject()
    }
}
