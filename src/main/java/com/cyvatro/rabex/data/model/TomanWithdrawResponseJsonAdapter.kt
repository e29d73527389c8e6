/*
 * Reads and writes TomanWithdrawResponse as a flat JSON object of six string fields. fromJson
 * reads keys in whatever order they arrive and stores each in a nullable local. It checks all six
 * only after endObject. toJson needs a non-null value and emits the keys in constructor order.
 * Every field goes through the same String adapter, obtained from moshi once at construction.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TomanWithdrawResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TomanWithdrawResponse>() {
    /**
     * Position in this list is what selectName yields, so id is 0 and status is 5; adding or
     * reordering a name means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "invoiceNumber", "quantity", "userFee", "to", "status")

    /**
     * One adapter serves all six fields because each is a plain String with no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * 43 is 21 prefix characters, plus 21 for TomanWithdrawResponse, plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TomanWithdrawResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TomanWithdrawResponse {
        var id: String? = null
        var invoiceNumber: String? = null
        var quantity: String? = null
        var userFee: String? = null
        var to: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read both times, and the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once with an error naming the property and
                // the reader's path, instead of falling through to the missing-property check.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> invoiceNumber = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("invoiceNumber", "invoiceNumber", reader)
                2 -> quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                3 -> userFee = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userFee", "userFee", reader)
                4 -> to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
                5 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, so the first absent field in constructor order
        // throws a missing-property error.
        return TomanWithdrawResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            invoiceNumber = invoiceNumber ?: throw Util.missingProperty("invoiceNumber",
                "invoiceNumber", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            userFee = userFee ?: throw Util.missingProperty("userFee", "userFee", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TomanWithdrawResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("invoiceNumber")
        stringAdapter.toJson(writer, value.invoiceNumber)
        writer.name("quantity")
        stringAdapter.toJson(writer, value.quantity)
        writer.name("userFee")
        stringAdapter.toJson(writer, value.userFee)
        writer.name("to")
        stringAdapter.toJson(writer, value.to)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
