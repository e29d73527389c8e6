/*
 * Converts CryptoDepositResponse objects to and from JSON objects through Moshi. fromJson walks
 * the object's keys once, matching each against the options table and storing values in local
 * variables. It builds the model only after the closing brace, once the ten required keys have
 * been checked. toJson writes all eleven keys back in a fixed order. Both string adapters are
 * resolved once in the constructor and reused in both directions.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated zero-reflection adapter for [CryptoDepositResponse].
 */
class CryptoDepositResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CryptoDepositResponse>() {

    /**
     * Key order here fixes the indices selectName returns: 0 is id, 9 is status and 10 is
     * countDownMinutes, so the when branches in fromJson must keep the same order as this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "invoiceNumber", "asset", "network", "qty", "treasury", "toAddress", "toMemo", "trxInfo", "status", "countDownMinutes"
    )

    /**
     * One shared adapter serves the ten required string fields; a null it returns, as for a JSON
     * null value, is turned into an unexpectedNull error by the branches below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Used only for countDownMinutes, the one field allowed to be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "countDownMinutes")

    /**
     * Capacity 43 matches the result length: 21 characters of prefix, 21 of the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CryptoDepositResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CryptoDepositResponse {
        var id: String? = null
        var invoiceNumber: String? = null
        var asset: String? = null
        var network: String? = null
        var qty: String? = null
        var treasury: String? = null
        var toAddress: String? = null
        var toMemo: String? = null
        var trxInfo: String? = null
        var status: String? = null
        var countDownMinutes: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, since each branch assigns the
            // local again.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> invoiceNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invoiceNumber", "invoiceNumber", reader)
                2 -> asset = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("asset", "asset", reader)
                3 -> network = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("network", "network", reader)
                4 -> qty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qty", "qty", reader)
                5 -> treasury = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("treasury", "treasury", reader)
                6 -> toAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toAddress", "toAddress", reader)
                7 -> toMemo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toMemo", "toMemo", reader)
                8 -> trxInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trxInfo", "trxInfo", reader)
                9 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                // There is no null check here, so a JSON null and a missing key both leave
                // countDownMinutes null.
                10 -> countDownMinutes = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options give -1; both the name and its whole value, nested
                    // objects included, are consumed so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required-key checks run only after endObject, so an object lacking status, for example,
        // is read to the end and then fails with missingProperty naming status; countDownMinutes
        // has no such check.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (invoiceNumber == null) throw Util.missingProperty("invoiceNumber", "invoiceNumber", reader)
        if (asset == null) throw Util.missingProperty("asset", "asset", reader)
        if (network == null) throw Util.missingProperty("network", "network", reader)
        if (qty == null) throw Util.missingProperty("qty", "qty", reader)
        if (treasury == null) throw Util.missingProperty("treasury", "treasury", reader)
        if (toAddress == null) throw Util.missingProperty("toAddress", "toAddress", reader)
        if (toMemo == null) throw Util.missingProperty("toMemo", "toMemo", reader)
        if (trxInfo == null) throw Util.missingProperty("trxInfo", "trxInfo", reader)
        if (status == null) throw Util.missingProperty("status", "status", reader)

        return CryptoDepositResponse(
            id = id,
            invoiceNumber = invoiceNumber,
            asset = asset,
            network = network,
            qty = qty,
            treasury = treasury,
            toAddress = toAddress,
            toMemo = toMemo,
            trxInfo = trxInfo,
            status = status,
            countDownMinutes = countDownMinutes
        )
    }

    override fun toJson(writer: JsonWriter, value: CryptoDepositResponse?) {
        if (value == null) {
            // A null model is refused rather than written as JSON null; callers who want that must
            // wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("invoiceNumber")
        stringAdapter.toJson(writer, value.invoiceNumber)
        writer.name("asset")
        stringAdapter.toJson(writer, value.asset)
        writer.name("network")
        stringAdapter.toJson(writer, value.network)
        writer.name("qty")
        stringAdapter.toJson(writer, value.qty)
        writer.name("treasury")
        stringAdapter.toJson(writer, value.treasury)
        writer.name("toAddress")
        stringAdapter.toJson(writer, value.toAddress)
        writer.name("toMemo")
        stringAdapter.toJson(writer, value.toMemo)
        writer.name("trxInfo")
        stringAdapter.toJson(writer, value.trxInfo)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("countDownMinutes")
        // A null countDownMinutes is handed to the nullable adapter, so whether the key appears in
        // the output depends on the writer's null settings.
        nullableStringAdapter.toJson(writer, value.countDownMinutes)
        writer.endObject()
    }
}
