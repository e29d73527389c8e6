/*
 * Converts between JSON objects and TickerResponseItem using Moshi, reading ten nullable string
 * fields and a required color field. fromJson matches each key against options, decodes the value
 * with the string or OrderColor adapter and clears that key's bit in a mask. The mask then decides
 * between the primary constructor and a reflected defaults constructor, which is looked up once
 * and cached in constructorRef. toJson writes the same eleven keys in the same order. Both value
 * adapters come from the Moshi instance passed in, so any String or OrderColor adapter registered
 * there is used here too.
 */
package com.cyvatro.rabex.data.model.ticker.api

import com.cyvatro.rabex.data.model.order_book.OrderColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TickerResponseItemJsonAdapter(moshi: Moshi) : JsonAdapter<TickerResponseItem>() {
    /**
     * Set on the first decode that lacks a key. It is volatile so other threads see the cached
     * constructor; a race only makes the reflective lookup run twice.
     */
    @Volatile
    private var constructorRef: Constructor<TickerResponseItem>? = null

    /**
     * selectName returns the index of a key in this list. Reordering or adding names must renumber
     * the branches and bit positions in fromJson to match.
     */
    private val options = JsonReader.Options.of(
        "change", "close", "high", "low", "open", "symbol", "time",
        "total", "universal", "volume", "color"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "change")
    private val orderColorAdapter: JsonAdapter<OrderColor> = moshi.adapter(OrderColor::class.java, emptySet(), "color")

    override fun toString(): String = "GeneratedJsonAdapter(TickerResponseItem)"

    override fun fromJson(reader: JsonReader): TickerResponseItem {
        reader.beginObject()
        // One bit per property, cleared once the property has been read.
        var mask0 = -1
        var change: String? = null
        var close: String? = null
        var high: String? = null
        var low: String? = null
        var open: String? = null
        var symbol: String? = null
        var time: String? = null
        var total: String? = null
        var universal: String? = null
        var volume: String? = null
        var color: OrderColor? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a string key still clears its bit, so the decoded null
                // is passed on instead of the constructor's default.
                0 -> { change = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x1.inv() }
                1 -> { close = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x2.inv() }
                2 -> { high = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x4.inv() }
                3 -> { low = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x8.inv() }
                4 -> { open = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x10.inv() }
                5 -> { symbol = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x20.inv() }
                6 -> { time = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x40.inv() }
                7 -> { total = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x80.inv() }
                8 -> { universal = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x100.inv() }
                9 -> { volume = nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0x200.inv() }
                10 -> {
                    // A null color and a missing color are handled differently: null throws at
                    // once, while an absent key leaves bit 0x400 set for the defaults constructor.
                    color = orderColorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("color", "color", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // All properties present: the primary constructor can be used.
        if (mask0 == -2048) {
            // -2048 is -1 with the low eleven bits (0x7FF) cleared, which happens only when every
            // key was seen. color is then non-null, because a null color throws above.
            return TickerResponseItem(
                change = change,
                close = close,
                high = high,
                low = low,
                open = open,
                symbol = symbol,
                time = time,
                total = total,
                universal = universal,
                volume = volume,
                color = color as OrderColor
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties.
        val localConstructor: Constructor<TickerResponseItem> = this.constructorRef
            ?: TickerResponseItem::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, OrderColor::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each bit still set in mask0 makes the defaults constructor use that parameter's default.
        // For example, a body without "time" and "color" leaves 0x40 and 0x400 set. The trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            change, close, high, low, open, symbol, time, total, universal, volume, color, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: TickerResponseItem?) {
        // Null values are rejected; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, null strings included, in the same order as options.
        writer.beginObject()
        writer.name("change"); nullableStringAdapter.toJson(writer, value.change)
        writer.name("close");  nullableStringAdapter.toJson(writer, value.close)
        writer.name("high");   nullableStringAdapter.toJson(writer, value.high)
        writer.name("low");    nullableStringAdapter.toJson(writer, value.low)
        writer.name("open");   nullableStringAdapter.toJson(writer, value.open)
        writer.name("symbol"); nullableStringAdapter.toJson(writer, value.symbol)
        writer.name("time");   nullableStringAdapter.toJson(writer, value.time)
        writer.name("total");  nullableStringAdapter.toJson(writer, value.total)
        writer.name("universal"); nullableStringAdapter.toJson(writer, value.universal)
        writer.name("volume"); nullableStringAdapter.toJson(writer, value.volume)
        writer.name("color");  orderColorAdapter.toJson(writer, value.color)
        writer.endObject()
    }
}
