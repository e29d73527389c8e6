/*
 * Converts Market objects to and from JSON objects through Moshi. fromJson matches each key
 * against a fixed name table and reads its value with one of five typed adapters held as fields.
 * It records in two bit masks which properties appeared. When every property except id was
 * present, it calls Market's constructor directly. Otherwise it passes the masks to Market's
 * default-argument constructor, which is looked up once by reflection and cached, so absent
 * properties take their declared defaults. toJson writes every property back under the same 46
 * names in the same order.
 */
package com.cyvatro.rabex.data.model.p2p

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Apart from the cached constructor, the adapter keeps no state between calls, so one instance can
 * serve repeated fromJson and toJson calls; the Moshi passed in supplies the element adapters
 * once, at construction.
 */
class MarketJsonAdapter(moshi: Moshi) : JsonAdapter<Market>() {
    /**
     * The position of each name here is the index selectName returns, and fromJson's branches and
     * mask bits are keyed to those indices: name k clears bit k of mask0 when k is below 32, and
     * bit k minus 32 of mask1 otherwise. Inserting or reordering a name shifts every later branch
     * and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "symbol",
            "marketId",
            "marketSymbol",
            "marketBase",
            "marketQuote",
            "marketSecondSymbol",
            "marketDescription",
            "marketCreated",
            "marketUpdated",
            "refMarketId",
            "refMarketSymbol",
            "refMarketProvider",
            "refMarketBase",
            "refMarketQuote",
            "refMarketSecondSymbol",
            "refMarketDescription",
            "refMarketCreated",
            "refMarketUpdated",
            "status",
            "description",
            "created",
            "updated",
            "min",
            "max",
            "tick",
            "basePrecision",
            "quotePrecision",
            "commissionPercentage",
            "minLotSize",
            "minNotional",
            "pricePrecision",
            "arrangement",
            "imagePath",
            "specialTips",
            "softTips",
            "marketBaseFa",
            "marketQuoteFa",
            "buyPrice",
            "sellPrice",
            "price",
            "priceChange",
            "externalChartSource",
            "rabexChartStatus",
            "volume",
            "total")
    /**
     * Shared by id, basePrecision and quotePrecision; fromJson turns a JSON null for any of them
     * into an unexpectedNull error rather than storing it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "symbol")
    /**
     * Uses the boxed Integer class so a JSON null can be read as null for the optional Int
     * properties marketId, refMarketId, minLotSize, pricePrecision and arrangement.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "marketId")
    /**
     * Used for marketBase, marketQuote, marketBaseFa, marketQuoteFa, buyPrice and sellPrice, which
     * fromJson refuses to accept as null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "marketBase")
    /**
     * Boxed Float so tick and commissionPercentage can hold a JSON null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "tick")
    /**
     * Filled on the first fromJson call that needs default arguments and reused afterwards;
     * volatile so other threads see the stored constructor, and two threads racing here only
     * repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Market>? = null

    /**
     * 28 is exactly the length of the resulting label, so the builder never grows.
     */
    override fun toString(): String = StringBuilder(28).append("GeneratedJsonAdapter(").append("Market").append(')').toString()

    /**
     * Reads one JSON object into a Market. It throws if id is absent, or if id, a precision or any
     * required string is an explicit JSON null. Unknown keys are skipped, and a key seen twice
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Market {
        var id: Int? = null
        var symbol: String? = null
        var marketId: Int? = null
        var marketSymbol: String? = null
        var marketBase: String? = null
        var marketQuote: String? = null
        var marketSecondSymbol: String? = null
        var marketDescription: String? = null
        var marketCreated: String? = null
        var marketUpdated: String? = null
        var refMarketId: Int? = null
        var refMarketSymbol: String? = null
        var refMarketProvider: String? = null
        var refMarketBase: String? = null
        var refMarketQuote: String? = null
        var refMarketSecondSymbol: String? = null
        var refMarketDescription: String? = null
        var refMarketCreated: String? = null
        var refMarketUpdated: String? = null
        var status: String? = null
        var description: String? = null
        var created: String? = null
        var updated: String? = null
        var min: String? = null
        var max: String? = null
        var tick: Float? = null
        // Starts at 0 rather than null because the reflective constructor takes a primitive int
        // here and cannot receive null; when the key is absent the mask bit stays set and Market's
        // default replaces this 0.
        var basePrecision: Int? = 0
        var quotePrecision: Int? = 0
        var commissionPercentage: Float? = null
        var minLotSize: Int? = null
        var minNotional: String? = null
        var pricePrecision: Int? = null
        var arrangement: Int? = null
        var imagePath: String? = null
        var specialTips: String? = null
        var softTips: String? = null
        var marketBaseFa: String? = null
        var marketQuoteFa: String? = null
        var buyPrice: String? = null
        var sellPrice: String? = null
        var price: String? = null
        var priceChange: String? = null
        var externalChartSource: String? = null
        var rabexChartStatus: String? = null
        var volume: String? = null
        var total: String? = null
        // Both masks start with all bits set, and a bit is cleared when its property's key is
        // read. For example, if only symbol is missing, mask0 ends as 0b11 = 3 (bit 0 for id is
        // never cleared, bit 1 for symbol remains), and mask1 ends as -16384.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        // Keys may arrive in any order, since each value lands in its own local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a name outside the table; that name is still
                    // unconsumed, so it is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id has no mask bit and no default: a JSON null fails here, and an absent id
                    // fails after the loop through missingProperty.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    symbol = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (value 2). The bit is cleared even when the value read was
                    // null, so an explicit null reaches Market as null instead of as its default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    marketId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    marketSymbol = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // A JSON null for this required string throws here, while an absent key leaves
                    // bit 4 set so Market's default is used.
                    marketBase = stringAdapter.fromJson(reader)
                    if (marketBase == null) {
                        throw Util.unexpectedNull("marketBase",
                                "marketBase",
                                reader)
                    }
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    marketQuote = stringAdapter.fromJson(reader)
                    if (marketQuote == null) {
                        throw Util.unexpectedNull("marketQuote",
                                "marketQuote",
                                reader)
                    }
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    marketSecondSymbol = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    marketDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    marketCreated = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    marketUpdated = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    refMarketId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    refMarketSymbol = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    refMarketProvider = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    refMarketBase = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    refMarketQuote = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    refMarketSecondSymbol = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    refMarketDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    refMarketCreated = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    refMarketUpdated = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    created = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    updated = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    min = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    max = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    tick = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    // Read as a non-null int; a JSON null throws, and an absent key keeps bit 26
                    // set so the placeholder 0 gives way to Market's default.
                    basePrecision = intAdapter.fromJson(reader)
                    if (basePrecision == null) {
                        throw Util.unexpectedNull("basePrecision",
                                "basePrecision",
                                reader)
                    }
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    quotePrecision = intAdapter.fromJson(reader)
                    if (quotePrecision == null) {
                        throw Util.unexpectedNull("quotePrecision",
                                "quotePrecision",
                                reader)
                    }
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    // Kept as a boxed Float so it can stay null.
                    commissionPercentage = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }
                29 -> {
                    minLotSize = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }
                30 -> {
                    minNotional = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824.inv()
                }
                31 -> {
                    pricePrecision = nullableIntAdapter.fromJson(reader)
                    // Index 31 is the sign bit, which Int.MIN_VALUE alone sets; clearing it leaves
                    // mask0 non-negative.
                    mask0 = mask0 and Int.MIN_VALUE.inv()
                }
                32 -> {
                    arrangement = nullableIntAdapter.fromJson(reader)
                    // Indices from 32 on no longer fit in mask0 and continue at bit 0 of mask1.
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    imagePath = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    specialTips = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    softTips = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    // Required like marketBase: a null throws, and absence falls back to the
                    // default.
                    marketBaseFa = stringAdapter.fromJson(reader)
                    if (marketBaseFa == null) {
                        throw Util.unexpectedNull("marketBaseFa",
                                "marketBaseFa",
                                reader)
                    }
                    mask1 = mask1 and 16.inv()
                }
                37 -> {
                    marketQuoteFa = stringAdapter.fromJson(reader)
                    if (marketQuoteFa == null) {
                        throw Util.unexpectedNull("marketQuoteFa",
                                "marketQuoteFa",
                                reader)
                    }
                    mask1 = mask1 and 32.inv()
                }
                38 -> {
                    // buyPrice and sellPrice are required strings, unlike price, which may be
                    // null.
                    buyPrice = stringAdapter.fromJson(reader)
                    if (buyPrice == null) {
                        throw Util.unexpectedNull("buyPrice",
                                "buyPrice",
                                reader)
                    }
                    mask1 = mask1 and 64.inv()
                }
                39 -> {
                    sellPrice = stringAdapter.fromJson(reader)
                    if (sellPrice == null) {
                        throw Util.unexpectedNull("sellPrice",
                                "sellPrice",
                                reader)
                    }
                    mask1 = mask1 and 128.inv()
                }
                40 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }
                41 -> {
                    priceChange = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 512.inv()
                }
                42 -> {
                    externalChartSource = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 1024.inv()
                }
                43 -> {
                    rabexChartStatus = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 2048.inv()
                }
                44 -> {
                    volume = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4096.inv()
                }
                45 -> {
                    total = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 8192.inv()
                }
            }
        }
        // The whole object is consumed before the missing-id check below runs.
        reader.endObject()
        // 0x1 means bits 1 to 31 were all cleared, leaving only id's unused bit 0. -16384 is all
        // bits set except the low 14, which are the bits of indices 32 to 45. Together the two
        // values mean every defaultable property arrived, so the plain constructor is called
        // without reflection.
        if (mask0 == 0x1 && mask1 == -16384) {
            // Each value asserted with !! was read and null-checked when its bit was cleared, so
            // the assertions hold on this path.
            return Market(id ?: throw Util.missingProperty("id", "id", reader),
                    symbol,
                    marketId,
                    marketSymbol,
                    marketBase!!,
                    marketQuote!!,
                    marketSecondSymbol,
                    marketDescription,
                    marketCreated,
                    marketUpdated,
                    refMarketId,
                    refMarketSymbol,
                    refMarketProvider,
                    refMarketBase,
                    refMarketQuote,
                    refMarketSecondSymbol,
                    refMarketDescription,
                    refMarketCreated,
                    refMarketUpdated,
                    status,
                    description,
                    created,
                    updated,
                    min,
                    max,
                    tick,
                    basePrecision!!,
                    quotePrecision!!,
                    commissionPercentage,
                    minLotSize,
                    minNotional,
                    pricePrecision,
                    arrangement,
                    imagePath,
                    specialTips,
                    softTips,
                    marketBaseFa!!,
                    marketQuoteFa!!,
                    buyPrice!!,
                    sellPrice!!,
                    price,
                    priceChange,
                    externalChartSource,
                    rabexChartStatus,
                    volume,
                    total)
        } else {
            // Reads the volatile field once into a local so the check and the call below use the
            // same reference.
            var localConstructor: Constructor<Market>? = this.constructorRef
            if (localConstructor == null) {
                // The types and order must match Market's declared constructor exactly: 46
                // property types, then two int masks, then Util.DEFAULT_CONSTRUCTOR_MARKER. Any change to Market's
                // properties needs the same change here and in the arguments below.
                localConstructor = Market::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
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
                        Float::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Float::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaObjectType,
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
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Cached so later calls skip getDeclaredConstructor.
                this.constructorRef = localConstructor
            }
            // Arguments follow the declared order, then the two masks and a null marker. Each
            // parameter whose mask bit is still set receives Market's default instead of the value
            // passed, so the nulls and 0 placeholders for absent keys are discarded.
            return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
                    symbol,
                    marketId,
                    marketSymbol,
                    marketBase,
                    marketQuote,
                    marketSecondSymbol,
                    marketDescription,
                    marketCreated,
                    marketUpdated,
                    refMarketId,
                    refMarketSymbol,
                    refMarketProvider,
                    refMarketBase,
                    refMarketQuote,
                    refMarketSecondSymbol,
                    refMarketDescription,
                    refMarketCreated,
                    refMarketUpdated,
                    status,
                    description,
                    created,
                    updated,
                    min,
                    max,
                    tick,
                    basePrecision,
                    quotePrecision,
                    commissionPercentage,
                    minLotSize,
                    minNotional,
                    pricePrecision,
                    arrangement,
                    imagePath,
                    specialTips,
                    softTips,
                    marketBaseFa,
                    marketQuoteFa,
                    buyPrice,
                    sellPrice,
                    price,
                    priceChange,
                    externalChartSource,
                    rabexChartStatus,
                    volume,
                    total,
                    mask0,
                    mask1,
                    null)
        }
    }

    /**
     * Writes every property, nullable ones included, as one JSON object in the order of the
     * options table; whether null values appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Market?) {
        // Rejects a null Market instead of writing a JSON null, so call sites that allow null need
        // the nullSafe() wrapper.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("symbol")
        nullableStringAdapter.toJson(writer, value.symbol)
        writer.name("marketId")
        nullableIntAdapter.toJson(writer, value.marketId)
        writer.name("marketSymbol")
        nullableStringAdapter.toJson(writer, value.marketSymbol)
        writer.name("marketBase")
        stringAdapter.toJson(writer, value.marketBase)
        writer.name("marketQuote")
        stringAdapter.toJson(writer, value.marketQuote)
        writer.name("marketSecondSymbol")
        nullableStringAdapter.toJson(writer, value.marketSecondSymbol)
        writer.name("marketDescription")
        nullableStringAdapter.toJson(writer, value.marketDescription)
        writer.name("marketCreated")
        nullableStringAdapter.toJson(writer, value.marketCreated)
        writer.name("marketUpdated")
        nullableStringAdapter.toJson(writer, value.marketUpdated)
        writer.name("refMarketId")
        nullableIntAdapter.toJson(writer, value.refMarketId)
        writer.name("refMarketSymbol")
        nullableStringAdapter.toJson(writer, value.refMarketSymbol)
        writer.name("refMarketProvider")
        nullableStringAdapter.toJson(writer, value.refMarketProvider)
        writer.name("refMarketBase")
        nullableStringAdapter.toJson(writer, value.refMarketBase)
        writer.name("refMarketQuote")
        nullableStringAdapter.toJson(writer, value.refMarketQuote)
        writer.name("refMarketSecondSymbol")
        nullableStringAdapter.toJson(writer, value.refMarketSecondSymbol)
        writer.name("refMarketDescription")
        nullableStringAdapter.toJson(writer, value.refMarketDescription)
        writer.name("refMarketCreated")
        nullableStringAdapter.toJson(writer, value.refMarketCreated)
        writer.name("refMarketUpdated")
        nullableStringAdapter.toJson(writer, value.refMarketUpdated)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("created")
        nullableStringAdapter.toJson(writer, value.created)
        writer.name("updated")
        nullableStringAdapter.toJson(writer, value.updated)
        writer.name("min")
        nullableStringAdapter.toJson(writer, value.min)
        writer.name("max")
        nullableStringAdapter.toJson(writer, value.max)
        writer.name("tick")
        nullableFloatAdapter.toJson(writer, value.tick)
        writer.name("basePrecision")
        // basePrecision and quotePrecision go through the non-null int adapter, so they are always
        // written as numbers.
        intAdapter.toJson(writer, value.basePrecision)
        writer.name("quotePrecision")
        intAdapter.toJson(writer, value.quotePrecision)
        writer.name("commissionPercentage")
        nullableFloatAdapter.toJson(writer, value.commissionPercentage)
        writer.name("minLotSize")
        nullableIntAdapter.toJson(writer, value.minLotSize)
        writer.name("minNotional")
        nullableStringAdapter.toJson(writer, value.minNotional)
        writer.name("pricePrecision")
        nullableIntAdapter.toJson(writer, value.pricePrecision)
        writer.name("arrangement")
        nullableIntAdapter.toJson(writer, value.arrangement)
        writer.name("imagePath")
        nullableStringAdapter.toJson(writer, value.imagePath)
        writer.name("specialTips")
        nullableStringAdapter.toJson(writer, value.specialTips)
        writer.name("softTips")
        nullableStringAdapter.toJson(writer, value.softTips)
        writer.name("marketBaseFa")
        stringAdapter.toJson(writer, value.marketBaseFa)
        writer.name("marketQuoteFa")
        stringAdapter.toJson(writer, value.marketQuoteFa)
        writer.name("buyPrice")
        stringAdapter.toJson(writer, value.buyPrice)
        writer.name("sellPrice")
        stringAdapter.toJson(writer, value.sellPrice)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("priceChange")
        nullableStringAdapter.toJson(writer, value.priceChange)
        writer.name("externalChartSource")
        nullableStringAdapter.toJson(writer, value.externalChartSource)
        writer.name("rabexChartStatus")
        nullableStringAdapter.toJson(writer, value.rabexChartStatus)
        writer.name("volume")
        nullableStringAdapter.toJson(writer, value.volume)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value.total)
        // The names written above must stay in step with the options table so that fromJson can
        // read this output back.
        writer.endObject()
    }
}
