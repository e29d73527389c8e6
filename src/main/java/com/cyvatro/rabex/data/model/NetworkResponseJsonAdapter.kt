/*
 * Converts NetworkResponse to and from a flat JSON object of nine keys, each required and
 * non-null. fromJson fills one nullable local per key while scanning and skips unknown keys. Only
 * after the object closes does it check that every local was set, then it calls the constructor.
 * toJson writes the same nine keys in the same order and leaves out the derived baseNetworkUrl.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkResponse>() {
    /**
     * Positions must match the when branches in fromJson, from index 0 for id to 8 for memo.
     */
    private val options = JsonReader.Options.of(
        "id", "nameEn",
                "nameFa", "symbol", "tokenStandard", "depositStatus",
                "withdrawStatus", "explorer", "memo"
    )
    /**
     * Shared by all five string fields, just as booleanAdapter serves depositStatus,
     * withdrawStatus and memo.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "depositStatus")
    /**
     * Capacity 37 is the exact result length: 21 for the prefix, 15 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("NetworkResponse").append(')')
    }
    override fun fromJson(reader: JsonReader): NetworkResponse {
        var id: String? = null
        var nameEn: String? = null
        var nameFa: String? = null
        var symbol: String? = null
        var tokenStandard: String? = null
        // Booleans start as null rather than false, so a missing key can be told apart from a
        // false value and reported.
        var depositStatus: Boolean? = null
        var withdrawStatus: Boolean? = null
        var explorer: String? = null
        var memo: Boolean? = null
        reader.beginObject()
        // A key that repeats overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key holding JSON null fails here with unexpectedNull; a key that never
                // appears fails later with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
                1 -> nameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameEn",
            "nameEn", reader)
                2 -> nameFa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameFa",
            "nameFa", reader)
                3 -> symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol",
            "symbol", reader)
                4 -> tokenStandard = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tokenStandard", "tokenStandard", reader)
                5 -> depositStatus = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("depositStatus", "depositStatus", reader)
                6 -> withdrawStatus = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("withdrawStatus", "withdrawStatus", reader)
                7 -> explorer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("explorer",
            "explorer", reader)
                8 -> memo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memo",
            "memo", reader)
            }
        }
        reader.endObject()
        // No property has a default, so there is no mask or reflective constructor. When several
        // keys are missing, the first in parameter order is the one reported, starting with id.
        return NetworkResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nameEn = nameEn ?: throw Util.missingProperty("nameEn", "nameEn", reader),
            nameFa = nameFa ?: throw Util.missingProperty("nameFa", "nameFa", reader),
            symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
            tokenStandard = tokenStandard ?: throw Util.missingProperty("tokenStandard",
                    "tokenStandard", reader),
            depositStatus = depositStatus ?: throw Util.missingProperty("depositStatus",
                    "depositStatus", reader),
            withdrawStatus = withdrawStatus ?: throw Util.missingProperty("withdrawStatus",
                    "withdrawStatus", reader),
            explorer = explorer ?: throw Util.missingProperty("explorer", "explorer", reader),
            memo = memo ?: throw Util.missingProperty("memo", "memo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is non-null, so each one is written through its adapter without a null
        // check.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("nameEn")
        stringAdapter.toJson(writer, value.nameEn)
        writer.name("nameFa")
        stringAdapter.toJson(writer, value.nameFa)
        writer.name("symbol")
        stringAdapter.toJson(writer, value.symbol)
        writer.name("tokenStandard")
        stringAdapter.toJson(writer, value.tokenStandard)
        writer.name("depositStatus")
        booleanAdapter.toJson(writer, value.depositStatus)
        writer.name("withdrawStatus")
        booleanAdapter.toJson(writer, value.withdrawStatus)
        writer.name("explorer")
        stringAdapter.toJson(writer, value.explorer)
        writer.name("memo")
        booleanAdapter.toJson(writer, value.memo)
        writer.endObject()
    }
}
