/*
 * Converts NetworkRequest to and from a JSON object with the keys name, tokenStandard, withCsv and
 * pagination. Reading collects each key into a local variable. When withCsv or pagination is
 * absent, the object is built through Kotlin's synthetic defaults constructor, found by reflection
 * and cached in constructorRef; otherwise the normal constructor is called. Writing emits all four
 * keys in a fixed order.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkRequest>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this order; the pagination key fills the paginationRequest property.
     */
    private val options = JsonReader.Options.of(
        "name", "tokenStandard",
                "withCsv", "pagination"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "withCsv")
    private val paginationRequestAdapter: JsonAdapter<PaginationRequest> =
            moshi.adapter(PaginationRequest::class.java, emptySet(),
                    "paginationRequest")
    /**
     * Set on the first read that needs defaults and reused afterwards; volatile so a constructor
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkRequest>? = null

    /**
     * Capacity 36 is the exact result length: 21 for the prefix, 14 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NetworkRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkRequest {
        var name: String? = null
        var tokenStandard: String? = null
        // Starts as false rather than null, so withCsv!! on the direct path cannot fail; whether
        // the key was really read is tracked by the mask.
        var withCsv: Boolean? = false
        var paginationRequest: PaginationRequest? = null
        // Each bit cleared marks a parameter with a default value that was read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }


                0 -> {
                    // An explicit JSON null throws here at once; an absent key is reported only
                    // after the object ends. A repeated key overwrites the earlier value.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }


                1 -> {
                    tokenStandard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenStandard",
                            "tokenStandard", reader)
                }


                2 -> {
                    withCsv = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("withCsv",
                            "withCsv", reader)
                    // Clears bit 2 (value 4), the flag for withCsv, the third constructor
                    // parameter.
                    mask = mask and (4.inv())
                }


                3 -> {
                    paginationRequest = paginationRequestAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("paginationRequest", "pagination", reader)
                    // Clears bit 3 (value 8), the flag for paginationRequest.
                    mask = mask and (8.inv())
                }
            }
        }
        reader.endObject()
        // -1 with bits 4 and 8 cleared is -13, so this holds only when both keys were present;
        // reading only withCsv leaves -5 and takes the reflective path.
        if (mask == -13) {
// All parameters with defaults are set, invoke the constructor directly
            return NetworkRequest(name = name ?: throw
            Util.missingProperty("name", "name", reader), tokenStandard =
            tokenStandard ?: throw Util.missingProperty("tokenStandard",
                    "tokenStandard", reader), withCsv = withCsv!!,
                    paginationRequest = paginationRequest as PaginationRequest)
        } else {
// Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            NetworkRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    PaginationRequest::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).
        also { this.constructorRef = it }
            // Bits still set in mask tell the synthetic constructor which parameters take their
            // declared defaults, so the false or null passed for an absent key is ignored; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    name ?: throw Util.missingProperty("name", "name", reader),
                    tokenStandard ?: throw Util.missingProperty("tokenStandard",
                            "tokenStandard", reader),
                    withCsv,
                    paginationRequest,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("tokenStandard")
        stringAdapter.toJson(writer, value.tokenStandard)
        writer.name("withCsv")
        booleanAdapter.toJson(writer, value.withCsv)
        writer.name("pagination")
        paginationRequestAdapter.toJson(writer, value.paginationRequest)
        writer.endObject()
    }
}
