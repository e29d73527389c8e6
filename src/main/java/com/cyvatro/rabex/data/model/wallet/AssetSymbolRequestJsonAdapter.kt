/*
 * Maps AssetSymbolRequest to a one-key JSON object whose key, asset_symbol, differs from the
 * Kotlin property name assetSymbol. fromJson scans the object, keeps only that key and ignores any
 * others. It then requires the value to have appeared and not to be null. toJson writes just that
 * single key.
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AssetSymbolRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AssetSymbolRequest>() {
    private val options = JsonReader.Options.of("asset_symbol")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "assetSymbol",
    )

    /**
     * Capacity 40 is 21 prefix characters, plus 18 for "AssetSymbolRequest", plus 1 closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter("); append("AssetSymbolRequest"); append(')') }

    override fun fromJson(reader: JsonReader): AssetSymbolRequest {
        var assetSymbol: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages carry both names, property assetSymbol and JSON key asset_symbol,
                // so either can be traced.
                0 -> assetSymbol = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("assetSymbol", "asset_symbol", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // An object such as {} leaves assetSymbol null and throws here.
        return AssetSymbolRequest(
            assetSymbol = assetSymbol
                ?: throw Util.missingProperty("assetSymbol", "asset_symbol", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AssetSymbolRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("asset_symbol")
        stringAdapter.toJson(writer, value.assetSymbol)
        writer.endObject()
    }
}
