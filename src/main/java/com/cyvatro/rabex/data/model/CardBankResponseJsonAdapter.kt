/*
 * Reads and writes CardBankResponse as a JSON object through Moshi. fromJson walks the object's
 * keys, matches each against the options table by position and hands each value to a String,
 * nullable String or Int adapter. After the object closes, it checks that the three required
 * fields arrived before building the result. toJson writes the five keys in a fixed order, and
 * toString only labels the adapter.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardBankResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardBankResponse>() {

    /**
     * The index order here must match the when branches in fromJson, where 0 is id and 4 is
     * status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "cardNumber", "iban", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Used for cardNumber and iban, whose values are stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cardNumber")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    override fun fromJson(
        reader: JsonReader
    ): CardBankResponse {
        reader.beginObject()
        var id: String? = null
        var userId: String? = null
        var cardNumber: String? = null
        var iban: String? = null
        var status: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once, naming both the
                    // Kotlin property and the JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                }
                2 -> {
                    cardNumber = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    iban = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which is reported as a missing property
        // rather than an unexpected null; for example {"id":"1","userId":"2"} passes the first two
        // checks and fails on status.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (userId == null) {
            throw Util.missingProperty("userId", "userId", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        return CardBankResponse(
            id = id,
            userId = userId,
            cardNumber = cardNumber,
            iban = iban,
            status = status
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CardBankResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("cardNumber")
        nullableStringAdapter.toJson(writer, value_.cardNumber)
        writer.name("iban")
        nullableStringAdapter.toJson(writer, value_.iban)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 16 for "CardBankResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("CardBankResponse")
        append(')')
    }
}
