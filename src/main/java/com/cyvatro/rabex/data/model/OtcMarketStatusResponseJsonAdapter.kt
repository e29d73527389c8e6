/*
 * Converts JSON to OtcMarketStatusResponse and back with Moshi. fromJson rejects null for either
 * boolean key, tracks only those two keys in a mask, and calls the primary constructor when both
 * are present. Otherwise a cached reflective constructor fills the missing flags with their false
 * defaults. toJson writes all four keys every time.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Generated Moshi adapter for [OtcMarketStatusResponse]. */
internal class OtcMarketStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OtcMarketStatusResponse>() {
    private val options = JsonReader.Options.of(
        "otcBuyStatus",
        "otcBuyDesc",
        "otcSellStatus",
        "otcSellDesc",
    )

    /**
     * Primitive Boolean adapter. A JSON null here ends in an error, either from this adapter or
     * from the unexpectedNull check in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "otcBuyStatus")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "otcBuyDesc")

    @Volatile
    private var constructorRef: Constructor<OtcMarketStatusResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OtcMarketStatusResponse)"

    override fun fromJson(reader: JsonReader): OtcMarketStatusResponse {
        // Starts as false rather than null so the fallback newInstance never has to unbox null
        // into a primitive boolean parameter; when the bit stays set, the synthetic constructor
        // uses the declared default instead.
        var otcBuyStatus: Boolean? = false
        var otcBuyDesc: String? = null
        var otcSellStatus: Boolean? = false
        var otcSellDesc: String? = null
        // Only bits 0 and 2, which belong to the two defaulted booleans, are ever cleared. The
        // String? parameters have no default, so their bits stay set whatever the input.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    otcBuyStatus = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("otcBuyStatus", "otcBuyStatus", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // No mask change here: a missing description simply stays null.
                    otcBuyDesc = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    otcSellStatus = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("otcSellStatus", "otcSellStatus", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    otcSellDesc = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> Unit
            }
        }
        reader.endObject()

        // 0xfffffffa is -1 with bits 0 and 2 cleared, reached only when both status keys were
        // read. For example, JSON holding only otcBuyStatus leaves 0xfffffffe and takes the
        // reflective path.
        return if (mask == 0xfffffffa.toInt()) {
            OtcMarketStatusResponse(
                otcBuyStatus = otcBuyStatus!!,
                otcBuyDesc = otcBuyDesc,
                otcSellStatus = otcSellStatus!!,
                otcSellDesc = otcSellDesc,
            )
        } else {
            // The parameter types follow the synthetic default constructor: the four properties,
            // the Int mask, then the marker. The result is cached in constructorRef for later
            // calls.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: OtcMarketStatusResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
            constructor.newInstance(
                otcBuyStatus,
                otcBuyDesc,
                otcSellStatus,
                otcSellDesc,
                mask,
                null,
            )
        }
    }

    /**
     * A null value throws instead of being written.
     */
    override fun toJson(writer: JsonWriter, value: OtcMarketStatusResponse?) {
        val response = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("otcBuyStatus")
        booleanAdapter.toJson(writer, response.otcBuyStatus)
        writer.name("otcBuyDesc")
        nullableStringAdapter.toJson(writer, response.otcBuyDesc)
        writer.name("otcSellStatus")
        booleanAdapter.toJson(writer, response.otcSellStatus)
        writer.name("otcSellDesc")
        nullableStringAdapter.toJson(writer, response.otcSellDesc)
        writer.endObject()
    }
}
