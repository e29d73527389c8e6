/*
 * Converts KlineResponse to and from JSON with Moshi, and one String adapter serves all seven
 * fields. Reading matches each name against a fixed option list and records which fields were seen
 * in a bitmask. When every field is present, the object is built through the normal constructor.
 * Otherwise it goes through the Kotlin default-argument constructor, so the declared defaults fill
 * the gaps. Writing always emits all seven keys in the same order.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KlineResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KlineResponse>() {
  /**
   * Option indices 0 to 6 must match the when branches in fromJson and the bit positions in mask0,
   * so reordering any one of them mismaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("E", "s", "R", "p", "B", "S",
      "L")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventTime")

  /**
   * The constructor is looked up lazily and then cached. Volatile makes a stored reference visible
   * to other threads, and threads that race may each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<KlineResponse>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("KlineResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): KlineResponse {
    var eventTime: String? = null
    var symbol: String? = null
    var binancePrice: String? = null
    var priceChange: String? = null
    var priceBuy: String? = null
    var priceSell: String? = null
    var universalPrice: String? = null
    // mask0 starts with all bits set, and each field read clears its bit, so a bit still set marks
    // an absent field. For example, reading only E and s leaves mask0 equal to 0x3.inv().
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than falling back to the field's default.
          eventTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime",
              "E", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol", "s", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          binancePrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("binancePrice", "R",
              reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          priceChange = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceChange", "p",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          priceBuy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceBuy", "B", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          priceSell = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceSell", "S",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          universalPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("universalPrice", "L",
              reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven fields were present, so no defaults are needed.
    if (mask0 == 0x7f.inv()) {
      return KlineResponse(
          eventTime = eventTime as String,
          symbol = symbol as String,
          binancePrice = binancePrice as String,
          priceChange = priceChange as String,
          priceBuy = priceBuy as String,
          priceSell = priceSell as String,
          universalPrice = universalPrice as String,
      )
    }
    // The extra Int parameter and the marker parameter identify the synthetic constructor that
    // Kotlin generates for default arguments.
    val localConstructor = constructorRef ?:
        KlineResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
            also { constructorRef = it }
    // Absent fields are passed as null, and the constructor substitutes the default for each field
    // whose bit is still set in mask0. The final null fills the marker parameter.
    return localConstructor.newInstance(
        eventTime,
        symbol,
        binancePrice,
        priceChange,
        priceBuy,
        priceSell,
        universalPrice,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: KlineResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Because all seven keys are always written, output from this method reads back through the
    // all-fields-present path in fromJson.
    writer.beginObject()
    writer.name("E")
    stringAdapter.toJson(writer, value_.eventTime)
    writer.name("s")
    stringAdapter.toJson(writer, value_.symbol)
    writer.name("R")
    stringAdapter.toJson(writer, value_.binancePrice)
    writer.name("p")
    stringAdapter.toJson(writer, value_.priceChange)
    writer.name("B")
    stringAdapter.toJson(writer, value_.priceBuy)
    writer.name("S")
    stringAdapter.toJson(writer, value_.priceSell)
    writer.name("L")
    stringAdapter.toJson(writer, value_.universalPrice)
    writer.endObject()
  }
}
