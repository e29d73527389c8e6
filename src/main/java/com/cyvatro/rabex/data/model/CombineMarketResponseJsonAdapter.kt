/*
 * Converts CombineMarketResponse to and from JSON with Moshi, handing each property to a per-type
 * adapter fetched from the Moshi instance at construction. fromJson matches names by index against
 * the options list and records in a bitmask which defaultable properties appeared. It then calls
 * the primary constructor when all of them were read. Otherwise it uses a cached reflective lookup
 * of the Kotlin synthetic default constructor, which fills in the declared defaults for the absent
 * ones. toJson writes all fourteen properties in a fixed order, local fields included.
 */
package com.cyvatro.rabex.data.model

import com.cyvatro.rabex.data.model.p2p.Market
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * CombineMarketResponse - JsonAdapter
 */
class CombineMarketResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CombineMarketResponse>() {

    /**
     * Caches the synthetic constructor after the first read that lacks some property; volatile so
     * a lookup stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<CombineMarketResponse>? = null

    /**
     * selectName returns the index in this list, and the when branches in fromJson match on it, so
     * reordering or adding a name means changing those branches and their mask bits too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "symbol", "base", "quote", "baseFa", "quoteFa", "otc", "p2p",
        "arrangement", "marketType", "isBookmark", "position", "baseFaTrim", "quoteFaTrim"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "symbol")
    private val nullableMarketAdapter: JsonAdapter<Market?> = moshi.adapter(Market::class.java, emptySet(), "otc")
    /**
     * javaObjectType asks for the adapter of boxed Integer, matching the nullable arrangement
     * parameter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "arrangement")
    private val nullableMarketTypeAdapter: JsonAdapter<MarketType?> = moshi.adapter(MarketType::class.java, emptySet(), "marketType")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isBookmark")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "baseFaTrim")

    /**
     * The capacity 43 is exactly the built text's length: 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CombineMarketResponse").append(')')
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CombineMarketResponse {
        var id: Int? = null
        var symbol: String? = null
        var base: String? = null
        var quote: String? = null
        var baseFa: String? = null
        var quoteFa: String? = null
        var otc: Market? = null
        var p2p: Market? = null
        var arrangement: Int? = null
        var marketType: MarketType? = null
        // These two start as non-null placeholders; when their bit stays set, the synthetic
        // constructor ignores them and uses the declared defaults false and -1.
        var isBookmark: Boolean? = false
        var position: Int? = 0
        var baseFaTrim: String? = null
        var quoteFaTrim: String? = null

        // Cleared bits mark the properties that were present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id clears no mask bit because it has no default; an explicit null fails
                    // here, while an absent id fails at construction with missingProperty.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // An explicit JSON null still clears the bit, which gives the same result as
                    // the null default.
                    symbol = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    base = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    quote = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    baseFa = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    quoteFa = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    otc = nullableMarketAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    p2p = nullableMarketAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    arrangement = nullableIntAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    marketType = nullableMarketTypeAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    // Non-null properties reject an explicit JSON null rather than falling back to
                    // their default.
                    isBookmark = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBookmark", "isBookmark", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    baseFaTrim = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseFaTrim", "baseFaTrim", reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    quoteFaTrim = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quoteFaTrim", "quoteFaTrim", reader)
                    mask = mask and 8192.inv()
                }
            }
        }
        reader.endObject()
        // -16383 is -1 with bits 1 through 13 cleared (2 + 4 + ... + 8192 = 16382), so every
        // defaultable property was present. The !! and as String casts hold because each of these
        // is set non-null whenever its bit is cleared.
        if (mask == -16383) {
            return CombineMarketResponse(
                id ?: throw Util.missingProperty("id", "id", reader),
                symbol,
                base,
                quote,
                baseFa,
                quoteFa,
                otc,
                p2p,
                arrangement,
                marketType,
                isBookmark!!,
                position!!,
                baseFaTrim as String,
                quoteFaTrim as String
            )
        } else {
            // The mask becomes the synthetic constructor's bitmask argument: each set bit means
            // "use the declared default". Example: {"id":5,"symbol":"X"} leaves mask = -1 and
            // 2.inv() = -3, so symbol is taken from JSON, position becomes -1 rather than the
            // placeholder 0, and so on.
            var intValue = mask
            // Matches the synthetic signature: the fourteen property types, then an Int mask and
            // the DefaultConstructorMarker type.
            val constructorRef = this.constructorRef ?: CombineMarketResponse::class.java.getDeclaredConstructor(
                Int::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Market::class.java, Market::class.java,
                Int::class.javaObjectType, MarketType::class.java, Boolean::class.java,
                Int::class.java, String::class.java, String::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot.
            return constructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                symbol,
                base,
                quote,
                baseFa,
                quoteFa,
                otc,
                p2p,
                arrangement,
                marketType,
                isBookmark,
                position,
                baseFaTrim,
                quoteFaTrim,
                intValue,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, response: CombineMarketResponse?) {
        // A null value fails here with this message instead of writing anything; nullable values
        // must go through nullSafe().
        Objects.requireNonNull(response, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        // The !! cannot fail after the requireNonNull check above.
        intAdapter.toJson(writer, response!!.id)
        writer.name("symbol")
        nullableStringAdapter.toJson(writer, response.symbol)
        writer.name("base")
        nullableStringAdapter.toJson(writer, response.base)
        writer.name("quote")
        nullableStringAdapter.toJson(writer, response.quote)
        writer.name("baseFa")
        nullableStringAdapter.toJson(writer, response.baseFa)
        writer.name("quoteFa")
        nullableStringAdapter.toJson(writer, response.quoteFa)
        writer.name("otc")
        nullableMarketAdapter.toJson(writer, response.otc)
        writer.name("p2p")
        nullableMarketAdapter.toJson(writer, response.p2p)
        writer.name("arrangement")
        nullableIntAdapter.toJson(writer, response.arrangement)
        writer.name("marketType")
        nullableMarketTypeAdapter.toJson(writer, response.marketType)
        writer.name("isBookmark")
        booleanAdapter.toJson(writer, response.isBookmark)
        writer.name("position")
        intAdapter.toJson(writer, response.position)
        writer.name("baseFaTrim")
        // The trimmed names are written so fromJson can read them back, though init recomputes
        // them whenever baseFa or quoteFa is non-null.
        stringAdapter.toJson(writer, response.baseFaTrim)
        writer.name("quoteFaTrim")
        stringAdapter.toJson(writer, response.quoteFaTrim)
        writer.endObject()
    }
}
