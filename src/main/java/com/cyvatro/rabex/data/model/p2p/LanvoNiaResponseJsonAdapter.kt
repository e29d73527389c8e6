/*
 * Converts JSON objects to LanvoNiaResponse values and back for Moshi. fromJson matches each key
 * to its index in options, stores the value in a local and records in a bit mask which keys
 * appeared. It then builds the object either through the primary constructor or through a
 * reflected defaults constructor, which it caches. toJson writes every property back in one fixed
 * order, using a single shared String adapter and one List<Fill> adapter.
 */
package com.cyvatro.rabex.data.model.p2p

import com.cyvatro.rabex.data.model.Fill
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes LanvoNiaResponse against its seventeen constructor parameters. Field order in
 * options, the when branches, the mask bits and the reflected constructor must all agree with the
 * data class declaration order.
 */
@Suppress("DEPRECATION", "unused", "ktlint:standard:max-line-length", "ktlint:standard:trailing-comma-on-declaration-site", "ktlint:standard:trailing-comma-on-call-site")
class LanvoNiaResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LanvoNiaResponse>() {
    /**
     * selectName returns a position in this list, so index 0 is invoiceId and 16 is origQuoteQty;
     * the fromJson branch numbers and mask bits depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "invoiceId",
            "symbol",
            "base",
            "quote",
            "origQty",
            "executedQty",
            "cummulativeQuoteQty",
            "price",
            "avgPrice",
            "status",
            "type",
            "side",
            "timeInForce",
            "fills",
            "transactTime",
            "updateTime",
            "origQuoteQty",
        )

    /**
     * One adapter serves all sixteen String properties; the "invoiceId" argument names only the
     * first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "invoiceId",
        )

    /**
     * Builds the List<Fill> type at runtime, because a plain class literal cannot carry the
     * element type.
     */
    private val nullableListOfFillAdapter: JsonAdapter<List<Fill>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Fill::class.java,
            ),
            emptySet(),
            "fills",
        )

    /**
     * Cache of the reflected defaults constructor, filled on first need. Volatile makes a stored
     * value visible to other threads; two threads may still both reflect it, and each uses the one
     * it looked up.
     */
    @Volatile
    private var constructorRef: Constructor<LanvoNiaResponse>? = null

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("P2pOrderResponse").append(')')
        }

    /**
     * Unknown keys are skipped, a repeated key keeps its last value, and a missing key or an
     * explicit JSON null both leave the property null.
     */
    override fun fromJson(reader: JsonReader): LanvoNiaResponse {
        var invoiceId: String? = null
        var symbol: String? = null
        var base: String? = null
        var quote: String? = null
        var origQty: String? = null
        var executedQty: String? = null
        var cummulativeQuoteQty: String? = null
        var price: String? = null
        var avgPrice: String? = null
        var status: String? = null
        var type: String? = null
        var side: String? = null
        var timeInForce: String? = null
        var fills: List<Fill>? = null
        var transactTime: String? = null
        var updateTime: String? = null
        var origQuoteQty: String? = null
        // All bits start set; reading a key clears bit n, where n is its index in options. Bits 17
        // to 31 are never touched, so they stay set in every outcome.
        var mask: Int = -1

        // Fails if the next token is not a JSON object.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    invoiceId = nullableStringAdapter.fromJson(reader)
                    // Example: a body with only invoiceId and fills clears bits 0 and 13, giving a
                    // mask of 0xffffdffe, which is -8194.
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    symbol = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    base = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    quote = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    origQty = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    executedQty = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    cummulativeQuoteQty = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }

                7 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }

                8 -> {
                    avgPrice = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }

                9 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }

                10 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }

                11 -> {
                    side = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }

                12 -> {
                    timeInForce = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00001000.inv()
                }

                13 -> {
                    fills = nullableListOfFillAdapter.fromJson(reader)
                    mask = mask and 0x00002000.inv()
                }

                14 -> {
                    transactTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00004000.inv()
                }

                15 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00008000.inv()
                }

                16 -> {
                    origQuoteQty = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00010000.inv()
                }

                -1 -> {
                    // selectName gave -1 for a key outside options: both the name and its value
                    // are dropped so reading resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which hasNext signalled by returning false.
        reader.endObject()
        // All 17 fields were present: call the primary constructor directly
        if (mask == 0xfffe0000.toInt()) {
            // 0xfffe0000 is -1 with exactly the low seventeen bits cleared, so equality means
            // every key in options appeared at least once.
            @Suppress("UNCHECKED_CAST")
            return LanvoNiaResponse(
                invoiceId = invoiceId,
                symbol = symbol,
                base = base,
                quote = quote,
                origQty = origQty,
                executedQty = executedQty,
                cummulativeQuoteQty = cummulativeQuoteQty,
                price = price,
                avgPrice = avgPrice,
                status = status,
                type = type,
                side = side,
                timeInForce = timeInForce,
                fills = fills,
                transactTime = transactTime,
                updateTime = updateTime,
                origQuoteQty = origQuoteQty,
            )
        } else {
            // Use the synthetic defaults constructor so missing fields get their default values
            @Suppress("DEPRECATION")
            val localConstructorRef = constructorRef
            // The volatile field is read once into a local so the null check and the later use see
            // the same value.
            val constructorRef =
                if (localConstructorRef == null) {
                    // Looks up the defaults constructor Kotlin generates for the data class: the
                    // seventeen property types in declaration order, then an Int mask and a
                    // DefaultConstructorMarker. Changing the order or types of the properties
                    // breaks this lookup at runtime.
                    val constructorRef =
                        LanvoNiaResponse::class.java.getDeclaredConstructor(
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
                            List::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            DefaultConstructorMarker::class.java,
                        )
                    // Stores the constructor so later calls with missing keys skip the reflection.
                    this.constructorRef = constructorRef
                    constructorRef
                } else {
                    localConstructorRef
                }
            // Passes the mask so each parameter whose bit is still set takes its declared default.
            // Since every default here is null, the result matches a direct constructor call with
            // the same locals; the trailing null fills the marker slot.
            return constructorRef.newInstance(
                invoiceId,
                symbol,
                base,
                quote,
                origQty,
                executedQty,
                cummulativeQuoteQty,
                price,
                avgPrice,
                status,
                type,
                side,
                timeInForce,
                fills,
                transactTime,
                updateTime,
                origQuoteQty,
                mask,
                null,
            )
        }
    }

    /**
     * Writes all seventeen keys in the same order as options, each followed by its value through
     * the matching adapter. A null property is handed to the adapter as null, so whether its key
     * appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: LanvoNiaResponse?,
    ) {
        // A null LanvoNiaResponse is rejected here; writing one needs the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output follows declaration order rather than the order keys arrived in fromJson, and
        // unknown keys skipped while reading are not kept.
        writer.beginObject()
        writer.name("invoiceId")
        nullableStringAdapter.toJson(writer, value.invoiceId)
        writer.name("symbol")
        nullableStringAdapter.toJson(writer, value.symbol)
        writer.name("base")
        nullableStringAdapter.toJson(writer, value.base)
        writer.name("quote")
        nullableStringAdapter.toJson(writer, value.quote)
        writer.name("origQty")
        nullableStringAdapter.toJson(writer, value.origQty)
        writer.name("executedQty")
        nullableStringAdapter.toJson(writer, value.executedQty)
        writer.name("cummulativeQuoteQty")
        nullableStringAdapter.toJson(writer, value.cummulativeQuoteQty)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("avgPrice")
        nullableStringAdapter.toJson(writer, value.avgPrice)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("side")
        nullableStringAdapter.toJson(writer, value.side)
        writer.name("timeInForce")
        nullableStringAdapter.toJson(writer, value.timeInForce)
        writer.name("fills")
        // fills is the only non-String property, so this is the only place the list adapter is
        // used when writing.
        nullableListOfFillAdapter.toJson(writer, value.fills)
        writer.name("transactTime")
        nullableStringAdapter.toJson(writer, value.transactTime)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value.updateTime)
        writer.name("origQuoteQty")
        nullableStringAdapter.toJson(writer, value.origQuoteQty)
        writer.endObject()
    }
}
