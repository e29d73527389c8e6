/*
 * Maps MarketChartRequest to and from a JSON object with the keys ref_symbol and period. It reads
 * the symbol through a String adapter and the period through an Int adapter, both taken from the
 * same Moshi instance. fromJson skips unknown keys and fails at once on an explicit null. It
 * checks for absent keys only once the object is closed. toJson writes both keys in a fixed order
 * and refuses a null request.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MarketChartRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MarketChartRequest>() {
  /**
   * Index 0 selects ref_symbol and index 1 selects period in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ref_symbol", "period")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refSymbol")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "period")

  /**
   * Capacity 40 is the exact length: 21 for the prefix, 18 for MarketChartRequest and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MarketChartRequest").append(')') }

  public override fun fromJson(reader: JsonReader): MarketChartRequest {
    var refSymbol: String? = null
    var period: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> refSymbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refSymbol",
            "ref_symbol", reader)
        1 -> period = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("period", "period", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarketChartRequest(
        refSymbol = refSymbol ?: throw Util.missingProperty("refSymbol", "ref_symbol", reader),
        period = period ?: throw Util.missingProperty("period", "period", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MarketChartRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ref_symbol")
    stringAdapter.toJson(writer, value_.refSymbol)
    writer.name("period")
    intAdapter.toJson(writer, value_.period)
    writer.endObject()
  }
}
