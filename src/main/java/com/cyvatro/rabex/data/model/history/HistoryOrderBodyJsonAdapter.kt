/*
 * Converts HistoryOrderBody to and from JSON with Moshi. fromJson matches each key against a fixed
 * options table, keeps its value in a local, and clears one bit of an int mask per key seen. Once
 * the object closes, the mask picks either the plain constructor or a cached reflective
 * constructor that fills absent properties from their Kotlin defaults. toJson writes all six keys
 * in declaration order.
 */
package com.cyvatro.rabex.data.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * see @[JsonAdapter]
 */
class HistoryOrderBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistoryOrderBody>() {
    /**
     * Key order sets the indices selectName returns, so positions 0 to 5 must match the when
     * branches and mask bits in fromJson; any other name yields -1.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val options: JsonReader.Options = JsonReader.Options.of("page",
        "pageLimit",
        "symbol",
        "transactTimeFloor",
        "transactTimeCeil",
        "side")

    /**
     * Non-null string adapter reused for both page and pageLimit, whose null checks are done
     * explicitly in fromJson.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "page")

    /**
     * Shared by the four filter properties, which may be null.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "symbol")

    // Cached constructor taking the defaults mask, used when some properties are absent
    @Volatile
    private var constructorRef: Constructor<HistoryOrderBody>? = null

    /**
     * Capacity 38 is the exact result length: 21 for the prefix, 16 for the class name and 1 for
     * the parenthesis.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("HistoryOrderBody").append(')')
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): HistoryOrderBody {
        var page: String? = null
        var pageLimit: String? = null
        var symbol: String? = null
        var transactTimeFloor: String? = null
        var transactTimeCeil: String? = null
        var side: String? = null
        // All bits start set; bit n is cleared when the key at options index n is read, so a set
        // bit among the low six marks an absent property.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    page = stringAdapter.fromJson(reader)
                    // An explicit JSON null for page fails here instead of falling back to the
                    // default "0".
                    if (page == null) throw Util.unexpectedNull("page",
                        "page",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    pageLimit = stringAdapter.fromJson(reader)
                    if (pageLimit == null) throw Util.unexpectedNull("pageLimit",
                        "pageLimit",
                        reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    symbol = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    transactTimeFloor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    transactTimeCeil = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    side = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped too so the reader lands on the next name; ignored keys
                    // leave the mask untouched.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has exactly the low six bits cleared, meaning every key was present, so no
        // reflection is needed.
        return if (mask0 == 0xffffffc0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            HistoryOrderBody(
                page = page as String,
                pageLimit = pageLimit as String,
                symbol = symbol,
                transactTimeFloor = transactTimeFloor,
                transactTimeCeil = transactTimeCeil,
                side = side
            )
        } else {
            // Looked up once and cached for later calls.
            var localConstructor: Constructor<HistoryOrderBody>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = HistoryOrderBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Set bits tell Kotlin's defaults constructor which arguments to replace; JSON with
            // only page and symbol clears bits 0 and 2, giving 0xfffffffa, so pageLimit becomes
            // "10" and the rest null.
            localConstructor!!.newInstance(
                page, pageLimit, symbol, transactTimeFloor, transactTimeCeil, side, mask0, null
            )
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toJson(writer: JsonWriter, value: HistoryOrderBody?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written, including null filters; whether null ones appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("page")
        stringAdapter.toJson(writer, value.page)
        writer.name("pageLimit")
        stringAdapter.toJson(writer, value.pageLimit)
        writer.name("symbol")
        nullableStringAdapter.toJson(writer, value.symbol)
        writer.name("transactTimeFloor")
        nullableStringAdapter.toJson(writer, value.transactTimeFloor)
        writer.name("transactTimeCeil")
        nullableStringAdapter.toJson(writer, value.transactTimeCeil)
        writer.name("side")
        nullableStringAdapter.toJson(writer, value.side)
        writer.endObject()
    }
}
