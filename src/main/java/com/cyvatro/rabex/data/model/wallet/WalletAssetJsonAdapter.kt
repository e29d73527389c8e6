/*
 * Converts WalletAsset objects to and from JSON objects with Moshi, mapping Kotlin property names
 * onto wire names such as nameEn and nameFa. fromJson walks the object's keys once, matches each
 * key against a fixed option table, and decodes its value with one of four shared primitive
 * adapters built in the constructor. Ten fields are required. A JSON null for one of them fails at
 * once, and an absent key fails after the object closes. The two price fields are optional on
 * input and fall back to the model's own defaults, while toJson always writes all twelve keys in
 * the same order as the option table.
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletAssetJsonAdapter(moshi: Moshi) : JsonAdapter<WalletAsset>() {

    /**
     * selectName returns the position of the matched name in this list, so each index here is the
     * branch number in fromJson. Reordering or inserting names shifts every later branch; for
     * example, moving "order" to the end would send its integer into a different field's branch.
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
            "usdtPrice"
        )

    /**
     * One adapter serves every string field, not just id. The trailing name only describes the
     * property to Moshi for its error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "depositStatus")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "order")

    /**
     * Shared by tomanPrice and usdtPrice, and looked up by the primitive double type just as the
     * boolean and int adapters use their primitive types.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "tomanPrice")

    /**
     * The builder capacity 33 equals the label's length: 21 characters for the prefix, 11 for
     * WalletAsset and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(33).append("GeneratedJsonAdapter(").append("WalletAsset").append(')')
            .toString()

    /**
     * Reads exactly one JSON object, so the reader must sit at its opening brace, and on success
     * it is left just past the closing brace.
     */
    override fun fromJson(reader: JsonReader): WalletAsset {
        reader.beginObject()

        // Each field starts as null so that an unseen key can be told apart after the loop. A
        // repeated key simply overwrites the earlier value, so the last occurrence wins.
        var id: String? = null
        var enName: String? = null
        var faName: String? = null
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
            // Matching is exact, so a key that differs even in case yields -1 and is skipped
            // together with its whole value, nested objects included.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A present key holding JSON null fails here, naming first the Kotlin property
                    // and then the JSON key, as enName and nameEn do in the next branch.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                }

                1 -> {
                    enName = stringAdapter.fromJson(reader)
                    if (enName == null) {
                        throw Util.unexpectedNull(
                            "enName",
                            "nameEn",
                            reader
                        )
                    }
                }

                2 -> {
                    faName = stringAdapter.fromJson(reader)
                    if (faName == null) {
                        throw Util.unexpectedNull(
                            "faName",
                            "nameFa",
                            reader
                        )
                    }
                }

                3 -> {
                    symbol = stringAdapter.fromJson(reader)
                    if (symbol == null) {
                        throw Util.unexpectedNull(
                            "symbol",
                            "symbol",
                            reader
                        )
                    }
                }

                4 -> {
                    logo = stringAdapter.fromJson(reader)
                    if (logo == null) {
                        throw Util.unexpectedNull(
                            "logo",
                            "logo",
                            reader
                        )
                    }
                }

                5 -> {
                    depositStatus = booleanAdapter.fromJson(reader)
                    if (depositStatus == null) {
                        throw Util.unexpectedNull(
                            "depositStatus",
                            "depositStatus",
                            reader
                        )
                    }
                }

                6 -> {
                    withdrawStatus = booleanAdapter.fromJson(reader)
                    if (withdrawStatus == null) {
                        throw Util.unexpectedNull(
                            "withdrawStatus",
                            "withdrawStatus",
                            reader
                        )
                    }
                }

                7 -> {
                    depositDesc = stringAdapter.fromJson(reader)
                    if (depositDesc == null) {
                        throw Util.unexpectedNull(
                            "depositDesc",
                            "depositDesc",
                            reader
                        )
                    }
                }

                8 -> {
                    withdrawDesc = stringAdapter.fromJson(reader)
                    if (withdrawDesc == null) {
                        throw Util.unexpectedNull(
                            "withdrawDesc",
                            "withdrawDesc",
                            reader
                        )
                    }
                }

                9 -> {
                    order = intAdapter.fromJson(reader)
                    if (order == null) {
                        throw Util.unexpectedNull(
                            "order",
                            "order",
                            reader
                        )
                    }
                }

                10 -> {
                    val parsedValue = doubleAdapter.fromJson(reader)
                    // A price that is present but null still throws, but unlike the ten fields
                    // above, the prices have no missing-key check after the loop.
                    tomanPrice = parsedValue ?: throw Util.unexpectedNull(
                        "tomanPrice",
                        "tomanPrice",
                        reader
                    )
                }

                11 -> {
                    val parsedValue = doubleAdapter.fromJson(reader)
                    usdtPrice = parsedValue ?: throw Util.unexpectedNull(
                        "usdtPrice",
                        "usdtPrice",
                        reader
                    )
                }
            }
        }
        // The object is closed before validation, so a missing field is reported only after the
        // whole object is consumed. Checks run in declaration order, so an object lacking both id
        // and order reports id.
        reader.endObject()

        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (enName == null) {
            throw Util.missingProperty("enName", "nameEn", reader)
        }
        if (faName == null) {
            throw Util.missingProperty("faName", "nameFa", reader)
        }
        if (symbol == null) {
            throw Util.missingProperty("symbol", "symbol", reader)
        }
        if (logo == null) {
            throw Util.missingProperty("logo", "logo", reader)
        }
        if (depositStatus == null) {
            throw Util.missingProperty(
                "depositStatus",
                "depositStatus",
                reader
            )
        }
        if (withdrawStatus == null) {
            throw Util.missingProperty(
                "withdrawStatus",
                "withdrawStatus",
                reader
            )
        }
        if (depositDesc == null) {
            throw Util.missingProperty(
                "depositDesc",
                "depositDesc",
                reader
            )
        }
        if (withdrawDesc == null) {
            throw Util.missingProperty(
                "withdrawDesc",
                "withdrawDesc",
                reader
            )
        }
        if (order == null) {
            throw Util.missingProperty("order", "order", reader)
        }

        // The constructor takes only the ten required values. The prices are mutable properties
        // set afterwards.
        val result = WalletAsset(
            id = id,
            enName = enName,
            faName = faName,
            symbol = symbol,
            logo = logo,
            depositStatus = depositStatus,
            withdrawStatus = withdrawStatus,
            depositDesc = depositDesc,
            withdrawDesc = withdrawDesc,
            order = order
        )
        // When the key was absent, the property is reassigned its own current value, so the
        // model's default survives. For example, input with tomanPrice 42.5 and no usdtPrice
        // yields tomanPrice 42.5 and the default usdtPrice.
        result.tomanPrice = tomanPrice ?: result.tomanPrice
        result.usdtPrice = usdtPrice ?: result.usdtPrice
        return result
    }

    override fun toJson(writer: JsonWriter, value: WalletAsset?) {
        // Writing a null asset throws instead of emitting JSON null; callers that need null output
        // must use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys use the same wire names fromJson accepts, and both prices are always written, so
        // the output can be read back by fromJson.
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
        writer.name("tomanPrice")
        doubleAdapter.toJson(writer, value.tomanPrice)
        writer.name("usdtPrice")
        doubleAdapter.toJson(writer, value.usdtPrice)
        writer.endObject()
    }
}
