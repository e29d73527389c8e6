/*
 * Converts between a JSON object and WalletHistoryResponse. The sub-adapters are resolved from
 * Moshi once, when the adapter is constructed. fromJson collects each recognised key into a local
 * nullable variable and only builds the object after the whole JSON object is consumed. toJson
 * writes the keys back under their JSON names, so "from" and "fills" survive a round trip.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WalletHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletHistoryResponse>() {
    /**
     * selectName returns the position of a key in this list, so the when branches 0 to 10 in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "invoiceNumber", "asset", "quantity", "created", "status", "from", "to", "userFee",
        "updated", "fills"
    )

    /**
     * This adapter is shared by all four required string fields. The last argument is only the
     * field name Moshi reports if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    /**
     * This is the same String type as above, but its callers accept a null result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "asset"
    )

    /**
     * The element type is built at runtime because List<InvoiceCodeResponse> cannot be written as
     * a class literal.
     */
    private val nullableListOfNullableInvoiceCodeResponseAdapter:
            JsonAdapter<List<InvoiceCodeResponse?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InvoiceCodeResponse::class.java), emptySet(),
        "invoiceCodeList"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "WalletHistoryResponse" + ")"

    override fun fromJson(reader: JsonReader): WalletHistoryResponse {
        var id: String? = null
        var invoiceNumber: String? = null
        var asset: String? = null
        var quantity: String? = null
        var created: String? = null
        var status: String? = null
        var cardNumber: String? = null
        var to: String? = null
        var userFee: String? = null
        var updated: String? = null
        var invoiceCodeList: List<InvoiceCodeResponse?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options yields -1.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull. A
                    // key that is absent is caught only after the loop. If a key appears twice,
                    // the later value overwrites the earlier one.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }
                1 -> {
                    invoiceNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "invoiceNumber", "invoiceNumber", reader
                    )
                }
                2 -> asset = nullableStringAdapter.fromJson(reader)
                3 -> {
                    quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quantity", "quantity", reader
                    )
                }
                4 -> {
                    created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "created", "created", reader
                    )
                }
                5 -> status = nullableStringAdapter.fromJson(reader)
                6 -> cardNumber = nullableStringAdapter.fromJson(reader)
                7 -> to = nullableStringAdapter.fromJson(reader)
                8 -> userFee = nullableStringAdapter.fromJson(reader)
                9 -> updated = nullableStringAdapter.fromJson(reader)
                10 -> invoiceCodeList =
                    nullableListOfNullableInvoiceCodeResponseAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and the value must be skipped so the reader stays positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field that was never seen raises missingProperty and names the field in
        // the error.
        return WalletHistoryResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            invoiceNumber = invoiceNumber ?: throw Util.missingProperty(
                "invoiceNumber", "invoiceNumber", reader
            ),
            asset = asset,
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            status = status,
            cardNumber = cardNumber,
            to = to,
            userFee = userFee,
            updated = updated,
            invoiceCodeList = invoiceCodeList
        )
    }

    override fun toJson(writer: JsonWriter, value_: WalletHistoryResponse?) {
        // A null top-level value is rejected. Callers wrap the adapter with nullSafe() to allow
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("invoiceNumber")
        stringAdapter.toJson(writer, value_.invoiceNumber)
        writer.name("asset")
        nullableStringAdapter.toJson(writer, value_.asset)
        writer.name("quantity")
        stringAdapter.toJson(writer, value_.quantity)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("from")
        // cardNumber is written under its JSON key "from", matching index 6 in options.
        nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.name("to")
        nullableStringAdapter.toJson(writer, value_.to)
        writer.name("userFee")
        nullableStringAdapter.toJson(writer, value_.userFee)
        writer.name("updated")
        nullableStringAdapter.toJson(writer, value_.updated)
        writer.name("fills")
        nullableListOfNullableInvoiceCodeResponseAdapter.toJson(writer, value_.invoiceCodeList)
        writer.endObject()
    }
}
