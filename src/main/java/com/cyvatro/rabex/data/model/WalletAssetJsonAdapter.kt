/*
 * Reads and writes a WalletAsset as a JSON object with Moshi, mapping twelve JSON keys onto its
 * properties. fromJson walks the object one key at a time and matches each name against the
 * options table. It decodes each value with one of four shared per-type adapters and holds the
 * results in nullable locals until the object closes. Ten keys must be present and non-null; the
 * two price keys may be absent, and then the constructed object keeps its own values. toJson
 * writes all twelve keys back in the order of the options table.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletAssetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletAsset>() {
    /**
     * The order of these keys fixes the indices that the when branches in fromJson switch on, so
     * adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "nameEn",
            "nameFa",
            "symbol",
            "logo",
            "depositStatus",
            "withdrawStatus",
            "depositDesc",
            "withdrawDesc",
            "order",
            "tomanPrice",
            "usdtPrice",
        )

    /**
     * One String adapter serves every string field; the last argument is only the field name Moshi
     * reports if no adapter can be built, not a limit on which fields use it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "depositStatus",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "order",
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "tomanPrice",
        )

    /**
     * Capacity 33 is the exact length of the result: 21 characters for the prefix, 11 for
     * WalletAsset and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("WalletAsset").append(')')
        }

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. A key not in
     * options is skipped along with its value, so extra fields do not make parsing fail.
     */
    override fun fromJson(reader: JsonReader): WalletAsset {
        reader.beginObject()
        // Null in these locals means the key has not been seen yet; the checks after endObject
        // rely on that to tell a missing key from a present one.
        var id: String? = null
        var nameEn: String? = null
        var nameFa: String? = null
        var symbol: String? = null
        var logo: String? = null
        var depositStatus: Boolean? = null
        var withdrawStatus: Boolean? = null
        var depositDesc: String? = null
        var withdrawDesc: String? = null
        var order: Int? = null
        var tomanPrice: Double? = null
        var usdtPrice: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once rather than treated as absent. The
                // error names the Kotlin property first and the JSON key second, which is why some
                // pairs differ, such as enName and nameEn.
                0 -> id =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                1 -> nameEn =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "enName",
                            "nameEn",
                            reader,
                        )
                2 -> nameFa =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "faName",
                            "nameFa",
                            reader,
                        )
                3 -> symbol =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "symbol",
                            "symbol",
                            reader,
                        )
                4 -> logo =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "logo",
                            "logo",
                            reader,
                        )
                5 -> depositStatus =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "depositStatus",
                            "depositStatus",
                            reader,
                        )
                6 -> withdrawStatus =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "withdrawStatus",
                            "withdrawStatus",
                            reader,
                        )
                7 -> depositDesc =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "depositDesc",
                            "depositDesc",
                            reader,
                        )
                8 -> withdrawDesc =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "withdrawDesc",
                            "withdrawDesc",
                            reader,
                        )
                9 -> order =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "order",
                            "order",
                            reader,
                        )
                // Unlike an absent key, an explicit null price still throws here: {"tomanPrice":
                // null} fails, while leaving the key out keeps the constructor's value.
                10 -> tomanPrice =
                    doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "tomanPrice",
                            "tomanPrice",
                            reader,
                        )
                11 -> usdtPrice =
                    doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "usdtPrice",
                            "usdtPrice",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so the reader stays
                    // aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        // endObject must run before the missing-property checks so the reader is past the closing
        // brace; an object that does not close properly fails here first.
        reader.endObject()
        // Required properties are checked in argument order, so when both id and symbol are
        // missing, the error reports id.
        return WalletAsset(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            enName =
                nameEn ?: throw Util.missingProperty(
                    "enName",
                    "nameEn",
                    reader,
                ),
            faName =
                nameFa ?: throw Util.missingProperty(
                    "faName",
                    "nameFa",
                    reader,
                ),
            symbol =
                symbol ?: throw Util.missingProperty(
                    "symbol",
                    "symbol",
                    reader,
                ),
            logo =
                logo ?: throw Util.missingProperty(
                    "logo",
                    "logo",
                    reader,
                ),
            depositStatus =
                depositStatus ?: throw Util.missingProperty(
                    "depositStatus",
                    "depositStatus",
                    reader,
                ),
            withdrawStatus =
                withdrawStatus ?: throw Util.missingProperty(
                    "withdrawStatus",
                    "withdrawStatus",
                    reader,
                ),
            depositDesc =
                depositDesc ?: throw Util.missingProperty(
                    "depositDesc",
                    "depositDesc",
                    reader,
                ),
            withdrawDesc =
                withdrawDesc ?: throw Util.missingProperty(
                    "withdrawDesc",
                    "withdrawDesc",
                    reader,
                ),
            order =
                order ?: throw Util.missingProperty(
                    "order",
                    "order",
                    reader,
                ),
        ).also { asset ->
            // Prices are optional; keep the defaults when they are absent
            asset.tomanPrice = tomanPrice ?: asset.tomanPrice
            // Assigning after construction needs both price properties to be mutable. A decoded
            // price replaces what the constructor set; otherwise the constructor's value is
            // written back unchanged.
            asset.usdtPrice = usdtPrice ?: asset.usdtPrice
        }
    }

    /*
     * Convert kotlin object class properties to JSON object
     */
    override fun toJson(
        writer: JsonWriter,
        value: WalletAsset?,
    ) {
        // Null is refused rather than written as JSON null; a caller that needs null output must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order under their JSON names, such as nameEn and nameFa, not
        // the Kotlin property names, so fromJson can read the output back.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("nameEn")
        stringAdapter.toJson(writer, value.enName)
        writer.name("nameFa")
        stringAdapter.toJson(writer, value.faName)
        writer.name("symbol")
        stringAdapter.toJson(writer, value.symbol)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.name("depositStatus")
        booleanAdapter.toJson(writer, value.depositStatus)
        writer.name("withdrawStatus")
        booleanAdapter.toJson(writer, value.withdrawStatus)
        writer.name("depositDesc")
        stringAdapter.toJson(writer, value.depositDesc)
        writer.name("withdrawDesc")
        stringAdapter.toJson(writer, value.withdrawDesc)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        // Prices are always written, so an object parsed without price keys gains them on output,
        // carrying the constructor's values.
        writer.name("tomanPrice")
        doubleAdapter.toJson(writer, value.tomanPrice)
        writer.name("usdtPrice")
        doubleAdapter.toJson(writer, value.usdtPrice)
        writer.endObject()
    }
}
