/*
 * Converts the request body to and from a JSON object keyed page, pageLimit and symbol. fromJson
 * reads the keys, clearing one mask bit for each key it sees. When all three keys appeared it uses
 * the plain constructor; otherwise it uses a cached default-argument constructor, so missing keys
 * take their declared defaults. toJson always writes all three keys in a fixed order.
 */
package com.cyvatro.rabex.data.model.open_order

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OpenOrderBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenOrderBody>() {

    /**
     * The key order here fixes the indices 0, 1 and 2 that selectName returns below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "pageLimit", "symbol")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "page")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "symbol")
    @Volatile
    private var constructorRef: Constructor<OpenOrderBody>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OpenOrderBody").append(')')
    }

    override fun fromJson(reader: JsonReader): OpenOrderBody {
        var page: String? = null
        var pageLimit: String? = null
        var symbol: String? = null
        // Each bit cleared marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for page is rejected rather than replaced by the
                    // default.
                    page = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "page", "page", reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    pageLimit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pageLimit",
                        "pageLimit",
                        reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    // An explicit null still clears bit 2, so symbol stays null rather than taking
                    // its default.
                    symbol = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys return -1 and are skipped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all three bits of -1 gives -8; for example, a body with only symbol leaves -5
        // and takes the reflective path.
        if (mask == -8) {
            return OpenOrderBody(page as String, pageLimit as String, symbol)
        }
        var constructor: Constructor<OpenOrderBody>? = constructorRef
        if (constructor == null) {
            constructor = OpenOrderBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }
        // Bits still set make this constructor use the defaults, so a null page and pageLimit
        // become "0" and "10"; the final null fills the marker parameter.
        return constructor.newInstance(page, pageLimit, symbol, mask, null)
    }

    override fun toJson(writer: JsonWriter, body: OpenOrderBody?) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        stringAdapter.toJson(writer, body.page)
        writer.name("pageLimit")
        stringAdapter.toJson(writer, body.pageLimit)
        writer.name("symbol")
        nullableStringAdapter.toJson(writer, body.symbol)
        writer.endObject()
    }
}
