/*
 * Converts an AssetSetting to and from a flat JSON object with two string keys and two boolean
 * keys. The Moshi instance supplies one String adapter and one Boolean adapter at construction,
 * and fromJson and toJson both use them. fromJson matches each key against the options table by
 * index and collects the values into locals. It builds AssetSetting only after the object closes.
 * toJson writes the same four keys in a fixed order.
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AssetSettingJsonAdapter(moshi: Moshi) : JsonAdapter<AssetSetting>() {
    /**
     * Each name's position is the branch number in fromJson's when, so reordering these names
     * means renumbering those branches to match.
     */
    private val options = JsonReader.Options.of(
        "assetDepositDesc",
        "assetWithdrawDesc",
        "assetDepositStatus",
        "assetWithdrawStatus",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "assetDepositDesc",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "assetDepositStatus",
    )

    /**
     * Capacity 34 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 12 of
     * "AssetSetting" and 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter("); append("AssetSetting"); append(')') }

    override fun fromJson(reader: JsonReader): AssetSetting {
        var assetDepositDesc: String? = null
        var assetWithdrawDesc: String? = null
        var assetDepositStatus: Boolean? = null
        var assetWithdrawStatus: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key, whose name
            // and value are skipped. An explicit JSON null for a listed key throws at once. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> assetDepositDesc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("assetDepositDesc", "assetDepositDesc", reader)
                1 -> assetWithdrawDesc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("assetWithdrawDesc", "assetWithdrawDesc", reader)
                2 -> assetDepositStatus = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("assetDepositStatus", "assetDepositStatus", reader)
                3 -> assetWithdrawStatus = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("assetWithdrawStatus", "assetWithdrawStatus", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A key absent from the whole object leaves its local null, so construction throws
        // missingProperty naming that key instead of building a partial object.
        return AssetSetting(
            assetDepositDesc = assetDepositDesc
                ?: throw Util.missingProperty("assetDepositDesc", "assetDepositDesc", reader),
            assetWithdrawDesc = assetWithdrawDesc
                ?: throw Util.missingProperty("assetWithdrawDesc", "assetWithdrawDesc", reader),
            assetDepositStatus = assetDepositStatus
                ?: throw Util.missingProperty("assetDepositStatus", "assetDepositStatus", reader),
            assetWithdrawStatus = assetWithdrawStatus
                ?: throw Util.missingProperty("assetWithdrawStatus", "assetWithdrawStatus", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AssetSetting?) {
        // Null is rejected rather than written as JSON null; a caller that needs null output must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assetDepositDesc")
        stringAdapter.toJson(writer, value.assetDepositDesc)
        writer.name("assetWithdrawDesc")
        stringAdapter.toJson(writer, value.assetWithdrawDesc)
        writer.name("assetDepositStatus")
        booleanAdapter.toJson(writer, value.assetDepositStatus)
        writer.name("assetWithdrawStatus")
        booleanAdapter.toJson(writer, value.assetWithdrawStatus)
        writer.endObject()
    }
}
