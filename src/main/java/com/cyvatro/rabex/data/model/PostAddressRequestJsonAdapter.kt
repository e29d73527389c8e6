/*
 * Converts PostAddressRequest to and from a JSON object with the string members "address",
 * "zipcode", "province" and "city". One shared String adapter serves all four fields. fromJson
 * matches each name against the options table, stores the value in a local and skips unknown
 * members. After endObject it checks the four locals in order, so when several keys are missing
 * the error names the first of address, zipcode, province and city. toJson writes the keys in that
 * same order.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostAddressRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostAddressRequest>() {
    /**
     * The position of each name is the branch number in fromJson's when, so reordering this list
     * requires renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "zipcode",
        "province",
        "city"
    )

    /**
     * The String adapter is requested once and reused for every field; "address" is only the name
     * Moshi reports if that lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "address"
    )

    override fun fromJson(reader: JsonReader): PostAddressRequest {
        var address: String? = null
        var zipcode: String? = null
        var province: String? = null
        var city: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws immediately, naming the Kotlin property and then the JSON
                    // key; an empty string is accepted.
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address",
                        "address",
                        reader
                    )
                }
                1 -> {
                    zipcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "zipcode",
                        "zipcode",
                        reader
                    )
                }
                2 -> {
                    province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "province",
                        "province",
                        reader
                    )
                }
                3 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "city",
                        "city",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Reached only after hasNext is false, so every member has been read or skipped.
        reader.endObject()

        return PostAddressRequest(
            address = address
                ?: throw Util.missingProperty(
                    "address",
                    "address",
                    reader
                ),
            zipcode = zipcode
                ?: throw Util.missingProperty(
                    "zipcode",
                    "zipcode",
                    reader
                ),
            province = province
                ?: throw Util.missingProperty(
                    "province",
                    "province",
                    reader
                ),
            city = city
                ?: throw Util.missingProperty(
                    "city",
                    "city",
                    reader
                )
        )
    }

    /**
     * A null value throws rather than writing JSON null; wrapping this adapter with nullSafe()
     * handles null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value: PostAddressRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(
            writer,
            value.address
        )
        writer.name("zipcode")
        stringAdapter.toJson(
            writer,
            value.zipcode
        )
        writer.name("province")
        stringAdapter.toJson(
            writer,
            value.province
        )
        writer.name("city")
        stringAdapter.toJson(
            writer,
            value.city
        )
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PostAddressRequest")
            .append(')')
    }
}
