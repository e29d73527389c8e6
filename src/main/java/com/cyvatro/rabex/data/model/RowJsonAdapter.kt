/*
 * Converts between JSON objects and Row values for Moshi. Reading walks the object key by key and
 * matches each name to an index in the options table. Each value is stored in a local, and an int
 * mask records which of the two defaulted parameters, clientId and isLoading, were present. After
 * the object closes, Row is built with its primary constructor or, through reflection, with the
 * Kotlin defaults constructor, which is cached in constructorRef. Writing emits all nineteen
 * fields in the same fixed order.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes Moshi only to fetch the delegate adapters once at construction; apart from the cached
 * constructor, the instance keeps no state between reads.
 */
class RowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Row>() {

    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson and the mask bits depend on this order; reordering names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avgPrice",
        "base",
        "cummulativeQuoteQty",
        "executedQty",
        "fills",
        "invoiceId",
        "origQty",
        "origQuoteQty",
        "price",
        "quote",
        "side",
        "status",
        "symbol",
        "timeInForce",
        "transactTime",
        "type",
        "updateTime",
        "clientId",
        "isLoading"
    )

    /**
     * One string adapter serves all seventeen string fields; the field name passed here only feeds
     * Moshi's error text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "avgPrice"
    )

    /**
     * fills is the only nullable parameter, so this result is stored without an unexpectedNull
     * check and stays null when the key is absent.
     */
    private val nullableListOfFillAdapter: JsonAdapter<List<Fill>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Fill::class.java), emptySet(), "fills"
    )

    /**
     * Uses the primitive boolean type; a JSON null for isLoading is rejected in branch 18 rather
     * than stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "isLoading"
    )

    @Volatile
    private var constructorRef: Constructor<Row>? = null

    override fun fromJson(reader: JsonReader): Row {
        // A null local means the key has not been seen yet; required ones are checked only after
        // the whole object is read.
        var avgPrice: String? = null
        var base: String? = null
        var cummulativeQuoteQty: String? = null
        var executedQty: String? = null
        var fills: List<Fill>? = null
        var invoiceId: String? = null
        var origQty: String? = null
        var origQuoteQty: String? = null
        var price: String? = null
        var quote: String? = null
        var side: String? = null
        var status: String? = null
        var symbol: String? = null
        var timeInForce: String? = null
        var transactTime: String? = null
        var type: String? = null
        var updateTime: String? = null
        var clientId: String? = null
        // false is only a placeholder, because when bit 18 of mask0 is still set, the defaults
        // constructor ignores the passed value and uses Row's own default.
        var isLoading: Boolean = false
        // Bits cleared here mark defaulted parameters that were present in the JSON
        var mask0 = -1

        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once, unlike a missing key, which
                // is reported later by missingProperty.
                0 -> avgPrice = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avgPrice", "avgPrice", reader)

                1 -> base = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("base", "base", reader)

                2 -> cummulativeQuoteQty = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cummulativeQuoteQty",
                        "cummulativeQuoteQty",
                        reader
                    )

                3 -> executedQty = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("executedQty", "executedQty", reader)

                // JSON null and absence both leave fills null, and no error is raised for either.
                4 -> fills = nullableListOfFillAdapter.fromJson(reader)
                5 -> invoiceId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("invoiceId", "invoiceId", reader)

                6 -> origQty = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("origQty", "origQty", reader)

                7 -> origQuoteQty = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("origQuoteQty", "origQuoteQty", reader)

                8 -> price = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)

                9 -> quote = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quote", "quote", reader)

                10 -> side = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("side", "side", reader)

                11 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)

                12 -> symbol = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("symbol", "symbol", reader)

                13 -> timeInForce = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeInForce", "timeInForce", reader)

                14 -> transactTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transactTime", "transactTime", reader)

                15 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                16 -> updateTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)

                17 -> {
                    clientId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("clientId", "clientId", reader)
                    // Bit 17 matches parameter index 17, clientId; clearing it tells the defaults
                    // constructor to use the value that was read.
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    isLoading =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isLoading",
                            "isLoading",
                            reader
                        )
                    // Bit 18 matches parameter index 18, isLoading.
                    mask0 = mask0 and 0x40000.inv()
                }

                -1 -> {
                    // selectName returns -1 without consuming the name, so the name and then its
                    // whole value, including any nested content, must be skipped to keep the
                    // reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Closing the object first means that errors about missing required fields are raised only
        // after the full object has been consumed.
        reader.endObject()
        // 0x20000 plus 0x40000 is 0x60000, which is 393216, and its complement is -393217, so this
        // equality holds only when both bits were cleared. The later cast of clientId as String
        // then holds, because bit 17 is cleared only after clientId is assigned.
        if (mask0 == -393217) {
            // All defaulted parameters were present, so the primary constructor can be used
            return Row(
                avgPrice = avgPrice ?: throw Util.missingProperty("avgPrice", "avgPrice", reader),
                base = base ?: throw Util.missingProperty("base", "base", reader),
                cummulativeQuoteQty = cummulativeQuoteQty
                    ?: throw Util.missingProperty("cummulativeQuoteQty", "cummulativeQuoteQty", reader),
                executedQty = executedQty
                    ?: throw Util.missingProperty("executedQty", "executedQty", reader),
                fills = fills,
                invoiceId = invoiceId ?: throw Util.missingProperty("invoiceId", "invoiceId", reader),
                origQty = origQty ?: throw Util.missingProperty("origQty", "origQty", reader),
                origQuoteQty = origQuoteQty
                    ?: throw Util.missingProperty("origQuoteQty", "origQuoteQty", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                quote = quote ?: throw Util.missingProperty("quote", "quote", reader),
                side = side ?: throw Util.missingProperty("side", "side", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
                timeInForce = timeInForce
                    ?: throw Util.missingProperty("timeInForce", "timeInForce", reader),
                transactTime = transactTime
                    ?: throw Util.missingProperty("transactTime", "transactTime", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
                clientId = clientId as String,
                isLoading = isLoading
            )
        }

        // Some defaulted parameters are missing; use the synthetic defaults constructor
        val localConstructor: Constructor<Row> = this.constructorRef
            ?: Row::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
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
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: JSON with clientId but no isLoading gives mask0 = -1 and not 0x20000 = -131073;
        // bit 18 is still set, so Row's default replaces the placeholder false. Arguments are
        // evaluated in order, so the first missing required field throws before the reflective
        // call is made.
        return localConstructor.newInstance(
            avgPrice ?: throw Util.missingProperty("avgPrice", "avgPrice", reader),
            base ?: throw Util.missingProperty("base", "base", reader),
            cummulativeQuoteQty
                ?: throw Util.missingProperty("cummulativeQuoteQty", "cummulativeQuoteQty", reader),
            executedQty ?: throw Util.missingProperty("executedQty", "executedQty", reader),
            fills,
            invoiceId ?: throw Util.missingProperty("invoiceId", "invoiceId", reader),
            origQty ?: throw Util.missingProperty("origQty", "origQty", reader),
            origQuoteQty ?: throw Util.missingProperty("origQuoteQty", "origQuoteQty", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            quote ?: throw Util.missingProperty("quote", "quote", reader),
            side ?: throw Util.missingProperty("side", "side", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
            timeInForce ?: throw Util.missingProperty("timeInForce", "timeInForce", reader),
            transactTime ?: throw Util.missingProperty("transactTime", "transactTime", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
            clientId,
            isLoading,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * A null Row is rejected here, so callers that need to write null must wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Row?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written on each call, including clientId and isLoading, so output never
        // depends on Row's defaults and reads back through the primary-constructor path.
        writer.beginObject()
        writer.name("avgPrice")
        stringAdapter.toJson(writer, value_.avgPrice)
        writer.name("base")
        stringAdapter.toJson(writer, value_.base)
        writer.name("cummulativeQuoteQty")
        stringAdapter.toJson(writer, value_.cummulativeQuoteQty)
        writer.name("executedQty")
        stringAdapter.toJson(writer, value_.executedQty)
        writer.name("fills")
        // fills goes through the list adapter typed as nullable, so a Row without fills still
        // writes the fills key.
        nullableListOfFillAdapter.toJson(writer, value_.fills)
        writer.name("invoiceId")
        stringAdapter.toJson(writer, value_.invoiceId)
        writer.name("origQty")
        stringAdapter.toJson(writer, value_.origQty)
        writer.name("origQuoteQty")
        stringAdapter.toJson(writer, value_.origQuoteQty)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("quote")
        stringAdapter.toJson(writer, value_.quote)
        writer.name("side")
        stringAdapter.toJson(writer, value_.side)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.name("timeInForce")
        stringAdapter.toJson(writer, value_.timeInForce)
        writer.name("transactTime")
        stringAdapter.toJson(writer, value_.transactTime)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("updateTime")
        stringAdapter.toJson(writer, value_.updateTime)
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("isLoading")
        booleanAdapter.toJson(writer, value_.isLoading)
        writer.endObject()
    }

    /**
     * The capacity of 25 equals the length of the result: 21 characters for the prefix, 3 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(25) { append("GeneratedJsonAdapter(").append("Row").append(')') }
}
