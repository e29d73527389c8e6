/*
 * Reads and writes ExchangeOrderResponse JSON, turning keys such as executedQty and
 * cumulativeQuoteQty into baseQuantity and quoteQuantity. fromJson walks the object key by key and
 * decodes each recognised value with a single String adapter into a local slot. Only after
 * endObject does it check that all nine slots were filled before calling the constructor. toJson
 * emits the nine keys in the same order as the name table. Moshi's generated-adapter lookup for a
 * @JsonClass(generateAdapter = true) type searches for a class named after the type plus
 * JsonAdapter with a Moshi constructor, which this class matches.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExchangeOrderResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeOrderResponse>() {
    /**
     * Positions 0 to 8 here are the branch numbers in fromJson; for example "price" is position 4
     * and lands in price.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "invoiceNumber", "symbol", "base", "quote", "price", "executedQty",
        "cumulativeQuoteQty", "status", "feeQty"
    )
    /**
     * All nine fields are strings, so this one adapter decodes and encodes every value, including
     * price and the quantities.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "invoiceNumber"
    )

    /**
     * Each local starts null, so after the loop a null means the key never appeared.
     */
    override fun fromJson(reader: JsonReader): ExchangeOrderResponse {
        var invoiceNumber: String? = null
        var symbol: String? = null
        var baseSymbol: String? = null
        var quoteSymbol: String? = null
        var price: String? = null
        var baseQuantity: String? = null
        var quoteQuantity: String? = null
        var status: String? = null
        var feeQty: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null value throws right away, naming both the
                    // Kotlin property and the JSON key.
                    invoiceNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "invoiceNumber", "invoiceNumber", reader
                    )
                }
                1 -> {
                    symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "symbol", "symbol", reader
                    )
                }
                2 -> {
                    baseSymbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "baseSymbol", "base", reader
                    )
                }
                3 -> {
                    quoteSymbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quoteSymbol", "quote", reader
                    )
                }
                4 -> {
                    price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "price", "price", reader
                    )
                }
                5 -> {
                    baseQuantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "baseQuantity", "executedQty", reader
                    )
                }
                6 -> {
                    quoteQuantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quoteQuantity", "cumulativeQuoteQty", reader
                    )
                }
                7 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader
                    )
                }
                8 -> {
                    feeQty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "feeQty", "feeQty", reader
                    )
                }
                -1 -> {
                    // Unrecognised keys are skipped name then value, so extra server fields do not
                    // break parsing, and continue moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // Each missing key throws missingProperty; arguments are checked left to right, so a body
        // lacking only feeQty fails on the last argument after the other eight pass.
        return ExchangeOrderResponse(
            invoiceNumber ?: throw Util.missingProperty(
                "invoiceNumber", "invoiceNumber", reader
            ),
            symbol ?: throw Util.missingProperty(
                "symbol", "symbol", reader
            ),
            baseSymbol
                ?: throw Util.missingProperty(
                    "baseSymbol", "base", reader
                ),
            quoteSymbol
                ?: throw Util.missingProperty(
                    "quoteSymbol", "quote", reader
                ), price
                ?: throw Util.missingProperty(
                    "price", "price", reader
                ),
            baseQuantity
                ?: throw Util.missingProperty(
                    "baseQuantity", "executedQty", reader
                ),
            quoteQuantity
                ?: throw Util.missingProperty(
                    "quoteQuantity", "cumulativeQuoteQty", reader
                ),
            status
                ?: throw Util.missingProperty(
                    "status", "status", reader
                ),
            feeQty
                ?: throw Util.missingProperty(
                    "feeQty", "feeQty", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, response: ExchangeOrderResponse?) {
        if (response == null) {
            // Null cannot be written directly, and callers who want null output need the
            // nullSafe() wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invoiceNumber")
        stringAdapter.toJson(writer, response.invoiceNumber)
        writer.name("symbol")
        stringAdapter.toJson(writer, response.symbol)
        writer.name("base")
        stringAdapter.toJson(writer, response.baseSymbol)
        writer.name("quote")
        stringAdapter.toJson(writer, response.quoteSymbol)
        writer.name("price")
        stringAdapter.toJson(writer, response.price)
        writer.name("executedQty")
        stringAdapter.toJson(writer, response.baseQuantity)
        writer.name("cumulativeQuoteQty")
        stringAdapter.toJson(writer, response.quoteQuantity)
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.name("feeQty")
        stringAdapter.toJson(writer, response.feeQty)
        writer.endObject()
    }

    /**
     * 43 equals the built string's length: a 21-character prefix, a 21-character type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ExchangeOrderResponse").append(')')
    }
}
