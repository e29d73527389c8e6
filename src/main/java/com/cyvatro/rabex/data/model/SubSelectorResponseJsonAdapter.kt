/*
 * Converts SubSelectorResponse to and from JSON with Moshi. fromJson walks the object's keys,
 * matches each against a fixed name list, and hands the value to a per-type delegate adapter. It
 * collects the values in locals and builds the object only after endObject. Every field except
 * marketInfo is required and must be non-null. toJson writes all nine keys in one fixed order.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubSelectorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubSelectorResponse>() {
  /**
   * The position of each name is the index that selectName returns and fromJson switches on, so
   * reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "nameEn", "nameFa", "symbol", "logo", "selectorId", "order", "Market", "MarketInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "order")

  /**
   * Kept nullable so that a JSON null or a missing MarketInfo yields null instead of an error.
   */
  private val nullableMarketInfoResponseAdapter: JsonAdapter<MarketInfoResponse?> =
      moshi.adapter<MarketInfoResponse?>(MarketInfoResponse::class.java, emptySet(), "marketInfo")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SubSelectorResponse").append(')')
   }

  /**
   * A repeated key overwrites the earlier value, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): SubSelectorResponse {
    reader.beginObject()
    var id: String? = null
    var nameEn: String? = null
    var nameFa: String? = null
    var symbol: String? = null
    var logo: String? = null
    var selectorId: String? = null
    var order: Int? = null
    var market: String? = null
    var marketInfo: MarketInfoResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A key not in options returns -1 and is skipped along with its value, so extra server
          // fields are ignored.
          reader.skipName()
          reader.skipValue()
         }
        // An explicit JSON null for a required field throws right away, naming the JSON key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> nameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameEn",
            "nameEn", reader)
        2 -> nameFa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameFa",
            "nameFa", reader)
        3 -> symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol",
            "symbol", reader)
        4 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo",
            reader)
        5 -> selectorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectorId",
            "selectorId", reader)
        6 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        7 -> market = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("market",
            "Market", reader)
        // No null check here, so marketInfo keeps whatever the delegate returns, null included.
        8 -> marketInfo = nullableMarketInfoResponseAdapter.fromJson(reader)
         }
     }
    reader.endObject()
    // Required fields that never appeared are reported here through missingProperty, separately
    // from explicit nulls.
    return SubSelectorResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        nameEn = nameEn ?: throw Util.missingProperty("nameEn", "nameEn", reader),
        nameFa = nameFa ?: throw Util.missingProperty("nameFa", "nameFa", reader),
        symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
        logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
        selectorId = selectorId ?: throw Util.missingProperty("selectorId", "selectorId", reader),
        `order` = order ?: throw Util.missingProperty("order", "order", reader),
        market = market ?: throw Util.missingProperty("market", "Market", reader),
        marketInfo = marketInfo
    )
   }

  override fun toJson(writer: JsonWriter, value: SubSelectorResponse?) {
    // A null value is refused; writing it needs the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("nameEn")
    stringAdapter.toJson(writer, value.nameEn)
    writer.name("nameFa")
    stringAdapter.toJson(writer, value.nameFa)
    writer.name("symbol")
    stringAdapter.toJson(writer, value.symbol)
    writer.name("logo")
    stringAdapter.toJson(writer, value.logo)
    writer.name("selectorId")
    stringAdapter.toJson(writer, value.selectorId)
    writer.name("order")
    intAdapter.toJson(writer, value.`order`)
    // Writes the capitalized key so that fromJson reads the output back.
    writer.name("Market")
    stringAdapter.toJson(writer, value.market)
    writer.name("MarketInfo")
    nullableMarketInfoResponseAdapter.toJson(writer, value.marketInfo)
    writer.endObject()
   }
}
