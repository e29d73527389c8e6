/*
 * Converts JSON objects with an optional "otcs" array to OtcMarketListResponse and back, handing
 * the array itself to a Moshi list-of-Market adapter. fromJson walks the keys and records in a bit
 * mask whether "otcs" was seen. It then uses the plain constructor when the key was seen, or a
 * reflectively found default-aware constructor when it was not. toJson writes the single "otcs"
 * key for any non-null value.
 */
package com.cyvatro.rabex.data.model.otc

import com.cyvatro.rabex.data.model.p2p.Market
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OtcMarketListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtcMarketListResponse>() {
    /**
     * selectName returns 0 for "otcs" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("otcs")

    private val nullableListOfMarketAdapter: JsonAdapter<List<Market>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Market::class.java),
            emptySet(), "marketList")

    /**
     * Looked up on the first object without "otcs" and reused afterwards; concurrent first calls
     * may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<OtcMarketListResponse>? = null

    /**
     * 43 is the exact result length: 21 prefix characters, 21 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OtcMarketListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OtcMarketListResponse {
        var marketList: List<Market>? = null
        // All bits start set, and bit 0 is cleared once "otcs" is read, even as JSON null, so an
        // explicit null counts as given.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    marketList = nullableListOfMarketAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Matches only when "otcs" was seen; otherwise mask0 is still -1 and the else branch lets
        // the constructor apply marketList's default.
        if (mask0 == 0xfffffffe.toInt()) {
            return OtcMarketListResponse(
                        marketList = marketList
                    )
        } else {
            val localConstructor: Constructor<OtcMarketListResponse> =
                this.constructorRef ?:
                    OtcMarketListResponse::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The arguments are the list, the mask marking which parameters to default, and a null
            // marker.
            return localConstructor.newInstance(
                    marketList,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OtcMarketListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("otcs")
        nullableListOfMarketAdapter.toJson(writer, value_.marketList)
        writer.endObject()
    }
}
