/*
 * Converts MarketPriceResponse to and from a JSON object with six string members: market, price,
 * time, sellPrice, buyPrice and realPrice. fromJson reads the object's members in any order. It
 * matches each name by index against the options table and reads every value through one shared
 * String adapter. It builds the object only after the closing brace, once all six values have been
 * seen. toJson writes the same six members in a fixed order. A JSON null, a missing key or a null
 * object passed to toJson all throw instead of producing a partial value.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketPriceResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarketPriceResponse>() {
  /**
   * The order of these names fixes the indexes that selectName returns, and the when branches in
   * fromJson match on those indexes, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("market", "price", "time",
      "sellPrice", "buyPrice", "realPrice")

  /**
   * One adapter serves all six members because every one of them is a String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "market")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MarketPriceResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MarketPriceResponse {
    var market: String? = null
    var price: String? = null
    var time: String? = null
    var sellPrice: String? = null
    var buyPrice: String? = null
    var realPrice: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any member throws at once instead of being stored; if a key appears
        // twice, the later value overwrites the earlier one.
        0 -> market = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("market", "market", reader)
        1 -> price = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("price", "price", reader)
        2 -> time = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("time", "time", reader)
        3 -> sellPrice = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sellPrice", "sellPrice", reader)
        4 -> buyPrice = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("buyPrice", "buyPrice", reader)
        5 -> realPrice = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("realPrice", "realPrice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run in argument order, so the error names the first absent member;
    // for example, a body with only market and price fails on time.
    return MarketPriceResponse(
        market = market ?: throw Util.missingProperty("market", "market", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        sellPrice = sellPrice ?: throw Util.missingProperty("sellPrice", "sellPrice", reader),
        buyPrice = buyPrice ?: throw Util.missingProperty("buyPrice", "buyPrice", reader),
        realPrice = realPrice ?: throw Util.missingProperty("realPrice", "realPrice", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MarketPriceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always holds all six keys in this order, whatever order the parsed input used.
    writer.beginObject()
    writer.name("market")
    stringAdapter.toJson(writer, value_.market)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("time")
    stringAdapter.toJson(writer, value_.time)
    writer.name("sellPrice")
    stringAdapter.toJson(writer, value_.sellPrice)
    writer.name("buyPrice")
    stringAdapter.toJson(writer, value_.buyPrice)
    writer.name("realPrice")
    stringAdapter.toJson(writer, value_.realPrice)
    writer.endObject()
  }
}
