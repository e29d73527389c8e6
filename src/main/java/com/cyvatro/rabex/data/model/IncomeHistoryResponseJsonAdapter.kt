/*
 * Converts IncomeHistoryResponse to and from JSON with Moshi. fromJson walks the object once,
 * matching keys through the options table and reading each value with one shared String adapter,
 * while toJson writes all eight keys back in a fixed order. Every field is required: a JSON null
 * fails as soon as it is read, but an absent key fails only after the whole object has been
 * consumed.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IncomeHistoryResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<IncomeHistoryResponse>() {
    /**
     * The order of the keys here sets the indices that selectName returns, so the when branches
     * below must stay aligned with it: index 0 is id and index 7 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "user", 
            "userWarehouse", 
            "quantity", 
            "asset", 
            "created", 
            "updated", 
            "type")
    /**
     * One non-nullable String adapter is looked up once and reused for all eight fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, 
        emptySet(), "id")
    /**
     * Yields GeneratedJsonAdapter(IncomeHistoryResponse), and the capacity 43 is the 21 + 21 + 1
     * characters of the three appended parts.
     */
    override fun toString(): String {
        val result = StringBuilder(43)
        result.append("GeneratedJsonAdapter(").append("IncomeHistoryResponse")
                .append(')')
        return result.toString()
    }

    /**
     * Every field starts as null, so after the loop a null means the key never appeared; duplicate
     * keys are allowed and the last value wins, because each branch simply overwrites its
     * variable.
     */
    override fun fromJson(reader: JsonReader): IncomeHistoryResponse {
        var _reader = reader
        var id: String? = null
        var user: String? = null
        var userWarehouse: String? = null
        var quantity: String? = null
        var asset: String? = null
        var created: String? = null
        var updated: String? = null
        var type: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table, such as a "note" key, are skipped together
                    // with their value, so the reader is left at the next key.
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    // A JSON null for id is rejected here rather than left for the missing-key
                    // check, so the two errors stay distinct.
                    id = stringAdapter.fromJson(_reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id",
                                "id", _reader)
                    }
                }
                1 -> {
                    user = stringAdapter.fromJson(_reader)
                    if (user == null) {
                        throw Util.unexpectedNull("user",
                                "user", _reader)
                    }
                }
                2 -> {
                    userWarehouse = stringAdapter.fromJson(_reader)
                    if (userWarehouse == null) {
                        throw Util.unexpectedNull("userWarehouse",
                                "userWarehouse", _reader)
                    }
                }
                3 -> {
                    quantity = stringAdapter.fromJson(_reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity",
                                "quantity", _reader)
                    }
                }
                4 -> {
                    asset = stringAdapter.fromJson(_reader)
                    if (asset == null) {
                        throw Util.unexpectedNull("asset",
                                "asset", _reader)
                    }
                }
                5 -> {
                    created = stringAdapter.fromJson(_reader)
                    if (created == null) {
                        throw Util.unexpectedNull("created",
                                "created", _reader)
                    }
                }
                6 -> {
                    updated = stringAdapter.fromJson(_reader)
                    if (updated == null) {
                        throw Util.unexpectedNull("updated",
                                "updated", _reader)
                    }
                }
                7 -> {
                    type = stringAdapter.fromJson(_reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type",
                                "type", _reader)
                    }
                }
            }
        }
        _reader.endObject()
        // Each required key that never appeared fails with missingProperty, checked in declaration
        // order, so an object lacking both id and type reports only id.
        if (id == null) {
            throw Util.missingProperty("id",
                        "id", _reader)
        }
        if (user == null) {
            throw Util.missingProperty("user",
                        "user", _reader)
        }
        if (userWarehouse == null) {
            throw Util.missingProperty("userWarehouse",
                        "userWarehouse", _reader)
        }
        if (quantity == null) {
            throw Util.missingProperty("quantity",
                        "quantity", _reader)
        }
        if (asset == null) {
            throw Util.missingProperty("asset",
                        "asset", _reader)
        }
        if (created == null) {
            throw Util.missingProperty("created",
                        "created", _reader)
        }
        if (updated == null) {
            throw Util.missingProperty("updated",
                        "updated", _reader)
        }
        if (type == null) {
            throw Util.missingProperty("type",
                        "type", _reader)
        }
        // The checks above smart-cast every local to non-null, which lets them fill the non-null
        // constructor parameters.
        return IncomeHistoryResponse(
                id = id, 
                user = user, 
                userWarehouse = userWarehouse, 
                quantity = quantity, 
                asset = asset, 
                created = created, 
                updated = updated, 
                type = type
        )
    }

    /**
     * Null input is refused rather than written as JSON null; callers that want JSON null must
     * wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, response: IncomeHistoryResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        var _writer = writer
        // Keys are written in the same order as the options table and all eight are always
        // written, so toJson output reads back through fromJson unchanged.
        _writer.beginObject()
        _writer.name("id")
        stringAdapter.toJson(_writer, response.id)
        _writer.name("user")
        stringAdapter.toJson(_writer, response.user)
        _writer.name("userWarehouse")
        stringAdapter.toJson(_writer, response.userWarehouse)
        _writer.name("quantity")
        stringAdapter.toJson(_writer, response.quantity)
        _writer.name("asset")
        stringAdapter.toJson(_writer, response.asset)
        _writer.name("created")
        stringAdapter.toJson(_writer, response.created)
        _writer.name("updated")
        stringAdapter.toJson(_writer, response.updated)
        _writer.name("type")
        stringAdapter.toJson(_writer, response.type)
        _writer.endObject()
    }
}
