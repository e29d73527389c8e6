package com.cyvatro.rabex.data.model

import java.lang.reflect.Constructor

import qk.f_2
import qk.k_2
import qk.q_2
import qk.t_2
import qk.w_2

import app.json.adapters.c_2

class MarketChartResponseJsonAdapter(
    moshi: t_2
) : f_2<MarketChartResponse>() {
    /**
     * This order fixes the index returned for each key, which must match the when branches and
     * mask bits below.
     */
    private val options: k_2.a_2 = k_2.a_2.a("Daily",
        "Weekly", "Monthly", "Yearly")

    private val listOfChartPointAdapter: f_2<List<ChartPoint>> =
        moshi.f(w_2.j(List::class.java, ChartPoint::class.java), emptySet(),
            "dailyList")

    @Volatile
    private var constructorRef: Constructor<MarketChartResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MarketChartResponse").append(')')
    }

    override fun fromJson(reader: k_2): MarketChartResponse {
        var dailyList: List<ChartPoint>? = null
        var weeklyList: List<ChartPoint>? = null
        var monthlyList: List<ChartPoint>? = null
        var yearlyList: List<ChartPoint>? = null
        var mask0 = -1
        reader.b()
        while (reader.g()) {
            when (reader.N(options)) {
                -1 -> {
                    // Index -1 means the key is not in options, and no field or mask bit changes.
                    reader.X()
                    reader.e0()
                }
                0 -> {
                    dailyList = listOfChartPointAdapter.fromJson(reader)
                    // An explicit null is rejected instead of being replaced by the empty default.
                    if (dailyList == null) {
                        throw c_2.v("dailyList", "Daily", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    weeklyList = listOfChartPointAdapter.fromJson(reader)
                    if (weeklyList == null) {
                        throw c_2.v("weeklyList", "Weekly", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    monthlyList = listOfChartPointAdapter.fromJson(reader)
                    if (monthlyList == null) {
                        throw c_2.v("monthlyList", "Monthly", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    yearlyList = listOfChartPointAdapter.fromJson(reader)
                    if (yearlyList == null) {
                        throw c_2.v("yearlyList", "Yearly", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.e()
        // mask0 starts at -1 and each key read clears its bit (1, 2, 4, 8). 0xfffffff0 means all
        // four keys were present, so no defaults are needed. For example, reading only Daily and
        // Weekly gives 0xfffffffc and takes the constructor path below.
        if (mask0 == 0xfffffff0.toInt()) {
            return MarketChartResponse(
                dailyList = dailyList as List<ChartPoint>,
                weeklyList = weeklyList as List<ChartPoint>,
                monthlyList = monthlyList as List<ChartPoint>,
                yearlyList = yearlyList as List<ChartPoint>
            )
        }
        // This is Kotlin's default-argument constructor. Set bits in the Int argument mark
        // parameters left null that take their empty-list default. It is cached after the first
        // lookup.
        val localConstructor: Constructor<MarketChartResponse> =
            this.constructorRef ?:
            MarketChartResponse::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                c_2.c).also { this.constructorRef = it }
        return localConstructor.newInstance(
            dailyList,
            weeklyList,
            monthlyList,
            yearlyList,
            mask0,
            null
        )
    }

    override fun toJson(writer: q_2, value_: MarketChartResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // All four keys are always written, even when a list is empty.
        writer.k("Daily")
        listOfChartPointAdapter.toJson(writer, value_.dailyList)
        writer.k("Weekly")
        listOfChartPointAdapter.toJson(writer, value_.weeklyList)
        writer.k("Monthly")
        listOfChartPointAdapter.toJson(writer, value_.monthlyList)
        writer.k("Yearly")
        listOfChartPointAdapter.toJson(writer, value_.yearlyList)
        writer.f()
    }
}
