/*
 * Converts MarketInfoResponse to and from a JSON object whose keys are the capitalized names in
 * options. fromJson walks the object once. It matches each key to its position in options, stores
 * the value in a nullable local and rejects explicit nulls. After the object closes it builds the
 * response, failing on any of the nineteen keys that never appeared. toJson writes all nineteen
 * keys in the same order and spelling, so its output reads back through fromJson. Three shared
 * delegate adapters, for Boolean, String and Int, do the per-value work.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * The Moshi instance is used only to look up the three delegate adapters during construction and
 * is not kept as a property.
 */
public class MarketInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarketInfoResponse>() {
  /**
   * The position of each name here is the index selectName returns, and each when branch in
   * fromJson is tied to that index. Inserting or reordering a name means renumbering the branches;
   * for example "Tick" is position 10 and lands in tick.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BuyStatus", "SellStatus",
      "Quote", "Base", "BuyDesc", "SellDesc", "MinSell", "MaxSell", "MinBuy", "MaxBuy", "Tick",
      "Category", "BasePrecision", "QuotePrecision", "DefaultQuoteValue", "DefaultBaseValue",
      "SellVisibility", "BuyVisibility", "RefSymbol")

  /**
   * One Boolean adapter serves all four boolean fields; the last argument names only buyStatus,
   * but the same instance also reads sellStatus and both visibility keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "buyStatus")

  /**
   * Shared by all thirteen String fields, from quote through refSymbol.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "quote")

  /**
   * Used only for BasePrecision and QuotePrecision, so those two keys must hold whole numbers that
   * fit an Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "basePrecision")

  /**
   * Produces "GeneratedJsonAdapter(MarketInfoResponse)", which is 21 + 18 + 1 = 40 characters,
   * exactly the builder's initial capacity.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MarketInfoResponse").append(')')
    }

  /**
   * Accepts keys in any order and skips unknown ones. A key that appears twice keeps its last
   * value, since each branch simply overwrites its local.
   */
  override fun fromJson(reader: JsonReader): MarketInfoResponse {
    // Each local stays null until its key is read, which lets the final constructor call tell a
    // missing key from a present one.
    var buyStatus: Boolean? = null
    var sellStatus: Boolean? = null
    var quote: String? = null
    var base: String? = null
    var buyDesc: String? = null
    var sellDesc: String? = null
    var minSell: String? = null
    var maxSell: String? = null
    var minBuy: String? = null
    var maxBuy: String? = null
    var tick: String? = null
    var category: String? = null
    var basePrecision: Int? = null
    var quotePrecision: Int? = null
    var defaultQuoteValue: String? = null
    var defaultBaseValue: String? = null
    var sellVisibility: Boolean? = null
    var buyVisibility: Boolean? = null
    var refSymbol: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's position in options, or -1 when the key is not listed, which sends it to
      // the skip branch.
      when (reader.selectName(options)) {
        0 -> {
          // A present key holding JSON null fails here with unexpectedNull, naming both the Kotlin
          // property and the JSON key, rather than being treated as absent.
          buyStatus = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("buyStatus", "BuyStatus", reader)
        }
        1 -> {
          sellStatus = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("sellStatus", "SellStatus", reader)
        }
        2 -> {
          quote = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("quote", "Quote", reader)
        }
        3 -> {
          base = stringAdapter.fromJson(reader) ?: throw unexpectedNull("base", "Base", reader)
        }
        4 -> {
          buyDesc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("buyDesc", "BuyDesc",
              reader)
        }
        5 -> {
          sellDesc = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("sellDesc", "SellDesc", reader)
        }
        6 -> {
          minSell = stringAdapter.fromJson(reader) ?: throw unexpectedNull("minSell", "MinSell",
              reader)
        }
        7 -> {
          maxSell = stringAdapter.fromJson(reader) ?: throw unexpectedNull("maxSell", "MaxSell",
              reader)
        }
        8 -> {
          minBuy = stringAdapter.fromJson(reader) ?: throw unexpectedNull("minBuy", "MinBuy",
              reader)
        }
        9 -> {
          maxBuy = stringAdapter.fromJson(reader) ?: throw unexpectedNull("maxBuy", "MaxBuy",
              reader)
        }
        10 -> {
          tick = stringAdapter.fromJson(reader) ?: throw unexpectedNull("tick", "Tick", reader)
        }
        11 -> {
          category = stringAdapter.fromJson(reader) ?: throw unexpectedNull("category", "Category",
              reader)
        }
        12 -> {
          basePrecision = intAdapter.fromJson(reader) ?:
              throw unexpectedNull("basePrecision", "BasePrecision", reader)
        }
        13 -> {
          quotePrecision = intAdapter.fromJson(reader) ?:
              throw unexpectedNull("quotePrecision", "QuotePrecision", reader)
        }
        14 -> {
          defaultQuoteValue = stringAdapter.fromJson(reader)
              ?: throw unexpectedNull("defaultQuoteValue", "DefaultQuoteValue", reader)
        }
        15 -> {
          defaultBaseValue = stringAdapter.fromJson(reader)
              ?: throw unexpectedNull("defaultBaseValue", "DefaultBaseValue", reader)
        }
        16 -> {
          sellVisibility = booleanAdapter.fromJson(reader)
              ?: throw unexpectedNull("sellVisibility", "SellVisibility", reader)
        }
        17 -> {
          buyVisibility = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("buyVisibility", "BuyVisibility", reader)
        }
        18 -> {
          refSymbol = stringAdapter.fromJson(reader) ?: throw unexpectedNull("refSymbol",
              "RefSymbol", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the whole value, including any nested object or array, leaving the reader at
          // the next key.
          reader.skipValue()
        }
      }
    }
    // Missing-key checks can only run after this point, because a required key may appear anywhere
    // in the object.
    reader.endObject()
    // Every property is required. For example, an object lacking "RefSymbol" throws
    // missingProperty for refSymbol even when the other eighteen keys are valid.
    return MarketInfoResponse(
        buyStatus = buyStatus ?: throw missingProperty("buyStatus", "BuyStatus", reader),
        sellStatus = sellStatus ?: throw missingProperty("sellStatus", "SellStatus", reader),
        quote = quote ?: throw missingProperty("quote", "Quote", reader),
        base = base ?: throw missingProperty("base", "Base", reader),
        buyDesc = buyDesc ?: throw missingProperty("buyDesc", "BuyDesc", reader),
        sellDesc = sellDesc ?: throw missingProperty("sellDesc", "SellDesc", reader),
        minSell = minSell ?: throw missingProperty("minSell", "MinSell", reader),
        maxSell = maxSell ?: throw missingProperty("maxSell", "MaxSell", reader),
        minBuy = minBuy ?: throw missingProperty("minBuy", "MinBuy", reader),
        maxBuy = maxBuy ?: throw missingProperty("maxBuy", "MaxBuy", reader),
        tick = tick ?: throw missingProperty("tick", "Tick", reader),
        category = category ?: throw missingProperty("category", "Category", reader),
        basePrecision = basePrecision ?: throw missingProperty("basePrecision", "BasePrecision",
            reader),
        quotePrecision = quotePrecision ?: throw missingProperty("quotePrecision",
            "QuotePrecision", reader),
        defaultQuoteValue = defaultQuoteValue ?: throw missingProperty("defaultQuoteValue",
            "DefaultQuoteValue", reader),
        defaultBaseValue = defaultBaseValue ?: throw missingProperty("defaultBaseValue",
            "DefaultBaseValue", reader),
        sellVisibility = sellVisibility ?: throw missingProperty("sellVisibility",
            "SellVisibility", reader),
        buyVisibility = buyVisibility ?: throw missingProperty("buyVisibility", "BuyVisibility",
            reader),
        refSymbol = refSymbol ?: throw missingProperty("refSymbol", "RefSymbol", reader)
    )
  }

  /**
   * Writes every field unconditionally, including false booleans and empty strings, in the same
   * order as options.
   */
  override fun toJson(writer: JsonWriter, response: MarketInfoResponse?) {
    // This adapter cannot write a null value; a caller that wants a JSON null must use the
    // nullSafe() wrapper that the message names.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BuyStatus")
    booleanAdapter.toJson(writer, response.buyStatus)
    writer.name("SellStatus")
    booleanAdapter.toJson(writer, response.sellStatus)
    writer.name("Quote")
    stringAdapter.toJson(writer, response.quote)
    writer.name("Base")
    stringAdapter.toJson(writer, response.base)
    writer.name("BuyDesc")
    stringAdapter.toJson(writer, response.buyDesc)
    writer.name("SellDesc")
    stringAdapter.toJson(writer, response.sellDesc)
    writer.name("MinSell")
    stringAdapter.toJson(writer, response.minSell)
    writer.name("MaxSell")
    stringAdapter.toJson(writer, response.maxSell)
    writer.name("MinBuy")
    stringAdapter.toJson(writer, response.minBuy)
    writer.name("MaxBuy")
    stringAdapter.toJson(writer, response.maxBuy)
    writer.name("Tick")
    stringAdapter.toJson(writer, response.tick)
    writer.name("Category")
    stringAdapter.toJson(writer, response.category)
    writer.name("BasePrecision")
    // Precision values are written as JSON numbers, unlike the min, max and tick values, which are
    // written as strings.
    intAdapter.toJson(writer, response.basePrecision)
    writer.name("QuotePrecision")
    intAdapter.toJson(writer, response.quotePrecision)
    writer.name("DefaultQuoteValue")
    stringAdapter.toJson(writer, response.defaultQuoteValue)
    writer.name("DefaultBaseValue")
    stringAdapter.toJson(writer, response.defaultBaseValue)
    writer.name("SellVisibility")
    booleanAdapter.toJson(writer, response.sellVisibility)
    writer.name("BuyVisibility")
    booleanAdapter.toJson(writer, response.buyVisibility)
    writer.name("RefSymbol")
    stringAdapter.toJson(writer, response.refSymbol)
    writer.endObject()
  }
}
