/*
 * Converts InvoiceCryptoDepositHistoryListResponse to and from JSON, passing each element of rows
 * to whatever adapter Moshi resolves for a List of InvoiceCryptoDepositResponse. Both keys are
 * required: a JSON null fails while reading, and an absent key fails after the object is closed.
 * Error calls pass both the Kotlin property name and the JSON key, which differ for items and
 * rows.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InvoiceCryptoDepositHistoryListResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<InvoiceCryptoDepositHistoryListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rows", "total")
    /**
     * Built with Types.newParameterizedType so that Moshi sees the element type, not a raw List.
     */
    private val listOfInvoiceCryptoDepositResponseAdapter: JsonAdapter<List<InvoiceCryptoDepositResponse>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, InvoiceCryptoDepositResponse::class.java),
            emptySet(), "items")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, 
        emptySet(), "total")
    override fun toString(): String {
        // 61 is 21 for GeneratedJsonAdapter(, 39 for the class name and 1 for the closing
        // parenthesis.
        val result = StringBuilder(61)
        result.append("GeneratedJsonAdapter(").append("InvoiceCryptoDepositHistoryListResponse")
                .append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): InvoiceCryptoDepositHistoryListResponse {
        var _reader = reader
        var items: List<InvoiceCryptoDepositResponse>? = null
        var total: String? = null
        _reader.beginObject()
        // Keys may come in any order, because selectName maps each one to its index in options.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    // An empty array yields an empty list and passes; only a JSON null for rows is
                    // rejected.
                    items = listOfInvoiceCryptoDepositResponseAdapter.fromJson(_reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items",
                                "rows", _reader)
                    }
                }
                1 -> {
                    total = stringAdapter.fromJson(_reader)
                    if (total == null) {
                        throw Util.unexpectedNull("total",
                                "total", _reader)
                    }
                }
            }
        }
        _reader.endObject()
        if (items == null) {
            throw Util.missingProperty("items",
                        "rows", _reader)
        }
        if (total == null) {
            throw Util.missingProperty("total",
                        "total", _reader)
        }
        return InvoiceCryptoDepositHistoryListResponse(
                items = items, 
                total = total
        )
    }

    /**
     * Writes rows before total, and an empty list is written as [].
     */
    override fun toJson(writer: JsonWriter, response: InvoiceCryptoDepositHistoryListResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        var _writer = writer
        _writer.beginObject()
        _writer.name("rows")
        listOfInvoiceCryptoDepositResponseAdapter.toJson(_writer, response.items)
        _writer.name("total")
        stringAdapter.toJson(_writer, response.total)
        _writer.endObject()
    }
}
