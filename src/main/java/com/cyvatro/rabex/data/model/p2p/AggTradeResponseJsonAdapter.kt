/*
 * Converts JSON trade objects to AggTradeResponse and back. fromJson needs "time", "price" and
 * "quantity" as non-null strings. It throws on a JSON null as soon as that value is read, and on
 * an absent key only after the object closes. "color" is optional, and a bit mask tracks whether
 * it arrived. That choice decides between the plain constructor and a cached reflective one that
 * applies the class default. toJson writes all four keys in a fixed order.
 */
package com.cyvatro.rabex.data.model.p2p

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AggTradeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AggTradeResponse>() {
    /**
     * selectName returns the position in this list, so 0..3 map to time, price, quantity and
     * color, and -1 marks an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "price", "quantity",
            "color")

    /**
     * This one string adapter serves all three required fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "time")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "color")

    /**
     * Found on the first object lacking "color" and then cached; concurrent first calls may each
     * look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<AggTradeResponse>? = null

    /**
     * 38 is the exact result length: 21 prefix characters, 16 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AggTradeResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AggTradeResponse {
        var time: String? = null
        var price: String? = null
        var quantity: String? = null
        var color: Int? = null
        // Bit 3 matches color, the fourth constructor parameter and the only one with a default;
        // the required fields never touch the mask.
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here at once, while a missing key is caught only after the
                    // loop.
                    time = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("time", "time", reader)
                }
                1 -> {
                    price = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("price", "price", reader)
                }
                2 -> {
                    quantity = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("quantity", "quantity", reader)
                }
                3 -> {
                    color = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as given.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"time":"1","price":"2","quantity":"3","color":5} leaves 0xfffffff7 and takes
        // this branch; without "color", mask0 stays -1 and the else branch runs.
        if (mask0 == 0xfffffff7.toInt()) {
            return AggTradeResponse(
                        time = time ?: throw
                                Util.missingProperty("time", "time", reader),
                        price = price ?: throw
                                Util.missingProperty("price", "price", reader),
                        quantity = quantity ?: throw
                                Util.missingProperty("quantity", "quantity", reader),
                        color = color
                    )
        } else {
            // The parameter types follow the constructor, then an int mask and the marker type
            // that the default-aware constructor takes.
            val localConstructor: Constructor<AggTradeResponse> = this.constructorRef ?:
                    AggTradeResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The required fields are still checked here, so an absent one throws before the
            // reflective call.
            return localConstructor.newInstance(
                    time ?: throw Util.missingProperty("time", "time", reader),
                    price ?: throw Util.missingProperty("price", "price", reader),
                    quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                    color,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AggTradeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("quantity")
        stringAdapter.toJson(writer, value_.quantity)
        writer.name("color")
        nullableIntAdapter.toJson(writer, value_.color)
        writer.endObject()
    }
}
