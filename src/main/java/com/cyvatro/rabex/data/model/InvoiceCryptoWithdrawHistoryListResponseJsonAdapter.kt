/*
 * Converts between JSON objects and InvoiceCryptoWithdrawHistoryListResponse, where the JSON key
 * rows maps to the items property and total maps to total. fromJson reads both keys in any order,
 * skips unknown ones and requires both. toJson writes them back under the same JSON names. Each
 * list element is handled by the adapter Moshi resolves for InvoiceCryptoWithdrawResponse.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class InvoiceCryptoWithdrawHistoryListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoiceCryptoWithdrawHistoryListResponse>() {
    /**
     * Index 0 is rows and 1 is total, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("rows", "total")

    /**
     * Built from a parameterized List type so that Moshi supplies an adapter for the whole list,
     * which in turn decodes each element.
     */
    private val listOfInvoiceCryptoWithdrawResponseAdapter:
            JsonAdapter<List<InvoiceCryptoWithdrawResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                InvoiceCryptoWithdrawResponse::class.java
            ),
            emptySet(),
            "items"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "total"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "InvoiceCryptoWithdrawHistoryListResponse" + ')'

    override fun fromJson(reader: JsonReader): InvoiceCryptoWithdrawHistoryListResponse {
        reader.beginObject()
        var items: List<InvoiceCryptoWithdrawResponse>? = null
        var total: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for rows throws, naming both the property items and its JSON key
                // rows in the error.
                0 -> items =
                    listOfInvoiceCryptoWithdrawResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "rows", reader)

                1 -> {
                    total = stringAdapter.fromJson(reader)
                    if (total == null) {
                        throw Util.unexpectedNull("total", "total", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Either key missing from the object throws here, after the whole object has been
        // consumed.
        return InvoiceCryptoWithdrawHistoryListResponse(
            items = items ?: throw Util.missingProperty("items", "rows", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: InvoiceCryptoWithdrawHistoryListResponse?
    ) {
        // Null is rejected; wrap with nullSafe() to allow it.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the JSON key rows rather than the property name, so the output reads back through
        // fromJson.
        writer.name("rows")
        listOfInvoiceCryptoWithdrawResponseAdapter.toJson(writer, response.items)
        writer.name("total")
        stringAdapter.toJson(writer, response.total)
        writer.endObject()
    }
}
