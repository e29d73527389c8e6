/*
 * Converts CryptoDepositRequest to and from a JSON object with Moshi, reading and writing all six
 * fields through one shared String adapter. Reading walks the object key by key and matches each
 * name against a fixed option list, whose order gives the indexes handled in fromJson; unknown
 * keys are skipped. After the object closes, every field is checked for presence. Writing emits
 * all six fields in the same order and rejects a null request.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CryptoDepositRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CryptoDepositRequest>() {
    /**
     * The order here sets the index selectName returns (asset is 0, toMemo is 5); reordering it
     * without changing the when branches in fromJson would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("asset", "network", "qty", "treasury", "toAddress", "toMemo")
    /**
     * One String adapter serves all six fields; its fromJson result is nullable, which is why
     * every read below is null-checked by hand.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "asset")

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("CryptoDepositRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CryptoDepositRequest {
        var asset: String? = null
        var network: String? = null
        var qty: String? = null
        var treasury: String? = null
        var toAddress: String? = null
        var toMemo: String? = null
        reader.beginObject()
        // If a key appears twice, the later value wins, since each branch simply reassigns its
        // local variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    asset = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once with unexpectedNull instead of being
                    // treated as an absent key.
                    if (asset == null) throw Util.unexpectedNull("asset", "asset", reader)
                }
                1 -> {
                    network = stringAdapter.fromJson(reader)
                    if (network == null) throw Util.unexpectedNull("network", "network", reader)
                }
                2 -> {
                    qty = stringAdapter.fromJson(reader)
                    if (qty == null) throw Util.unexpectedNull("qty", "qty", reader)
                }
                3 -> {
                    treasury = stringAdapter.fromJson(reader)
                    if (treasury == null) throw Util.unexpectedNull("treasury", "treasury", reader)
                }
                4 -> {
                    toAddress = stringAdapter.fromJson(reader)
                    if (toAddress == null) throw Util.unexpectedNull("toAddress", "toAddress", reader)
                }
                5 -> {
                    toMemo = stringAdapter.fromJson(reader)
                    if (toMemo == null) throw Util.unexpectedNull("toMemo", "toMemo", reader)
                }
            }
        }
        reader.endObject()
        // Any field still null here never appeared in the object; checks run in declaration order,
        // so with both qty and toMemo absent, the error names qty.
        if (asset == null) throw Util.missingProperty("asset", "asset", reader)
        if (network == null) throw Util.missingProperty("network", "network", reader)
        if (qty == null) throw Util.missingProperty("qty", "qty", reader)
        if (treasury == null) throw Util.missingProperty("treasury", "treasury", reader)
        if (toAddress == null) throw Util.missingProperty("toAddress", "toAddress", reader)
        if (toMemo == null) throw Util.missingProperty("toMemo", "toMemo", reader)
        return CryptoDepositRequest(
                asset = asset,
                network = network,
                qty = qty,
                treasury = treasury,
                toAddress = toAddress,
                toMemo = toMemo
                )
    }

    override fun toJson(writer: JsonWriter, request: CryptoDepositRequest?) {
        // A null request throws rather than writing JSON null; callers needing nullable output
        // must wrap this adapter with nullSafe().
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("asset")
        stringAdapter.toJson(writer, request.asset)
        writer.name("network")
        stringAdapter.toJson(writer, request.network)
        writer.name("qty")
        stringAdapter.toJson(writer, request.qty)
        writer.name("treasury")
        stringAdapter.toJson(writer, request.treasury)
        writer.name("toAddress")
        stringAdapter.toJson(writer, request.toAddress)
        writer.name("toMemo")
        stringAdapter.toJson(writer, request.toMemo)
        writer.endObject()
    }
}
