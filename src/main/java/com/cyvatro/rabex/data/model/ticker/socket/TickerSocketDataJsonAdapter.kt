/*
 * Converts a flat JSON object with single-letter keys into a TickerSocketData and back. fromJson
 * matches each key by its position in options, stores the value in a nullable local, and builds
 * the object only after the whole object has been read. Every one of the ten keys is required and
 * none may be JSON null. toJson writes all ten keys in a fixed order. Nine String fields share one
 * String adapter, and the Long field has its own adapter; both are taken from the Moshi instance
 * at construction.
 */
package com.cyvatro.rabex.data.model.ticker.socket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TickerSocketDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TickerSocketData>() {
  /**
   * selectName returns the index of a name in this list, and the when branches 0 to 9 depend on
   * that order. For example, "t" is at index 7 and goes to time. Names are case-sensitive, so "T"
   * maps to total and "t" maps to time.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "T", 
      "V", 
      "c", 
      "h", 
      "l", 
      "o", 
      "s", 
      "t", 
      "u", 
      "x"
  )

  /**
   * This one adapter reads and writes all nine String fields, not only total.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "total")

  /**
   * The primitive long type is used here, and this adapter serves only the "t" key.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "time")

  public override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("TickerSocketData").append(')')
  }

  /**
   * Reads one JSON object into a TickerSocketData, or throws if any field is absent or is an
   * explicit null.
   */
  public override fun fromJson(reader: JsonReader): TickerSocketData {
    // Each local stays null until its key is read, and null later means the key was never seen. If
    // a key appears twice, the later value overwrites the earlier one.
    var total: String? = null
    var value__: String? = null
    var lastClosePrice: String? = null
    var highPrice: String? = null
    var lowPrice: String? = null
    var openPrice: String? = null
    var symbol: String? = null
    var time: Long? = null
    var universalPrice: String? = null
    var priceChange: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // An explicit JSON null fails here with unexpectedNull, before the object is
             // finished. It is not treated as a missing key.
             total = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                "T", reader)
        }
        1 -> {
             value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                "V", reader)
        }
        2 -> {
             lastClosePrice = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("lastClosePrice", "c", reader)
        }
        3 -> {
             highPrice = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("highPrice", "h", reader)
        }
        4 -> {
             lowPrice = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("lowPrice", "l", reader)
        }
        5 -> {
             openPrice = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("openPrice", "o", reader)
        }
        6 -> {
             symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol",
                "s", reader)
        }
        7 -> {
             time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "t",
                reader)
        }
        8 -> {
             universalPrice = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("universalPrice", "u", reader)
        }
        9 -> {
             priceChange = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("priceChange", "x", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name and its value are both skipped so the reader is positioned at the
          // next name. An extra key such as "E" is therefore ignored.
          reader.skipValue()
        }}
    }
    // The object is closed before any required-field checks run, so reader errors come first.
    reader.endObject()
    // Required fields are checked in argument order. If both "T" and "s" are missing, the error
    // names total.
    return TickerSocketData(
        total = total ?: throw Util.missingProperty("total", "T", reader),
        value = value__ ?: throw Util.missingProperty("value__", "V", reader),
        lastClosePrice = lastClosePrice ?: throw Util.missingProperty("lastClosePrice", "c",
        reader),
        highPrice = highPrice ?: throw Util.missingProperty("highPrice", "h", reader),
        lowPrice = lowPrice ?: throw Util.missingProperty("lowPrice", "l", reader),
        openPrice = openPrice ?: throw Util.missingProperty("openPrice", "o", reader),
        symbol = symbol ?: throw Util.missingProperty("symbol", "s", reader),
        time = time ?: throw Util.missingProperty("time", "t", reader),
        universalPrice = universalPrice ?: throw Util.missingProperty("universalPrice", "u", reader),
        priceChange = priceChange ?: throw Util.missingProperty("priceChange", "x", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TickerSocketData?) {
    // A null value is rejected here; nullable values have to go through nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order and with the same names as in options, so fromJson can
    // read the output back.
    writer.beginObject()
    writer.name("T")
    stringAdapter.toJson(writer, value_.total)
    writer.name("V")
    stringAdapter.toJson(writer, value_.value)
    writer.name("c")
    stringAdapter.toJson(writer, value_.lastClosePrice)
    writer.name("h")
    stringAdapter.toJson(writer, value_.highPrice)
    writer.name("l")
    stringAdapter.toJson(writer, value_.lowPrice)
    writer.name("o")
    stringAdapter.toJson(writer, value_.openPrice)
    writer.name("s")
    stringAdapter.toJson(writer, value_.symbol)
    writer.name("t")
    longAdapter.toJson(writer, value_.time)
    writer.name("u")
    stringAdapter.toJson(writer, value_.universalPrice)
    writer.name("x")
    stringAdapter.toJson(writer, value_.priceChange)
    writer.endObject()
  }
}
