/*
 * Converts WalletHistoryResponse to and from JSON with Moshi's streaming reader and writer. Field
 * names are matched by their position in one Options table. Each value is decoded by one of three
 * delegate adapters obtained from the Moshi instance at construction, and required fields are
 * checked once the object ends. Writing emits every property in a fixed order under its JSON name,
 * with cardNumber under "from" and invoiceCodeList under "fills".
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WalletHistoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletHistoryResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order. Reordering one without the other would assign values to the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "invoiceNumber", "asset",
        "quantity", "created", "status", "from", "to", "userFee", "updated", "fills")

    /**
     * Shared by the four required fields id, invoiceNumber, quantity and created. A JSON null that
     * it returns is turned into an error by the caller.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by the six optional string fields, where a JSON null is stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "asset")

    private val nullableListOfNullableInvoiceCodeResponseAdapter:
        JsonAdapter<List<InvoiceCodeResponse?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        InvoiceCodeResponse::class.java), emptySet(), "invoiceCodeList")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("WalletHistoryResponse").append(')') }

    /**
     * Collects each field into a nullable local, so the order of keys in the input does not
     * matter. A duplicate key overwrites the earlier value.
     */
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
            when (reader.selectName(options)) {
                // An explicit null for a required field fails at once, naming both the property
                // and the JSON key.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> invoiceNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("invoiceNumber", "invoiceNumber", reader)
                2 -> asset = nullableStringAdapter.fromJson(reader)
                3 -> quantity = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                4 -> created = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("created", "created", reader)
                5 -> status = nullableStringAdapter.fromJson(reader)
                6 -> cardNumber = nullableStringAdapter.fromJson(reader)
                7 -> to = nullableStringAdapter.fromJson(reader)
                8 -> userFee = nullableStringAdapter.fromJson(reader)
                9 -> updated = nullableStringAdapter.fromJson(reader)
                10 -> invoiceCodeList = nullableListOfNullableInvoiceCodeResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys absent from the object are reported only here, after the whole object has
        // been read. Optional ones stay null.
        return WalletHistoryResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            invoiceNumber = invoiceNumber ?: throw Util.missingProperty("invoiceNumber",
                "invoiceNumber", reader),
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
        if (value_ == null) {
            // Reached only when this adapter is used without the nullSafe wrapper the message
            // mentions.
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
        // cardNumber is written back under "from", the same key fromJson reads it from at index 6,
        // so a round trip keeps the value.
        writer.name("from")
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
