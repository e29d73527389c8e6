/*
 * Converts JSON objects with four optional keys to General and back. A nullable Boolean adapter
 * reads "buyStatus" and one nullable Int adapter reads the other three. fromJson clears one mask
 * bit per key it reads, bits 0 to 3 in parameter order. It calls the plain constructor only when
 * all four keys were present, and otherwise passes the mask to a cached reflective constructor so
 * absent parameters take their defaults. toJson writes every key in declaration order.
 */
package com.cyvatro.rabex.data.model.p2p

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeneralJsonAdapter(
    moshi: Moshi
) : JsonAdapter<General>() {
    /**
     * selectName indexes 0..3 match the when branches below, and unknown keys give -1 and are
     * skipped along with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buyStatus", "buyDesc",
            "sellStatus", "sellDesc")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "buyStatus")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "buyDesc")

    /**
     * Set on the first object that lacks at least one key and reused for later ones.
     */
    @Volatile
    private var constructorRef: Constructor<General>? = null

    /**
     * 29 is the exact result length: 21 prefix characters, 7 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("General").append(')')
    }

    override fun fromJson(reader: JsonReader): General {
        var buyStatus: Boolean? = null
        var buyDesc: Int? = null
        var sellStatus: Int? = null
        var sellDesc: Int? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    buyStatus = nullableBooleanAdapter.fromJson(reader)
                    // Each branch clears its own bit even when the value is JSON null; a repeated
                    // key overwrites the value and clears a bit that is already clear.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    buyDesc = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    sellStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    sellDesc = nullableIntAdapter.fromJson(reader)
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
        // 0xfffffff0 means bits 0 to 3 are all cleared. Example: with only "buyStatus" and
        // "sellDesc" present, mask0 becomes 0xfffffff6, so bits 1 and 2 stay set and the
        // reflective path defaults buyDesc and sellStatus.
        if (mask0 == 0xfffffff0.toInt()) {
            return General(
                    buyStatus = buyStatus,
                    buyDesc = buyDesc,
                    sellStatus = sellStatus,
                    sellDesc = sellDesc
                )
        } else {
            // The parameter list is the four boxed field types, then the int mask and the marker
            // type.
            val localConstructor: Constructor<General> = this.constructorRef ?:
                    General::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Every field is passed, but set mask bits make the constructor use the defaults for
            // those positions instead.
            return localConstructor.newInstance(
                    buyStatus,
                    buyDesc,
                    sellStatus,
                    sellDesc,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: General?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buyStatus")
        nullableBooleanAdapter.toJson(writer, value_.buyStatus)
        writer.name("buyDesc")
        nullableIntAdapter.toJson(writer, value_.buyDesc)
        writer.name("sellStatus")
        nullableIntAdapter.toJson(writer, value_.sellStatus)
        writer.name("sellDesc")
        nullableIntAdapter.toJson(writer, value_.sellDesc)
        writer.endObject()
    }
}
