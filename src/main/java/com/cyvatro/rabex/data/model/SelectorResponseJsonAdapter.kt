/*
 * Converts SelectorResponse to and from JSON with Moshi, handing each value to a String, Int or
 * List<SubSelectorResponse> adapter obtained once from the Moshi instance at construction.
 * fromJson collects values into nullable locals, skips unknown keys, and builds the object only
 * after the closing brace, failing on any absent required key. toJson writes all seven keys in a
 * fixed order.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SelectorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelectorResponse>() {
    /**
     * selectName returns the index of a key in this list, and the when branches in fromJson rely
     * on that index, so reordering entries without renumbering the branches mixes up fields; for
     * example, "NameFa" yields 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "NameEn",
            "NameFa",
            "symbol",
            "logo",
            "order",
            "SubSelector",
        )

    /**
     * One String adapter serves id, nameEn, nameFa, symbol and logo; the "id" argument labels it
     * in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "order",
        )

    /**
     * Built for the parameterized type List<SubSelectorResponse>; because the sub-selector field
     * is optional, its result is stored without a null check.
     */
    private val nullableListOfSubSelectorResponseAdapter: JsonAdapter<List<SubSelectorResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SubSelectorResponse::class.java,
            ),
            emptySet(),
            "subSelectors",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SelectorResponse)"

    override fun fromJson(reader: JsonReader): SelectorResponse {
        reader.beginObject()
        // Each local stays null until its key is read, so a null left after the loop means the key
        // was absent; a repeated key overwrites the earlier value.
        var id: String? = null
        var nameEn: String? = null
        var nameFa: String? = null
        var symbol: String? = null
        var logo: String? = null
        var order: Int? = null
        var subSelectors: List<SubSelectorResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once through unexpectedNull,
                // before the rest of the object is read.
                0 -> id =
                    stringAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                1 -> nameEn =
                    stringAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "nameEn",
                            "NameEn",
                            reader,
                        )
                2 -> nameFa =
                    stringAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "nameFa",
                            "NameFa",
                            reader,
                        )
                3 -> symbol =
                    stringAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "symbol",
                            "symbol",
                            reader,
                        )
                4 -> logo =
                    stringAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "logo",
                            "logo",
                            reader,
                        )
                5 -> order =
                    intAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "order",
                            "order",
                            reader,
                        )
                // An absent key and a JSON null both leave subSelectors null.
                6 -> subSelectors = nullableListOfSubSelectorResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed because selectName does not consume an unmatched name;
                    // skipValue then consumes the whole value, nested arrays or objects included,
                    // so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object lacking "order" throws missingProperty, naming both the property
        // and its JSON key.
        return SelectorResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nameEn = nameEn ?: throw Util.missingProperty("nameEn", "NameEn", reader),
            nameFa = nameFa ?: throw Util.missingProperty("nameFa", "NameFa", reader),
            symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
            logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            subSelectors = subSelectors,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: SelectorResponse?,
    ) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, response.id)
        writer.name("NameEn")
        stringAdapter.toJson(writer, response.nameEn)
        writer.name("NameFa")
        stringAdapter.toJson(writer, response.nameFa)
        writer.name("symbol")
        stringAdapter.toJson(writer, response.symbol)
        writer.name("logo")
        stringAdapter.toJson(writer, response.logo)
        writer.name("order")
        intAdapter.toJson(writer, response.order)
        writer.name("SubSelector")
        // A null list goes to the list adapter, which writes JSON null; the writer's
        // serializeNulls setting decides whether the "SubSelector" key is kept in the output.
        nullableListOfSubSelectorResponseAdapter.toJson(writer, response.subSelectors)
        writer.endObject()
    }
}
