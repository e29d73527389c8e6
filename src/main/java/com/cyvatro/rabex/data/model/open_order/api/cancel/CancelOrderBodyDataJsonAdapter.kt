/*
 * Converts CancelOrderBodyData to and from a JSON object with the keys "idList" and "symbol".
 * fromJson scans the keys with a two-entry option table and ignores any other key. It sends
 * "idList" to a List<String> adapter and "symbol" to a String adapter, both taken from Moshi in
 * the constructor. Both fields must be present and non-null, or reading throws. toJson writes
 * idList before symbol.
 */
package com.cyvatro.rabex.data.model.open_order.api.cancel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CancelOrderBodyDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancelOrderBodyData>() {
    /**
     * The order of these names sets the branch numbers below: 0 is idList and 1 is symbol.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idList", "symbol")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "idList",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "symbol")

    override fun toString(): String = "GeneratedJsonAdapter(CancelOrderBodyData)"

    override fun fromJson(reader: JsonReader): CancelOrderBodyData {
        var idList: List<String>? = null
        var symbol: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"symbol":"X","idList":["1","2"],"extra":0} the branches run 1, then 0, then -1,
            // giving idList [1, 2] and symbol X.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws at once, while an empty array is accepted and gives
                    // an empty idList.
                    idList =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "idList",
                            "idList",
                            reader,
                        )
                }

                1 -> {
                    symbol =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "symbol",
                            "symbol",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, so the error comes once the whole object
        // has been consumed.
        return CancelOrderBodyData(
            idList = idList ?: throw Util.missingProperty("idList", "idList", reader),
            symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        data: CancelOrderBodyData?,
    ) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idList")
        listOfStringAdapter.toJson(writer, data.idList)
        writer.name("symbol")
        stringAdapter.toJson(writer, data.symbol)
        writer.endObject()
    }
}
