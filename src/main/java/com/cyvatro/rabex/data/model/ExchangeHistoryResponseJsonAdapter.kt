/*
 * Converts ExchangeHistoryResponse objects to and from JSON objects with nineteen keys, all read
 * and written as strings through Moshi's streaming reader and writer. The options table fixes a
 * position for each key, and fromJson maps the index from selectName back to a local variable of
 * the same name. One String adapter handles every value. Reading requires every key to be present
 * with a non-null value and skips keys it does not know. Writing emits the keys in the same order
 * as the options table.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

internal class ExchangeHistoryResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ExchangeHistoryResponse>() {
    /**
     * The order here must match the case numbers in fromJson. For example, "makerQty" is at
     * position 5, so selectName returns 5 and case 5 stores it into makerQty. Inserting a key in
     * the middle would shift every later index, and values would land in the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "maker", "makerWarehouse",
            "makerAsset", "makerAssetFa", "makerQty", "takerAsset",
            "takerAssetFa", "takerQty", "side", "base",
            "quote", "price", "status", "invoiceNumber",
            "created", "filled", "makerFeeAsset", "makerFeeQty")

    /**
     * A single adapter serves all nineteen fields because each one is a String. The "id" argument
     * is only the field name passed to Moshi, not a limit on which fields use this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Returns a fixed label naming the target type. The 45 only presizes the builder.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ExchangeHistoryResponse").append(')')
    }

    /**
     * Locals start as null, so after the loop a null means the key never appeared. An explicit
     * JSON null fails at once with unexpectedNull, while an absent key fails only after the whole
     * object is read, with missingProperty. If a key repeats, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): ExchangeHistoryResponse {
        var id: String? = null
        var maker: String? = null
        var makerWarehouse: String? = null
        var makerAsset: String? = null
        var makerAssetFa: String? = null
        var makerQty: String? = null
        var takerAsset: String? = null
        var takerAssetFa: String? = null
        var takerQty: String? = null
        var side: String? = null
        var base: String? = null
        var quote: String? = null
        var price: String? = null
        var status: String? = null
        var invoiceNumber: String? = null
        var created: String? = null
        var filled: String? = null
        var makerFeeAsset: String? = null
        var makerFeeQty: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each case checks its own value: {"id": null} throws unexpectedNull for "id"
                // right here, before any later keys are read.
                0 -> id = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("id", "id", reader) }
                1 -> maker = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("maker", "maker", reader) }
                2 -> makerWarehouse = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("makerWarehouse", "makerWarehouse", reader) }
                3 -> makerAsset = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("makerAsset", "makerAsset", reader) }
                4 -> makerAssetFa = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("makerAssetFa", "makerAssetFa", reader) }
                5 -> makerQty = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("makerQty", "makerQty", reader) }
                6 -> takerAsset = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("takerAsset", "takerAsset", reader) }
                7 -> takerAssetFa = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("takerAssetFa", "takerAssetFa", reader) }
                8 -> takerQty = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("takerQty", "takerQty", reader) }
                9 -> side = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("side", "side", reader) }
                10 -> base = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("base", "base", reader) }
                11 -> quote = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("quote", "quote", reader) }
                12 -> price = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("price", "price", reader) }
                13 -> status = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("status", "status", reader) }
                14 -> invoiceNumber = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("invoiceNumber", "invoiceNumber", reader) }
                15 -> created = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("created", "created", reader) }
                16 -> filled = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("filled", "filled", reader) }
                17 -> makerFeeAsset = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("makerFeeAsset", "makerFeeAsset", reader) }
                18 -> makerFeeQty = stringAdapter.fromJson(reader).also { if (it == null) throw Util.unexpectedNull("makerFeeQty", "makerFeeQty", reader) }
                -1 -> {
                    // Index -1 means the name is not in options. Both the name and its value must
                    // be skipped so the reader stops at the next name. Skipping only the name
                    // would make the next selectName land on a value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The loop exits when hasNext is false, at the closing brace, which endObject must consume
        // before the object is built.
        reader.endObject()
        // The elvis checks run in argument order, so the first missing key is the one reported. A
        // body lacking both "price" and "status" fails naming "price" only.
        return ExchangeHistoryResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                maker = maker ?: throw Util.missingProperty("maker", "maker", reader),
                makerWarehouse = makerWarehouse ?: throw Util.missingProperty("makerWarehouse", "makerWarehouse", reader),
                makerAsset = makerAsset ?: throw Util.missingProperty("makerAsset", "makerAsset", reader),
                makerAssetFa = makerAssetFa ?: throw Util.missingProperty("makerAssetFa", "makerAssetFa", reader),
                makerQty = makerQty ?: throw Util.missingProperty("makerQty", "makerQty", reader),
                takerAsset = takerAsset ?: throw Util.missingProperty("takerAsset", "takerAsset", reader),
                takerAssetFa = takerAssetFa ?: throw Util.missingProperty("takerAssetFa", "takerAssetFa", reader),
                takerQty = takerQty ?: throw Util.missingProperty("takerQty", "takerQty", reader),
                side = side ?: throw Util.missingProperty("side", "side", reader),
                base = base ?: throw Util.missingProperty("base", "base", reader),
                quote = quote ?: throw Util.missingProperty("quote", "quote", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                invoiceNumber = invoiceNumber ?: throw Util.missingProperty("invoiceNumber", "invoiceNumber", reader),
                created = created ?: throw Util.missingProperty("created", "created", reader),
                filled = filled ?: throw Util.missingProperty("filled", "filled", reader),
                makerFeeAsset = makerFeeAsset ?: throw Util.missingProperty("makerFeeAsset", "makerFeeAsset", reader),
                makerFeeQty = makerFeeQty ?: throw Util.missingProperty("makerFeeQty", "makerFeeQty", reader),
        )
    }

    /**
     * A null value is rejected before anything is written, so the !! below is reached only with a
     * non-null value. Callers that must write null wrap this adapter with nullSafe, as the message
     * says.
     */
    override fun toJson(writer: JsonWriter, value_: ExchangeHistoryResponse?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written unconditionally, with no key skipped. The output therefore
        // always has the same nineteen keys in options order, which fromJson can read back.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_!!.id)
        writer.name("maker")
        stringAdapter.toJson(writer, value_.maker)
        writer.name("makerWarehouse")
        stringAdapter.toJson(writer, value_.makerWarehouse)
        writer.name("makerAsset")
        stringAdapter.toJson(writer, value_.makerAsset)
        writer.name("makerAssetFa")
        stringAdapter.toJson(writer, value_.makerAssetFa)
        writer.name("makerQty")
        stringAdapter.toJson(writer, value_.makerQty)
        writer.name("takerAsset")
        stringAdapter.toJson(writer, value_.takerAsset)
        writer.name("takerAssetFa")
        stringAdapter.toJson(writer, value_.takerAssetFa)
        writer.name("takerQty")
        stringAdapter.toJson(writer, value_.takerQty)
        writer.name("side")
        stringAdapter.toJson(writer, value_.side)
        writer.name("base")
        stringAdapter.toJson(writer, value_.base)
        writer.name("quote")
        stringAdapter.toJson(writer, value_.quote)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("invoiceNumber")
        stringAdapter.toJson(writer, value_.invoiceNumber)
        writer.name("created")
        stringAdapter.toJson(writer, value_.created)
        writer.name("filled")
        stringAdapter.toJson(writer, value_.filled)
        writer.name("makerFeeAsset")
        stringAdapter.toJson(writer, value_.makerFeeAsset)
        writer.name("makerFeeQty")
        stringAdapter.toJson(writer, value_.makerFeeQty)
        // Closes the object opened above. The writer needs this call to balance beginObject.
        writer.endObject()
    }

}
