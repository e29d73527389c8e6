/*
 * Converts between JSON objects and AssetNetworksResponse values for Moshi. fromJson reads the
 * object's keys in any order, matching each against the options table and holding its value in a
 * local variable. Once the object is closed it builds the response, rejecting any required field
 * that was absent or JSON null. toJson writes all 24 fields back under the same JSON names, so
 * output can be read again by fromJson. The key table and the four delegate adapters are created
 * once in the constructor and shared by every call.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssetNetworksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AssetNetworksResponse>() {
    /**
     * Each key's position in this list is the number selectName returns, so the branches in
     * fromJson depend on this exact order; for example "Memo" is position 19. A new key must be
     * appended here and given a matching branch. Several JSON names differ from the Kotlin
     * property names, such as "DepositTreasuryID", "Address", "Memo", "depositMode" and
     * "tokenStandardInfo".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "assetSymbol", "tokenStandard", "depositStatus", "minDeposit",
        "maxDeposit", "depositSpecialTips", "depositSoftTips", "depositDesc",
        "withdrawStatus", "minWithdraw", "maxWithdraw", "withdrawSpecialTips",
        "withdrawSoftTips", "withdrawDesc", "isDefault", "depositPrecision",
        "DepositTreasuryID", "Address", "Memo", "withdrawPrecision",
        "withdrawFee", "depositMode", "tokenStandardInfo"
    )

    /**
     * The delegate adapters are looked up from Moshi once here, not on every read or write; the
     * last argument only labels the property being adapted.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "depositStatus")
    /**
     * Same String type as stringAdapter, but its null result is kept rather than rejected; only
     * depositMode uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "dMode")
    /**
     * Reading and writing of the nested tokenStandardInfo object is delegated entirely to whatever
     * adapter Moshi supplies for TokenStdInfoResponse.
     */
    private val tokenStdInfoResponseAdapter: JsonAdapter<TokenStdInfoResponse> = moshi.adapter(TokenStdInfoResponse::class.java, emptySet<Annotation>(), "tokenStdInfo")

    override fun toString(): String {
        // 43 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 21 for
        // "AssetNetworksResponse" and 1 for the closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("AssetNetworksResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AssetNetworksResponse? {
        reader.beginObject()
        // A null local means the key has not been seen yet; if a key appears twice, the later
        // value overwrites the earlier one.
        var _idString: String? = null
        var _assetSymbol: String? = null
        var _tokenStandard: String? = null
        var _depositStatus: Boolean? = null
        var _minDeposit: String? = null
        var _maxDeposit: String? = null
        var _depositSpecialTips: String? = null
        var _depositSoftTips: String? = null
        var _depositDesc: String? = null
        var _withdrawStatus: Boolean? = null
        var _minWithdraw: String? = null
        var _maxWithdraw: String? = null
        var _withdrawSpecialTips: String? = null
        var _withdrawSoftTips: String? = null
        var _withdrawDesc: String? = null
        var _isDefault: Boolean? = null
        var _depositPrecision: String? = null
        var _depositTreasuryID: String? = null
        var _address: String? = null
        var _memo: String? = null
        var _withdrawPrecision: String? = null
        var _withdrawFee: String? = null
        var _dMode: String? = null
        var _tokenStdInfo: TokenStdInfoResponse? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field fails here at once with unexpectedNull,
                    // naming both the Kotlin property and the JSON key, rather than being treated
                    // as a missing key later.
                    _idString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    _assetSymbol = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("assetSymbol", "assetSymbol", reader)
                }

                2 -> {
                    _tokenStandard = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tokenStandard", "tokenStandard", reader)
                }

                3 -> {
                    _depositStatus = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("depositStatus", "depositStatus", reader)
                }

                4 -> {
                    _minDeposit = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minDeposit", "minDeposit", reader)
                }

                5 -> {
                    _maxDeposit = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxDeposit", "maxDeposit", reader)
                }

                6 -> {
                    _depositSpecialTips = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "depositSpecialTips",
                            "depositSpecialTips",
                            reader
                        )
                }

                7 -> {
                    _depositSoftTips = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("depositSoftTips", "depositSoftTips", reader)
                }

                8 -> {
                    _depositDesc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("depositDesc", "depositDesc", reader)
                }

                9 -> {
                    _withdrawStatus = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "withdrawStatus", "withdrawStatus",
                            reader
                        )
                }

                10 -> {
                    _minWithdraw = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minWithdraw", "minWithdraw", reader)
                }

                11 -> {
                    _maxWithdraw = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxWithdraw", "maxWithdraw", reader)
                }

                12 -> {
                    _withdrawSpecialTips = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "withdrawSpecialTips",
                            "withdrawSpecialTips",
                            reader
                        )
                }

                13 -> {
                    _withdrawSoftTips = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "withdrawSoftTips",
                            "withdrawSoftTips",
                            reader
                        )
                }

                14 -> {
                    _withdrawDesc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("withdrawDesc", "withdrawDesc", reader)
                }

                15 -> {
                    _isDefault = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isDefault", "isDefault", reader)
                }

                16 -> {
                    _depositPrecision = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "depositPrecision",
                            "depositPrecision",
                            reader
                        )
                }

                17 -> {
                    // The two names differ here: the error reports the property as
                    // depositTreasuryId while the JSON key is DepositTreasuryID.
                    _depositTreasuryID = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "depositTreasuryId", "DepositTreasuryID",
                            reader
                        )
                }

                18 -> {
                    _address = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address", "Address", reader)
                }

                19 -> {
                    _memo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("memo", "Memo", reader)
                }

                20 -> {
                    _withdrawPrecision = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "withdrawPrecision",
                            "withdrawPrecision",
                            reader
                        )
                }

                21 -> {
                    _withdrawFee = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("withdrawFee", "withdrawFee", reader)
                }

                22 -> {
                    // depositMode is the only field with no null check, so both an explicit JSON
                    // null and an absent key leave _dMode null.
                    _dMode = nullableStringAdapter.fromJson(reader)
                }

                23 -> {
                    // A nested object that decodes to null is rejected just like the required
                    // strings; its JSON key is tokenStandardInfo, not tokenStdInfo.
                    _tokenStdInfo = tokenStdInfoResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "tokenStdInfo", "tokenStandardInfo",
                            reader
                        )
                }

                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields sent by
                    // the server are ignored rather than causing errors.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The whole object is consumed before any missing-field check, so the reader is positioned
        // after the closing brace even when construction then throws.
        reader.endObject()
        // Any required local still null at this point means its key never appeared, which throws
        // missingProperty. Because the arguments are evaluated in order, the first absent field in
        // this list is the one reported. For example, a body lacking both "Address" and "Memo"
        // reports Address.
        return AssetNetworksResponse(
            id = _idString ?: throw Util.missingProperty("id", "id", reader),
            assetSymbol = _assetSymbol
                ?: throw Util.missingProperty("assetSymbol", "assetSymbol", reader),
            tokenStandard = _tokenStandard
                ?: throw Util.missingProperty("tokenStandard", "tokenStandard", reader),
            depositStatus = _depositStatus
                ?: throw Util.missingProperty("depositStatus", "depositStatus", reader),
            minDeposit = _minDeposit
                ?: throw Util.missingProperty("minDeposit", "minDeposit", reader),
            maxDeposit = _maxDeposit
                ?: throw Util.missingProperty("maxDeposit", "maxDeposit", reader),
            depositSpecialTips = _depositSpecialTips
                ?: throw Util.missingProperty("depositSpecialTips", "depositSpecialTips", reader),
            depositSoftTips = _depositSoftTips
                ?: throw Util.missingProperty("depositSoftTips", "depositSoftTips", reader),
            depositDesc = _depositDesc
                ?: throw Util.missingProperty("depositDesc", "depositDesc", reader),
            withdrawStatus = _withdrawStatus
                ?: throw Util.missingProperty("withdrawStatus", "withdrawStatus", reader),
            minWithdraw = _minWithdraw
                ?: throw Util.missingProperty("minWithdraw", "minWithdraw", reader),
            maxWithdraw = _maxWithdraw
                ?: throw Util.missingProperty("maxWithdraw", "maxWithdraw", reader),
            withdrawSpecialTips = _withdrawSpecialTips
                ?: throw Util.missingProperty(
                    "withdrawSpecialTips", "withdrawSpecialTips",
                    reader
                ),
            withdrawSoftTips = _withdrawSoftTips
                ?: throw Util.missingProperty("withdrawSoftTips", "withdrawSoftTips", reader),
            withdrawDesc = _withdrawDesc
                ?: throw Util.missingProperty("withdrawDesc", "withdrawDesc", reader),
            isDefault = _isDefault
                ?: throw Util.missingProperty("isDefault", "isDefault", reader),
            depositPrecision = _depositPrecision
                ?: throw Util.missingProperty("depositPrecision", "depositPrecision", reader),
            depositTreasuryId = _depositTreasuryID
                ?: throw Util.missingProperty("depositTreasuryId", "DepositTreasuryID", reader),
            address = _address ?: throw Util.missingProperty("address", "Address", reader),
            memo = _memo ?: throw Util.missingProperty("memo", "Memo", reader),
            withdrawPrecision = _withdrawPrecision
                ?: throw Util.missingProperty("withdrawPrecision", "withdrawPrecision", reader),
            withdrawFee = _withdrawFee
                ?: throw Util.missingProperty("withdrawFee", "withdrawFee", reader),
            dMode = _dMode,
            tokenStdInfo = _tokenStdInfo
                ?: throw Util.missingProperty("tokenStdInfo", "tokenStandardInfo", reader)
        )
    }

    /**
     * Writes the fields in the same order as the options table, using the JSON names, so output
     * from this method is accepted by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: AssetNetworksResponse?) {
        // This adapter does not handle null itself; the message points callers to nullSafe(),
        // which wraps it so a null value is written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("assetSymbol")
        stringAdapter.toJson(writer, value_.assetSymbol)
        writer.name("tokenStandard")
        stringAdapter.toJson(writer, value_.tokenStandard)
        writer.name("depositStatus")
        booleanAdapter.toJson(writer, value_.depositStatus)
        writer.name("minDeposit")
        stringAdapter.toJson(writer, value_.minDeposit)
        writer.name("maxDeposit")
        stringAdapter.toJson(writer, value_.maxDeposit)
        writer.name("depositSpecialTips")
        stringAdapter.toJson(writer, value_.depositSpecialTips)
        writer.name("depositSoftTips")
        stringAdapter.toJson(writer, value_.depositSoftTips)
        writer.name("depositDesc")
        stringAdapter.toJson(writer, value_.depositDesc)
        writer.name("withdrawStatus")
        booleanAdapter.toJson(writer, value_.withdrawStatus)
        writer.name("minWithdraw")
        stringAdapter.toJson(writer, value_.minWithdraw)
        writer.name("maxWithdraw")
        stringAdapter.toJson(writer, value_.maxWithdraw)
        writer.name("withdrawSpecialTips")
        stringAdapter.toJson(writer, value_.withdrawSpecialTips)
        writer.name("withdrawSoftTips")
        stringAdapter.toJson(writer, value_.withdrawSoftTips)
        writer.name("withdrawDesc")
        stringAdapter.toJson(writer, value_.withdrawDesc)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.name("depositPrecision")
        stringAdapter.toJson(writer, value_.depositPrecision)
        // Capitalised JSON names are written exactly as the options table expects, so a round trip
        // keeps them matched to depositTreasuryId, address and memo.
        writer.name("DepositTreasuryID")
        stringAdapter.toJson(writer, value_.depositTreasuryId)
        writer.name("Address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("Memo")
        stringAdapter.toJson(writer, value_.memo)
        writer.name("withdrawPrecision")
        stringAdapter.toJson(writer, value_.withdrawPrecision)
        writer.name("withdrawFee")
        stringAdapter.toJson(writer, value_.withdrawFee)
        writer.name("depositMode")
        // When dMode is null, the writer's serializeNulls setting decides whether "depositMode" is
        // written as null or dropped from the output.
        nullableStringAdapter.toJson(writer, value_.dMode)
        writer.name("tokenStandardInfo")
        tokenStdInfoResponseAdapter.toJson(writer, value_.tokenStdInfo)
        writer.endObject()
    }
}
