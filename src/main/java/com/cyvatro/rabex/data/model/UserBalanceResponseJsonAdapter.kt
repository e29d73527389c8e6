/*
 * Reads and writes UserBalanceResponse JSON through Moshi's streaming reader and writer. fromJson
 * matches keys against the fixed options table and routes each value through one shared String
 * adapter. It builds the object only after the closing brace is consumed. toJson writes the four
 * keys in a fixed order with the same adapter. The key order in options must stay in step with the
 * index branches in fromJson.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.util.Objects

class UserBalanceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserBalanceResponse>() {
    /**
     * The position in this list is what selectName returns, and unknown keys give -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("asset", "lastUpdate", "availableBalance", "totalBalance")

    /**
     * One String adapter is shared by all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet<Annotation>(),
        "assetName"
    )

    /**
     * Capacity 41 is the exact length: 21 for the prefix, 19 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserBalanceResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserBalanceResponse {
        // Nullable locals track which keys were seen, and a duplicate key overwrites the earlier
        // value.
        var assetName: String? = null
        var lastUpdate: String? = null
        var availableBalance: String? = null
        var totalBalance: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here instead of being treated as unseen.
                    assetName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "assetName", "asset", reader
                    )
                }

                1 -> {
                    lastUpdate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastUpdate", "lastUpdate", reader
                    )
                }

                2 -> {
                    availableBalance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "availableBalance", "availableBalance", reader
                    )
                }

                3 -> {
                    totalBalance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalBalance", "totalBalance", reader
                    )
                }

                -1 -> {
                    // Both the name and the value of an unknown key are consumed so the loop can
                    // continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen raises missingProperty with both the Kotlin and JSON names, so a body
        // without totalBalance fails here.
        return UserBalanceResponse(
            assetName ?: throw Util.missingProperty("assetName", "asset", reader),
            lastUpdate ?: throw Util.missingProperty("lastUpdate", "lastUpdate", reader),
            availableBalance ?: throw Util.missingProperty(
                "availableBalance",
                "availableBalance",
                reader
            ),
            totalBalance ?: throw Util.missingProperty("totalBalance", "totalBalance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserBalanceResponse?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("asset")
        stringAdapter.toJson(writer, value_!!.assetName)
        writer.name("lastUpdate")
        stringAdapter.toJson(writer, value_.lastUpdate)
        writer.name("availableBalance")
        stringAdapter.toJson(writer, value_.availableBalance)
        writer.name("totalBalance")
        stringAdapter.toJson(writer, value_.totalBalance)
        writer.endObject()
    }
}
