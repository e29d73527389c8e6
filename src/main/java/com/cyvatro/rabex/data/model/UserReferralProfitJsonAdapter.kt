/*
 * Converts UserReferralProfit to and from JSON with Moshi's streaming API. fromJson walks the
 * object, maps the two known keys by index to one shared String adapter and skips any others.
 * toJson writes both keys back in a fixed order. If either key is absent or present as null,
 * fromJson throws.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.util.Objects

class UserReferralProfitJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserReferralProfit>() {
    /**
     * settledSum is index 0 and unsettledSum is index 1, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("settledSum", "unsettledSum")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet<Annotation>(),
        "settledSum"
    )

    /**
     * 40 is 21 for the prefix, plus 18 for the type name, plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UserReferralProfit").append(')')
    }

    override fun fromJson(reader: JsonReader): UserReferralProfit {
        var settledSum: String? = null
        var unsettledSum: String? = null
        reader.beginObject()
        // The loop ends at the closing brace, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    settledSum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "settledSum", "settledSum", reader
                    )
                }

                1 -> {
                    unsettledSum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "unsettledSum", "unsettledSum", reader
                    )
                }

                -1 -> {
                    // Both the name and the value are skipped so that extra fields don't stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserReferralProfit(
            settledSum ?: throw Util.missingProperty("settledSum", "settledSum", reader),
            unsettledSum ?: throw Util.missingProperty("unsettledSum", "unsettledSum", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserReferralProfit?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("settledSum")
        stringAdapter.toJson(writer, value_!!.settledSum)
        writer.name("unsettledSum")
        stringAdapter.toJson(writer, value_.unsettledSum)
        writer.endObject()
    }
}
