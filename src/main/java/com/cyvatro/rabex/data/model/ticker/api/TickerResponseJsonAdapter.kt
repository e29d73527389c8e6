/*
 * Decodes and encodes TickerResponse, whose only key is "data", a list of TickerResponseItem
 * handled by a list adapter that Moshi builds from the item adapter. fromJson skips other keys and
 * rejects a null list. A single-bit mask then chooses between the primary constructor and a cached
 * reflected defaults constructor.
 */
package com.cyvatro.rabex.data.model.ticker.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TickerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TickerResponse>() {
    @Volatile
    private var constructorRef: Constructor<TickerResponse>? = null

    private val options = JsonReader.Options.of("data")

    private val listOfTickerResponseItemAdapter: JsonAdapter<List<TickerResponseItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TickerResponseItem::class.java),
            emptySet(), "data"
        )

    override fun toString(): String = "GeneratedJsonAdapter(TickerResponse)"

    override fun fromJson(reader: JsonReader): TickerResponse {
        reader.beginObject()
        var data: List<TickerResponseItem>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = listOfTickerResponseItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0x1 cleared, meaning "data" was read and, given the null check
        // above, is a non-null list.
        if (mask0 == -2) {
            return TickerResponse(data = data as List<TickerResponseItem>)
        }
        // "data" missing: the synthetic defaults constructor supplies it.
        val localConstructor: Constructor<TickerResponse> = this.constructorRef
            ?: TickerResponse::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Here mask0 is still -1, so the constructor's default for data is used. The constructor
        // is looked up on first use and reused afterwards.
        return localConstructor.newInstance(data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: TickerResponse?) {
        // A null TickerResponse throws; otherwise a "data" key is always written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfTickerResponseItemAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
