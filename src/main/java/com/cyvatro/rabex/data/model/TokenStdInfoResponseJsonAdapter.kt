/*
 * Converts between JSON objects and TokenStdInfoResponse values with Moshi, mapping seventeen keys
 * one-to-one onto properties of the same name. fromJson walks the object once and matches each key
 * by its position in a fixed name table. It decodes the value with one of three shared adapters,
 * for strings, booleans and ints, and keeps it in a nullable local. Only after the object closes
 * does it build the result, so every key must be present with a non-null value. toJson writes the
 * same seventeen keys back in table order, and the name table and adapters are built once in the
 * constructor and reused by every call.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class TokenStdInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenStdInfoResponse>() {
    /**
     * Positions in this table are the indexes that selectName returns and that the when branches
     * in fromJson depend on, e.g. "memo" is 9; inserting or reordering a name without renumbering
     * the branches would put values into the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "nameEn",
        "nameFa",
        "symbol",
        "tokenStandard",
        "depositStatus",
        "withdrawStatus",
        "walletRegex",
        "explorer",
        "memo",
        "memoRegex",
        "depositTips",
        "depositDesc",
        "withdrawDesc",
        "withdrawTips",
        "minConfirmation",
        "networkOrder"
    )

    /**
     * This one String adapter reads and writes all thirteen string-typed keys; the trailing name
     * is only a label and does not limit it to id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Shared by the three boolean keys: depositStatus, withdrawStatus and memo.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "depositStatus"
    )

    /**
     * Used only for networkOrder, the one integer key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "networkOrder"
    )

    override fun toString(): String {
        // Capacity 42 is the exact label length: 21 characters of "GeneratedJsonAdapter(", 20 of
        // the type name and one for the closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("TokenStdInfoResponse").append(')')
        }
    }

    /**
     * Reads exactly one JSON object, so the reader must be positioned at its opening brace; on
     * return it sits just past the closing brace.
     */
    override fun fromJson(reader: JsonReader): TokenStdInfoResponse {
        // Each local stays null until its key is read, which lets the build step tell an absent
        // key from a present one.
        var _id: String? = null
        var _nameEn: String? = null
        var _nameFa: String? = null
        var _symbol: String? = null
        var _tokenStandard: String? = null
        var _depositStatus: Boolean? = null
        var _withdrawStatus: Boolean? = null
        var _walletRegex: String? = null
        var _explorer: String? = null
        var _memo: Boolean? = null
        var _memoRegex: String? = null
        var _depositTips: String? = null
        var _depositDesc: String? = null
        var _withdrawDesc: String? = null
        var _withdrawTips: String? = null
        var _minConfirmation: String? = null
        var _networkOrder: Int? = null

        reader.beginObject()
        // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            // selectName yields the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                // A JSON null for a known key fails at once with unexpectedNull, naming both the
                // property and the JSON key, instead of waiting for the missing-key check.
                0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> _nameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameEn", "nameEn", reader)
                2 -> _nameFa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameFa", "nameFa", reader)
                3 -> _symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol", "symbol", reader)
                4 -> _tokenStandard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tokenStandard",
                    "tokenStandard",
                    reader
                )

                5 -> _depositStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "depositStatus",
                    "depositStatus",
                    reader
                )

                6 -> _withdrawStatus = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "withdrawStatus",
                    "withdrawStatus",
                    reader
                )

                7 -> _walletRegex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "walletRegex",
                    "walletRegex",
                    reader
                )

                8 -> _explorer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("explorer", "explorer", reader)
                9 -> _memo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memo", "memo", reader)
                10 -> _memoRegex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memoRegex", "memoRegex", reader)
                11 -> _depositTips = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("depositTips", "depositTips", reader)
                12 -> _depositDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("depositDesc", "depositDesc", reader)
                13 -> _withdrawDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("withdrawDesc", "withdrawDesc", reader)
                14 -> _withdrawTips = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("withdrawTips", "withdrawTips", reader)
                // minConfirmation is decoded as a string, and nextString also accepts JSON
                // numbers, so a value of 12 arrives as "12".
                15 -> _minConfirmation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "minConfirmation",
                    "minConfirmation",
                    reader
                )

                // networkOrder goes through the int adapter, so a fractional value such as 1.5
                // fails instead of being truncated.
                16 -> _networkOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkOrder", "networkOrder", reader)

                -1 -> {
                    // Unknown keys are dropped: the name is skipped and then its whole value,
                    // including any nested object or array, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key that never appeared leaves its local null and raises missingProperty here; e.g.
        // an object lacking networkOrder passes the first sixteen arguments and fails on the last.
        return TokenStdInfoResponse(
            id = _id ?: throw Util.missingProperty("id", "id", reader),
            nameEn = _nameEn ?: throw Util.missingProperty("nameEn", "nameEn", reader),
            nameFa = _nameFa ?: throw Util.missingProperty("nameFa", "nameFa", reader),
            symbol = _symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
            tokenStandard = _tokenStandard ?: throw Util.missingProperty("tokenStandard", "tokenStandard", reader),
            depositStatus = _depositStatus ?: throw Util.missingProperty("depositStatus", "depositStatus", reader),
            withdrawStatus = _withdrawStatus ?: throw Util.missingProperty("withdrawStatus", "withdrawStatus", reader),
            walletRegex = _walletRegex ?: throw Util.missingProperty("walletRegex", "walletRegex", reader),
            explorer = _explorer ?: throw Util.missingProperty("explorer", "explorer", reader),
            memo = _memo ?: throw Util.missingProperty("memo", "memo", reader),
            memoRegex = _memoRegex ?: throw Util.missingProperty("memoRegex", "memoRegex", reader),
            depositTips = _depositTips ?: throw Util.missingProperty("depositTips", "depositTips", reader),
            depositDesc = _depositDesc ?: throw Util.missingProperty("depositDesc", "depositDesc", reader),
            withdrawDesc = _withdrawDesc ?: throw Util.missingProperty("withdrawDesc", "withdrawDesc", reader),
            withdrawTips = _withdrawTips ?: throw Util.missingProperty("withdrawTips", "withdrawTips", reader),
            minConfirmation = _minConfirmation ?: throw Util.missingProperty("minConfirmation", "minConfirmation", reader),
            networkOrder = _networkOrder ?: throw Util.missingProperty("networkOrder", "networkOrder", reader)
        )
    }

    /**
     * Writes a fixed seventeen-key object in the same order as options; a null value is refused
     * with NullPointerException, so callers that need null output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TokenStdInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("nameEn")
        stringAdapter.toJson(writer, value_.nameEn)
        writer.name("nameFa")
        stringAdapter.toJson(writer, value_.nameFa)
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.name("tokenStandard")
        stringAdapter.toJson(writer, value_.tokenStandard)
        writer.name("depositStatus")
        // Booleans and the int use their own adapters, so they are written as JSON literals rather
        // than quoted strings.
        booleanAdapter.toJson(writer, value_.depositStatus)
        writer.name("withdrawStatus")
        booleanAdapter.toJson(writer, value_.withdrawStatus)
        writer.name("walletRegex")
        stringAdapter.toJson(writer, value_.walletRegex)
        writer.name("explorer")
        stringAdapter.toJson(writer, value_.explorer)
        writer.name("memo")
        booleanAdapter.toJson(writer, value_.memo)
        writer.name("memoRegex")
        stringAdapter.toJson(writer, value_.memoRegex)
        writer.name("depositTips")
        stringAdapter.toJson(writer, value_.depositTips)
        writer.name("depositDesc")
        stringAdapter.toJson(writer, value_.depositDesc)
        writer.name("withdrawDesc")
        stringAdapter.toJson(writer, value_.withdrawDesc)
        writer.name("withdrawTips")
        stringAdapter.toJson(writer, value_.withdrawTips)
        writer.name("minConfirmation")
        stringAdapter.toJson(writer, value_.minConfirmation)
        writer.name("networkOrder")
        intAdapter.toJson(writer, value_.networkOrder)
        writer.endObject()
    }
}
