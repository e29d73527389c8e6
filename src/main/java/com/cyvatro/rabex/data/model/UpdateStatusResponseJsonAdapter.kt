/*
 * Reads and writes UpdateStatusResponse as a JSON object of eight members, any of which may be
 * absent. fromJson accepts the members in any order, delegates values to shared Int, String and
 * List<String> adapters, and records in a bit mask which members appeared. When all eight appeared
 * it calls the ordinary constructor; otherwise it looks up the Kotlin defaults constructor by
 * reflection, caches it in constructorRef and passes the mask so that absent properties take their
 * declared defaults. toJson always writes all eight members in declaration order.
 */
package com.cyvatro.rabex.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateStatusResponse>() {
    @Volatile
    private var constructorRef: Constructor<UpdateStatusResponse>? = null

    /**
     * Index order here fixes both the when branches in fromJson and the bit each property owns:
     * index n clears bit 1 shl n, so "cafeBazaarLink" at index 5 owns 0x20.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "forceUpdateVersion",
            "optionalUpdateVersion",
            "forceUpdateTitle",
            "optionalUpdateTitle",
            "googlePlayLink",
            "cafeBazaarLink",
            "forceUpdateMessage",
            "optionalUpdateMessage",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "forceUpdateVersion",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "forceUpdateTitle",
        )

    /**
     * Types.newParameterizedType builds the List<String> type, so the adapter obtained reads and
     * writes JSON arrays of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "forceUpdateMessage",
        )

    /**
     * The capacity 42 equals the length of "GeneratedJsonAdapter(UpdateStatusResponse)": 21 + 20 +
     * 1 characters.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("UpdateStatusResponse").append(')') }

    override fun fromJson(reader: JsonReader): UpdateStatusResponse {
        // Both Int locals start at 0 rather than null because they are handed to constructor
        // parameters of primitive int, and reflection cannot pass null to a primitive; when the
        // member is absent its mask bit stays set and the constructor uses the default instead.
        var forceUpdateVersion: Int? = 0
        reader.beginObject()
        var optionalUpdateVersion: Int? = forceUpdateVersion
        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1
        var forceUpdateTitle: String? = null
        var optionalUpdateTitle: String? = null
        var googlePlayLink: String? = null
        var cafeBazaarLink: String? = null
        var forceUpdateMessage: List<String>? = null
        var optionalUpdateMessage: List<String>? = null

        while (reader.hasNext()) {
            // A JSON null for any member throws unexpectedNull rather than falling back to the
            // default; only a missing member gets the default.
            when (reader.selectName(options)) {
                0 -> {
                    forceUpdateVersion =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "forceUpdateVersion",
                            "forceUpdateVersion",
                            reader,
                        )
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    optionalUpdateVersion =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "optionalUpdateVersion",
                            "optionalUpdateVersion",
                            reader,
                        )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    forceUpdateTitle =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "forceUpdateTitle",
                            "forceUpdateTitle",
                            reader,
                        )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    optionalUpdateTitle =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "optionalUpdateTitle",
                            "optionalUpdateTitle",
                            reader,
                        )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    googlePlayLink =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "googlePlayLink",
                            "googlePlayLink",
                            reader,
                        )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    cafeBazaarLink =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cafeBazaarLink",
                            "cafeBazaarLink",
                            reader,
                        )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    forceUpdateMessage =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "forceUpdateMessage",
                            "forceUpdateMessage",
                            reader,
                        )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    optionalUpdateMessage =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "optionalUpdateMessage",
                            "optionalUpdateMessage",
                            reader,
                        )
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown members are skipped, name and then value, so the loop resumes at the
                    // next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all eight low bits cleared only the upper 24 stay set, giving 0xffffff00. A payload
        // holding only forceUpdateVersion and googlePlayLink clears 0x1 and 0x10, leaving
        // 0xffffffee, which fails this test and goes to the defaults constructor.
        if (mask0 == 0xffffff00.toInt()) {
            // These casts cannot fail, since a cleared bit means its branch assigned a non-null
            // value.
            return UpdateStatusResponse(
                forceUpdateVersion = forceUpdateVersion as Int,
                optionalUpdateVersion = optionalUpdateVersion as Int,
                forceUpdateTitle = forceUpdateTitle as String,
                optionalUpdateTitle = optionalUpdateTitle as String,
                googlePlayLink = googlePlayLink as String,
                cafeBazaarLink = cafeBazaarLink as String,
                forceUpdateMessage = forceUpdateMessage as List<String>,
                optionalUpdateMessage = optionalUpdateMessage as List<String>,
            )
        }
        // Some properties were absent: call the synthetic constructor that fills in the defaults
        val localConstructor: Constructor<UpdateStatusResponse> =
            this.constructorRef ?: UpdateStatusResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // mask0 tells the constructor which arguments to ignore in favour of defaults, so the null
        // strings and lists of absent members are never stored; the trailing null fills the
        // DefaultConstructorMarker parameter.
        return localConstructor.newInstance(
            forceUpdateVersion,
            optionalUpdateVersion,
            forceUpdateTitle,
            optionalUpdateTitle,
            googlePlayLink,
            cafeBazaarLink,
            forceUpdateMessage,
            optionalUpdateMessage,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: UpdateStatusResponse?,
    ) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every member is written even when it holds its default, so JSON produced here and read
        // back always takes the all-present path above.
        writer.beginObject()
        writer.name("forceUpdateVersion")
        intAdapter.toJson(
            writer,
            response.forceUpdateVersion,
        )
        writer.name("optionalUpdateVersion")
        intAdapter.toJson(
            writer,
            response.optionalUpdateVersion,
        )
        writer.name("forceUpdateTitle")
        stringAdapter.toJson(
            writer,
            response.forceUpdateTitle,
        )
        writer.name("optionalUpdateTitle")
        stringAdapter.toJson(
            writer,
            response.optionalUpdateTitle,
        )
        writer.name("googlePlayLink")
        stringAdapter.toJson(
            writer,
            response.googlePlayLink,
        )
        writer.name("cafeBazaarLink")
        stringAdapter.toJson(
            writer,
            response.cafeBazaarLink,
        )
        writer.name("forceUpdateMessage")
        listOfStringAdapter.toJson(
            writer,
            response.forceUpdateMessage,
        )
        writer.name("optionalUpdateMessage")
        listOfStringAdapter.toJson(
            writer,
            response.optionalUpdateMessage,
        )
        writer.endObject()
    }
}
