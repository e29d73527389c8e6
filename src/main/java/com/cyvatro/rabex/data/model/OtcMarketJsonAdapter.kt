/*
 * Converts JSON objects to OtcMarket and back with Moshi, covering 28 keys that are each held as a
 * nullable Int or String. fromJson reads keys in any order through the options table and records
 * each key it sees by clearing one bit of an Int mask. It then calls the primary constructor when
 * every key appeared, and otherwise a cached reflective constructor that takes the mask. toJson
 * writes the same 28 keys in the options order. The two inner adapters and the cached constructor
 * are the only state, shared by every call on one adapter instance.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Generated Moshi adapter for [OtcMarket]. */
internal class OtcMarketJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OtcMarket>() {
    /**
     * Key table for selectName. A key's position here is its case index in fromJson and the mask
     * bit it clears, so adding, removing or reordering a key means changing those cases, the mask
     * constants and both constructor parameter lists together.
     */
    private val options = JsonReader.Options.of(
        "id",
        "marketSymbol",
        "marketBase",
        "marketQuote",
        "price",
        "buyStatus",
        "sellStatus",
        "sellDescription",
        "buyDescription",
        "created",
        "updated",
        "minSell",
        "maxSell",
        "minBuy",
        "maxBuy",
        "tick",
        "defaultQuoteValue",
        "defaultBaseValue",
        "basePrecision",
        "quotePrecision",
        "buyPrice",
        "sellPrice",
        "marketBaseFa",
        "marketQuoteFa",
        "commissionPercentage",
        "priceLastUpdate",
        "arrangement",
        "priceChange",
    )

    /**
     * Shared by all five Int? fields (id, basePrecision, quotePrecision, commissionPercentage,
     * arrangement), so a JSON null gives null instead of an error. The trailing name only labels
     * this lookup in error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    /**
     * Shared by the other 23 fields, which are all String?; JSON null passes through as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "marketSymbol")

    @Volatile
    private var constructorRef: Constructor<OtcMarket>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OtcMarket)"

    /**
     * If a key occurs twice in the input, the later value wins, because each case only reassigns
     * its local and clears the same bit again.
     */
    override fun fromJson(reader: JsonReader): OtcMarket {
        var id: Int? = null
        var marketSymbol: String? = null
        var marketBase: String? = null
        var marketQuote: String? = null
        var price: String? = null
        var buyStatus: String? = null
        var sellStatus: String? = null
        var sellDescription: String? = null
        var buyDescription: String? = null
        var created: String? = null
        var updated: String? = null
        var minSell: String? = null
        var maxSell: String? = null
        var minBuy: String? = null
        var maxBuy: String? = null
        var tick: String? = null
        var defaultQuoteValue: String? = null
        var defaultBaseValue: String? = null
        var basePrecision: Int? = null
        var quotePrecision: Int? = null
        var buyPrice: String? = null
        var sellPrice: String? = null
        var marketBaseFa: String? = null
        var marketQuoteFa: String? = null
        var commissionPercentage: Int? = null
        var priceLastUpdate: String? = null
        var arrangement: Int? = null
        var priceChange: String? = null
        // Starts with all 32 bits set, where a set bit means its key has not appeared. Bit i
        // belongs to option i, so after reading only "id" and "price" the mask is 0xffffffee, with
        // bits 0 and 4 cleared.
        var mask = -1

        // beginObject throws if the next token is not an object, so a top-level JSON null fails
        // here rather than producing null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present and reaches the constructor as null, unlike a key that is
                    // missing.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    marketSymbol = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    marketBase = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    marketQuote = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    buyStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    sellStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    sellDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    buyDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    created = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    updated = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    minSell = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    maxSell = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    minBuy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    maxBuy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    tick = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    defaultQuoteValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    defaultBaseValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    // Read through the Int adapter, so a non-integer number under this key makes
                    // the whole parse fail.
                    basePrecision = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    quotePrecision = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfff7ffff.toInt()
                }
                20 -> {
                    buyPrice = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffefffff.toInt()
                }
                21 -> {
                    sellPrice = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffdfffff.toInt()
                }
                22 -> {
                    marketBaseFa = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffbfffff.toInt()
                }
                23 -> {
                    marketQuoteFa = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xff7fffff.toInt()
                }
                24 -> {
                    commissionPercentage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfeffffff.toInt()
                }
                25 -> {
                    priceLastUpdate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfdffffff.toInt()
                }
                26 -> {
                    arrangement = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfbffffff.toInt()
                }
                27 -> {
                    priceChange = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xf7ffffff.toInt()
                }
                -1 -> {
                    // Index -1 means the name is not in options; both the name and its value are
                    // consumed so that the next hasNext/selectName starts on the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        // Consumes the closing brace; a truncated object fails here or earlier in the loop.
        reader.endObject()

        // 0xf0000000 is the mask with all 28 low bits cleared, because bits 28 to 31 belong to no
        // key. This means every key was present, so the primary constructor can take the values
        // directly without reflection.
        return if (mask == 0xf0000000.toInt()) {
            OtcMarket(
                id = id,
                marketSymbol = marketSymbol,
                marketBase = marketBase,
                marketQuote = marketQuote,
                price = price,
                buyStatus = buyStatus,
                sellStatus = sellStatus,
                sellDescription = sellDescription,
                buyDescription = buyDescription,
                created = created,
                updated = updated,
                minSell = minSell,
                maxSell = maxSell,
                minBuy = minBuy,
                maxBuy = maxBuy,
                tick = tick,
                defaultQuoteValue = defaultQuoteValue,
                defaultBaseValue = defaultBaseValue,
                basePrecision = basePrecision,
                quotePrecision = quotePrecision,
                buyPrice = buyPrice,
                sellPrice = sellPrice,
                marketBaseFa = marketBaseFa,
                marketQuoteFa = marketQuoteFa,
                commissionPercentage = commissionPercentage,
                priceLastUpdate = priceLastUpdate,
                arrangement = arrangement,
                priceChange = priceChange,
            )
        } else {
            // Fallback used when any key was missing. It looks up the synthetic constructor whose
            // parameters are the 28 fields in declaration order, followed by an Int mask and a
            // DEFAULT_CONSTRUCTOR_MARKER slot. If this type list drifts from OtcMarket's
            // parameters, getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: OtcMarket::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // The mask tells the synthetic constructor which parameters were absent, so it
            // substitutes their declared defaults; the final null fills the marker slot.
            constructor.newInstance(
                id,
                marketSymbol,
                marketBase,
                marketQuote,
                price,
                buyStatus,
                sellStatus,
                sellDescription,
                buyDescription,
                created,
                updated,
                minSell,
                maxSell,
                minBuy,
                maxBuy,
                tick,
                defaultQuoteValue,
                defaultBaseValue,
                basePrecision,
                quotePrecision,
                buyPrice,
                sellPrice,
                marketBaseFa,
                marketQuoteFa,
                commissionPercentage,
                priceLastUpdate,
                arrangement,
                priceChange,
                mask,
                null,
            )
        }
    }

    /**
     * A null value is rejected rather than written, so output for a nullable OtcMarket has to come
     * from a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: OtcMarket?) {
        val market = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every key is written, in the options order, whatever its value. The nullable adapters
        // emit JSON null for null fields, and whether such pairs reach the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, market.id)
        writer.name("marketSymbol")
        nullableStringAdapter.toJson(writer, market.marketSymbol)
        writer.name("marketBase")
        nullableStringAdapter.toJson(writer, market.marketBase)
        writer.name("marketQuote")
        nullableStringAdapter.toJson(writer, market.marketQuote)
        writer.name("price")
        nullableStringAdapter.toJson(writer, market.price)
        writer.name("buyStatus")
        nullableStringAdapter.toJson(writer, market.buyStatus)
        writer.name("sellStatus")
        nullableStringAdapter.toJson(writer, market.sellStatus)
        writer.name("sellDescription")
        nullableStringAdapter.toJson(writer, market.sellDescription)
        writer.name("buyDescription")
        nullableStringAdapter.toJson(writer, market.buyDescription)
        writer.name("created")
        nullableStringAdapter.toJson(writer, market.created)
        writer.name("updated")
        nullableStringAdapter.toJson(writer, market.updated)
        writer.name("minSell")
        nullableStringAdapter.toJson(writer, market.minSell)
        writer.name("maxSell")
        nullableStringAdapter.toJson(writer, market.maxSell)
        writer.name("minBuy")
        nullableStringAdapter.toJson(writer, market.minBuy)
        writer.name("maxBuy")
        nullableStringAdapter.toJson(writer, market.maxBuy)
        writer.name("tick")
        nullableStringAdapter.toJson(writer, market.tick)
        writer.name("defaultQuoteValue")
        nullableStringAdapter.toJson(writer, market.defaultQuoteValue)
        writer.name("defaultBaseValue")
        nullableStringAdapter.toJson(writer, market.defaultBaseValue)
        writer.name("basePrecision")
        nullableIntAdapter.toJson(writer, market.basePrecision)
        writer.name("quotePrecision")
        nullableIntAdapter.toJson(writer, market.quotePrecision)
        writer.name("buyPrice")
        nullableStringAdapter.toJson(writer, market.buyPrice)
        writer.name("sellPrice")
        nullableStringAdapter.toJson(writer, market.sellPrice)
        writer.name("marketBaseFa")
        nullableStringAdapter.toJson(writer, market.marketBaseFa)
        writer.name("marketQuoteFa")
        nullableStringAdapter.toJson(writer, market.marketQuoteFa)
        writer.name("commissionPercentage")
        nullableIntAdapter.toJson(writer, market.commissionPercentage)
        writer.name("priceLastUpdate")
        nullableStringAdapter.toJson(writer, market.priceLastUpdate)
        writer.name("arrangement")
        nullableIntAdapter.toJson(writer, market.arrangement)
        writer.name("priceChange")
        nullableStringAdapter.toJson(writer, market.priceChange)
        writer.endObject()
    }
}
