/*
 * Converts PaginationRequest to and from a JSON object with "offset", "limit" and "desc". offset
 * and limit are required, and a null or missing value throws. desc may be left out, and a bit mask
 * records whether it was read so that its Kotlin default of true can still apply. When every
 * defaulted field was present the plain constructor is used; otherwise the reflective
 * default-argument constructor is looked up once, cached, and given the mask.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaginationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaginationRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("offset", "limit", "desc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "offset"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "desc"
    )

    @Volatile
    private var constructorRef: Constructor<PaginationRequest>? = null
    override fun fromJson(reader: JsonReader): PaginationRequest {
        var offset: Int? = null
        var limit: Int? = null
        // Only a placeholder: if "desc" never appears, the mask tells the constructor to ignore
        // this false and use the default true.
        var desc: Boolean? = false

        reader.beginObject()
        // All bits set means every defaulted parameter is still unset; reading a defaulted
        // parameter clears its bit.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "offset",
                        "offset",
                        reader
                    )
                }

                1 -> {
                    limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "limit",
                        "limit",
                        reader
                    )
                }

                2 -> {
                    desc = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "desc",
                        "desc",
                        reader
                    )
                    // desc is the third constructor parameter, so its bit is 4; clearing that bit
                    // from -1 gives -5.
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        @Suppress("SENSELESS_COMPARISON", "USELESS_CAST")
        return if (mask == -5) {
            PaginationRequest(
                offset ?: throw Util.missingProperty("offset", "offset", reader),
                limit ?: throw Util.missingProperty("limit", "limit", reader),
                desc as Boolean
            )
        } else {
            // Defaults are filled in by the synthetic constructor taking the mask.
            val localConstructor: Constructor<PaginationRequest> = constructorRef
                ?: PaginationRequest::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                offset ?: throw Util.missingProperty("offset", "offset", reader),
                limit ?: throw Util.missingProperty("limit", "limit", reader),
                desc,
                mask,
                null
            )
        }
    }

    /**
     * Writes all three keys, including desc even when it equals its default.
     */
    override fun toJson(writer: JsonWriter, value: PaginationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offset")
        intAdapter.toJson(
            writer,
            value.offset
        )
        writer.name("limit")
        intAdapter.toJson(
            writer,
            value.limit
        )
        writer.name("desc")
        booleanAdapter.toJson(
            writer,
            value.desc
        )
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PaginationRequest")
            .append(')')
    }
}
