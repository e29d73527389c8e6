/*
 * Converts ExchangeOrderRequest objects to and from JSON with snake_case keys, mapping qty,
 * quote_qty, base and quote onto baseQuantity, quoteQuantity, baseSymbol and quoteSymbol. fromJson
 * streams one object, matches each key against a fixed name table, and decodes the value with a
 * shared String or Int adapter. It builds the request only once every field is set. toJson writes
 * the same five keys back, so a request survives a round trip.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExchangeOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangeOrderRequest>() {
    /**
     * Index order here is what fromJson's when branches rely on: "side" sits at position 2, so it
     * is decoded with intAdapter, and reordering names without renumbering the branches would put
     * values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("qty", "quote_qty", "side", "base", "quote")
    /**
     * One String adapter serves all four string fields, not just baseQuantity.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "baseQuantity"
    )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "side")
    override fun fromJson(reader: JsonReader): ExchangeOrderRequest {
        var baseQuantity: String? = null
        var quoteQuantity: String? = null
        var side: Int? = null
        var baseSymbol: String? = null
        var quoteSymbol: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, while a repeated key simply
                    // overwrites the earlier value.
                    baseQuantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "baseQuantity", "qty", reader
                    )
                }
                1 -> {
                    quoteQuantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quoteQuantity", "quote_qty", reader
                    )
                }
                2 -> {
                    side = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "side", "side", reader
                    )
                }
                3 -> {
                    baseSymbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "baseSymbol", "base", reader
                    )
                }
                4 -> {
                    quoteSymbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quoteSymbol", "quote", reader
                    )
                }
                -1 -> {
                    // selectName returns -1 for keys outside options, and those are dropped name
                    // then value, so extra server fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // Fields still null here were absent from the object and raise missingProperty; arguments
        // are positional, so their order must match the constructor's parameters.
        return ExchangeOrderRequest(baseQuantity ?: throw Util.missingProperty(
            "baseQuantity", "qty", reader
        ), quoteQuantity ?: throw Util.missingProperty(
            "quoteQuantity", "quote_qty", reader
        ), side ?: throw Util.missingProperty("side", "side", reader),
        baseSymbol ?: throw Util.missingProperty(
            "baseSymbol", "base", reader
        ), quoteSymbol ?: throw Util.missingProperty(
            "quoteSymbol", "quote", reader
        ))
    }

    override fun toJson(writer: JsonWriter, request: ExchangeOrderRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qty")
        stringAdapter.toJson(writer, request.baseQuantity)
        writer.name("quote_qty")
        stringAdapter.toJson(writer, request.quoteQuantity)
        writer.name("side")
        intAdapter.toJson(writer, request.side)
        writer.name("base")
        stringAdapter.toJson(writer, request.baseSymbol)
        writer.name("quote")
        stringAdapter.toJson(writer, request.quoteSymbol)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length: 21 for the prefix, 20 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ExchangeOrderRequest").append(')')
    }
}
