/*
 * Converts AssetNetworksResponse values to and from JSON objects with Moshi. fromJson matches each
 * key against a fixed name table by position, hands each value to a per-type delegate adapter, and
 * builds the response only after the whole object has been read. Every property except depositMode
 * must be present and non-null. A JSON null fails as soon as it is read, while an absent key fails
 * after the object ends. toJson writes the same 24 JSON names in table order through the same
 * delegates, so its output can be read back by fromJson.
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only in the field initializers below to look up delegate adapters,
 * and it is not kept afterwards.
 */
class AssetNetworksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AssetNetworksResponse>() {
    /**
     * The position of each name is the case number used in fromJson's when, so inserting, removing
     * or reordering a name moves every later branch. Matching is exact and case-sensitive, which
     * is why "DepositTreasuryID", "Address" and "Memo" keep their capitals here and in toJson. Two
     * JSON names differ from their Kotlin properties: "depositMode" maps to dMode and
     * "tokenStandardInfo" maps to tokenStdInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "assetSymbol", "tokenStandard", "depositStatus", "minDeposit", "maxDeposit", "depositSpecialTips", "depositSoftTips", "depositDesc", "withdrawStatus", "minWithdraw", "maxWithdraw", "withdrawSpecialTips", "withdrawSoftTips", "withdrawDesc", "isDefault", "depositPrecision", "DepositTreasuryID", "Address", "Memo", "withdrawPrecision", "withdrawFee", "depositMode", "tokenStandardInfo")
    /**
     * One delegate is shared by all 19 required string properties. The last argument is only a
     * property name Moshi can use when reporting a failed lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "id")
    /**
     * This delegate uses the primitive boolean class and serves depositStatus, withdrawStatus and
     * isDefault.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "depositStatus")
    /**
     * This adapter has the same Java type as stringAdapter, but it is held as String? because only
     * dMode uses it and dMode skips the non-null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "dMode")
    /**
     * The nested tokenStandardInfo object is parsed and written entirely by this delegate, so its
     * shape is defined by TokenStdInfoResponse's own adapter.
     */
    private val tokenStdInfoResponseAdapter: JsonAdapter<TokenStdInfoResponse> = moshi.adapter<TokenStdInfoResponse>(TokenStdInfoResponse::class.java, emptySet<Annotation>(), "tokenStdInfo")

    /**
     * The capacity 43 is the exact length of the result: 20 for "GeneratedJsonAdapter", 1 for "(",
     * 21 for "AssetNetworksResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("AssetNetworksResponse").append(')')
        }

    /**
     * The reader must be positioned at the start of a JSON object. Keys may come in any order, and
     * unknown keys are ignored.
     */
    override fun fromJson(reader: JsonReader): AssetNetworksResponse {
        // Each local stays null until its key is read, so a null after the loop means the key was
        // absent. That is how the constructor call below tells a missing key from one that was
        // present.
        var id: String? = null
        var assetSymbol: String? = null
        var tokenStandard: String? = null
        var depositStatus: Boolean? = null
        var minDeposit: String? = null
        var maxDeposit: String? = null
        var depositSpecialTips: String? = null
        var depositSoftTips: String? = null
        var depositDesc: String? = null
        var withdrawStatus: Boolean? = null
        var minWithdraw: String? = null
        var maxWithdraw: String? = null
        var withdrawSpecialTips: String? = null
        var withdrawSoftTips: String? = null
        var withdrawDesc: String? = null
        var isDefault: Boolean? = null
        var depositPrecision: String? = null
        var depositTreasuryId: String? = null
        var address: String? = null
        var memo: String? = null
        var withdrawPrecision: String? = null
        var withdrawFee: String? = null
        var dMode: String? = null
        var tokenStdInfo: TokenStdInfoResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, or -1 for any name that is not
            // in the table.
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    // Both calls are needed so the reader moves past the whole unknown entry,
                    // including a nested object or array value, before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value replaces the earlier one, since each
                    // branch simply assigns.
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here, before the rest of the
                    // object is read. Util.unexpectedNull is given the Kotlin property name first
                    // and the JSON name second.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    assetSymbol = stringAdapter.fromJson(reader)
                    if (assetSymbol == null) {
                        throw Util.unexpectedNull("assetSymbol", "assetSymbol", reader)
                    }
                }
                2 -> {
                    tokenStandard = stringAdapter.fromJson(reader)
                    if (tokenStandard == null) {
                        throw Util.unexpectedNull("tokenStandard", "tokenStandard", reader)
                    }
                }
                3 -> {
                    // Boolean branches follow the same null rule. The delegate reads only a JSON
                    // boolean, so a quoted "true" is not accepted by this adapter.
                    depositStatus = booleanAdapter.fromJson(reader)
                    if (depositStatus == null) {
                        throw Util.unexpectedNull("depositStatus", "depositStatus", reader)
                    }
                }
                4 -> {
                    minDeposit = stringAdapter.fromJson(reader)
                    if (minDeposit == null) {
                        throw Util.unexpectedNull("minDeposit", "minDeposit", reader)
                    }
                }
                5 -> {
                    maxDeposit = stringAdapter.fromJson(reader)
                    if (maxDeposit == null) {
                        throw Util.unexpectedNull("maxDeposit", "maxDeposit", reader)
                    }
                }
                6 -> {
                    depositSpecialTips = stringAdapter.fromJson(reader)
                    if (depositSpecialTips == null) {
                        throw Util.unexpectedNull("depositSpecialTips", "depositSpecialTips", reader)
                    }
                }
                7 -> {
                    depositSoftTips = stringAdapter.fromJson(reader)
                    if (depositSoftTips == null) {
                        throw Util.unexpectedNull("depositSoftTips", "depositSoftTips", reader)
                    }
                }
                8 -> {
                    depositDesc = stringAdapter.fromJson(reader)
                    if (depositDesc == null) {
                        throw Util.unexpectedNull("depositDesc", "depositDesc", reader)
                    }
                }
                9 -> {
                    withdrawStatus = booleanAdapter.fromJson(reader)
                    if (withdrawStatus == null) {
                        throw Util.unexpectedNull("withdrawStatus", "withdrawStatus", reader)
                    }
                }
                10 -> {
                    minWithdraw = stringAdapter.fromJson(reader)
                    if (minWithdraw == null) {
                        throw Util.unexpectedNull("minWithdraw", "minWithdraw", reader)
                    }
                }
                11 -> {
                    maxWithdraw = stringAdapter.fromJson(reader)
                    if (maxWithdraw == null) {
                        throw Util.unexpectedNull("maxWithdraw", "maxWithdraw", reader)
                    }
                }
                12 -> {
                    withdrawSpecialTips = stringAdapter.fromJson(reader)
                    if (withdrawSpecialTips == null) {
                        throw Util.unexpectedNull(
                            "withdrawSpecialTips",
                            "withdrawSpecialTips",
                            reader
                        )
                    }
                }
                13 -> {
                    withdrawSoftTips = stringAdapter.fromJson(reader)
                    if (withdrawSoftTips == null) {
                        throw Util.unexpectedNull("withdrawSoftTips", "withdrawSoftTips", reader)
                    }
                }
                14 -> {
                    withdrawDesc = stringAdapter.fromJson(reader)
                    if (withdrawDesc == null) {
                        throw Util.unexpectedNull("withdrawDesc", "withdrawDesc", reader)
                    }
                }
                15 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    if (isDefault == null) {
                        throw Util.unexpectedNull("isDefault", "isDefault", reader)
                    }
                }
                16 -> {
                    depositPrecision = stringAdapter.fromJson(reader)
                    if (depositPrecision == null) {
                        throw Util.unexpectedNull(
                            "depositPrecision",
                            "depositPrecision",
                            reader
                        )
                    }
                }
                17 -> {
                    depositTreasuryId = stringAdapter.fromJson(reader)
                    if (depositTreasuryId == null) {
                        // Here the two names differ, so error messages show both
                        // "depositTreasuryId" and "DepositTreasuryID".
                        throw Util.unexpectedNull(
                            "depositTreasuryId",
                            "DepositTreasuryID",
                            reader
                        )
                    }
                }
                18 -> {
                    address = stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "Address", reader)
                    }
                }
                19 -> {
                    memo = stringAdapter.fromJson(reader)
                    if (memo == null) {
                        throw Util.unexpectedNull("memo", "Memo", reader)
                    }
                }
                20 -> {
                    withdrawPrecision = stringAdapter.fromJson(reader)
                    if (withdrawPrecision == null) {
                        throw Util.unexpectedNull(
                            "withdrawPrecision",
                            "withdrawPrecision",
                            reader
                        )
                    }
                }
                21 -> {
                    withdrawFee = stringAdapter.fromJson(reader)
                    if (withdrawFee == null) {
                        throw Util.unexpectedNull("withdrawFee", "withdrawFee", reader)
                    }
                }
                // dMode has no null check: an absent key and an explicit null both leave it null
                // and are passed on unchanged.
                22 -> dMode = nullableStringAdapter.fromJson(reader)
                23 -> {
                    // A JSON null for the nested object fails like any other required field.
                    // Errors raised inside the nested object come from its own adapter.
                    tokenStdInfo = tokenStdInfoResponseAdapter.fromJson(reader)
                    if (tokenStdInfo == null) {
                        throw Util.unexpectedNull(
                            "tokenStdInfo",
                            "tokenStandardInfo",
                            reader
                        )
                    }
                }
            }
        }
        // endObject consumes the closing brace so the caller's reader is left after this object.
        // It runs before the missing-key checks, so a missing-key error is raised after the whole
        // object has been read.
        reader.endObject()
        // Named arguments are evaluated in the order written, so the first absent key in this list
        // is the one reported. For example, if both "id" and "Memo" are missing, the error names
        // id.
        return AssetNetworksResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            assetSymbol = assetSymbol ?: throw Util.missingProperty("assetSymbol", "assetSymbol", reader),
            tokenStandard = tokenStandard ?: throw Util.missingProperty("tokenStandard", "tokenStandard", reader),
            depositStatus = depositStatus ?: throw Util.missingProperty("depositStatus", "depositStatus", reader),
            minDeposit = minDeposit ?: throw Util.missingProperty("minDeposit", "minDeposit", reader),
            maxDeposit = maxDeposit ?: throw Util.missingProperty("maxDeposit", "maxDeposit", reader),
            depositSpecialTips = depositSpecialTips ?: throw Util.missingProperty("depositSpecialTips", "depositSpecialTips", reader),
            depositSoftTips = depositSoftTips ?: throw Util.missingProperty("depositSoftTips", "depositSoftTips", reader),
            depositDesc = depositDesc ?: throw Util.missingProperty("depositDesc", "depositDesc", reader),
            withdrawStatus = withdrawStatus ?: throw Util.missingProperty("withdrawStatus", "withdrawStatus", reader),
            minWithdraw = minWithdraw ?: throw Util.missingProperty("minWithdraw", "minWithdraw", reader),
            maxWithdraw = maxWithdraw ?: throw Util.missingProperty("maxWithdraw", "maxWithdraw", reader),
            withdrawSpecialTips = withdrawSpecialTips ?: throw Util.missingProperty("withdrawSpecialTips", "withdrawSpecialTips", reader),
            withdrawSoftTips = withdrawSoftTips ?: throw Util.missingProperty("withdrawSoftTips", "withdrawSoftTips", reader),
            withdrawDesc = withdrawDesc ?: throw Util.missingProperty("withdrawDesc", "withdrawDesc", reader),
            isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
            depositPrecision = depositPrecision ?: throw Util.missingProperty("depositPrecision", "depositPrecision", reader),
            depositTreasuryId = depositTreasuryId ?: throw Util.missingProperty("depositTreasuryId", "DepositTreasuryID", reader),
            address = address ?: throw Util.missingProperty("address", "Address", reader),
            memo = memo ?: throw Util.missingProperty("memo", "Memo", reader),
            withdrawPrecision = withdrawPrecision ?: throw Util.missingProperty("withdrawPrecision", "withdrawPrecision", reader),
            withdrawFee = withdrawFee ?: throw Util.missingProperty("withdrawFee", "withdrawFee", reader),
            dMode = dMode,
            tokenStdInfo = tokenStdInfo ?: throw Util.missingProperty("tokenStdInfo", "tokenStandardInfo", reader)
        )
    }

    /**
     * Only a non-null response can be written, and properties are emitted in a fixed order rather
     * than in the order they appear in the object.
     */
    override fun toJson(writer: JsonWriter, response: AssetNetworksResponse?) {
        // A null value throws instead of writing a JSON null. Callers that need nulls must wrap
        // this adapter with nullSafe, as the message says.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, response.id)
        writer.name("assetSymbol")
        stringAdapter.toJson(writer, response.assetSymbol)
        writer.name("tokenStandard")
        stringAdapter.toJson(writer, response.tokenStandard)
        writer.name("depositStatus")
        booleanAdapter.toJson(writer, response.depositStatus)
        writer.name("minDeposit")
        stringAdapter.toJson(writer, response.minDeposit)
        writer.name("maxDeposit")
        stringAdapter.toJson(writer, response.maxDeposit)
        writer.name("depositSpecialTips")
        stringAdapter.toJson(writer, response.depositSpecialTips)
        writer.name("depositSoftTips")
        stringAdapter.toJson(writer, response.depositSoftTips)
        writer.name("depositDesc")
        stringAdapter.toJson(writer, response.depositDesc)
        writer.name("withdrawStatus")
        booleanAdapter.toJson(writer, response.withdrawStatus)
        writer.name("minWithdraw")
        stringAdapter.toJson(writer, response.minWithdraw)
        writer.name("maxWithdraw")
        stringAdapter.toJson(writer, response.maxWithdraw)
        writer.name("withdrawSpecialTips")
        stringAdapter.toJson(writer, response.withdrawSpecialTips)
        writer.name("withdrawSoftTips")
        stringAdapter.toJson(writer, response.withdrawSoftTips)
        writer.name("withdrawDesc")
        stringAdapter.toJson(writer, response.withdrawDesc)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, response.isDefault)
        writer.name("depositPrecision")
        stringAdapter.toJson(writer, response.depositPrecision)
        // The capitalized names written here match the option table exactly, so fromJson
        // recognizes these keys when reading the output back.
        writer.name("DepositTreasuryID")
        stringAdapter.toJson(writer, response.depositTreasuryId)
        writer.name("Address")
        stringAdapter.toJson(writer, response.address)
        writer.name("Memo")
        stringAdapter.toJson(writer, response.memo)
        writer.name("withdrawPrecision")
        stringAdapter.toJson(writer, response.withdrawPrecision)
        writer.name("withdrawFee")
        stringAdapter.toJson(writer, response.withdrawFee)
        // The value is written under "depositMode", not the property name, and goes through the
        // nullable delegate because dMode may be null.
        writer.name("depositMode")
        nullableStringAdapter.toJson(writer, response.dMode)
        writer.name("tokenStandardInfo")
        // The nested object is written by its own adapter, which produces the value fromJson's
        // case 23 expects to read back.
        tokenStdInfoResponseAdapter.toJson(writer, response.tokenStdInfo)
        writer.endObject()
    }
}
