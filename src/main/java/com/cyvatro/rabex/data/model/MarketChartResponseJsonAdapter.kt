/*
 * Converts MarketChartResponse to and from a JSON object with Moshi. fromJson matches each key to
 * an index in options and decodes its value with one shared list adapter. It also clears a bit in
 * mask0 for each key it reads. When all four keys appear, it calls the normal constructor;
 * otherwise it calls the defaults constructor by reflection and passes mask0, so unread lists take
 * their empty defaults. toJson writes all four keys in a fixed order.
 */
package com.cyvatro.rabex.data.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class MarketChartResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketChartResponse>() {
    /**
     * The order of these names sets the indexes that selectName returns, and the when branches in
     * fromJson rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Daily",
        "Weekly", "Monthly", "Yearly")

    /**
     * One adapter serves all four properties because they share the type List<ChartPoint>.
     */
    private val listOfChartPointAdapter: JsonAdapter<List<ChartPoint>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ChartPoint::class.java), emptySet(),
            "dailyList")

    /**
     * This is filled after the first reflective lookup, so later inputs with missing keys skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<MarketChartResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MarketChartResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MarketChartResponse {
        var dailyList: List<ChartPoint>? = null
        var weeklyList: List<ChartPoint>? = null
        var monthlyList: List<ChartPoint>? = null
        var yearlyList: List<ChartPoint>? = null
        // Every bit starts set; bits 0 to 3 are cleared as Daily, Weekly, Monthly and Yearly are
        // read, and a bit still set means that property uses its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dailyList = listOfChartPointAdapter.fromJson(reader)
                    if (dailyList == null) {
                        // A key that is present with a JSON null is an error, unlike a missing
                        // key, which falls back to the empty default.
                        throw Util.unexpectedNull("dailyList", "Daily", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    weeklyList = listOfChartPointAdapter.fromJson(reader)
                    if (weeklyList == null) {
                        throw Util.unexpectedNull("weeklyList", "Weekly", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    monthlyList = listOfChartPointAdapter.fromJson(reader)
                    if (monthlyList == null) {
                        throw Util.unexpectedNull("monthlyList", "Monthly", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    yearlyList = listOfChartPointAdapter.fromJson(reader)
                    if (yearlyList == null) {
                        throw Util.unexpectedNull("yearlyList", "Yearly", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Example: if only Daily and Monthly are present, -1 and not 1 and not 4 gives 0xfffffffa,
        // which fails this check; bits 2 and 8 stay set, so weeklyList and yearlyList default to
        // empty.
        if (mask0 == 0xfffffff0.toInt()) {
            return MarketChartResponse(
                dailyList = dailyList as List<ChartPoint>,
                weeklyList = weeklyList as List<ChartPoint>,
                monthlyList = monthlyList as List<ChartPoint>,
                yearlyList = yearlyList as List<ChartPoint>
            )
        }
        val localConstructor: Constructor<MarketChartResponse> =
            this.constructorRef ?:
            MarketChartResponse::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that sets this constructor apart from the
        // primary one.
        return localConstructor.newInstance(
            dailyList,
            weeklyList,
            monthlyList,
            yearlyList,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarketChartResponse?) {
        // Nulls are rejected here; callers that need them must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its list is empty, so the output always carries all
        // four.
        writer.beginObject()
        writer.name("Daily")
        listOfChartPointAdapter.toJson(writer, value_.dailyList)
        writer.name("Weekly")
        listOfChartPointAdapter.toJson(writer, value_.weeklyList)
        writer.name("Monthly")
        listOfChartPointAdapter.toJson(writer, value_.monthlyList)
        writer.name("Yearly")
        listOfChartPointAdapter.toJson(writer, value_.yearlyList)
        writer.endObject()
    }
}
