/*
 * Converts LanvoNiaBody to and from JSON with Moshi. fromJson reads names one at a time into local
 * variables, checks the required ones, then builds the object, and toJson writes all eight
 * properties in a fixed order. A bit mask records whether "all", the only parameter with a
 * default, was present. That choice decides between calling the primary constructor directly and
 * using a reflected defaults-aware constructor cached in a volatile field.
 */
package com.cyvatro.rabex.data.model.p2p

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LanvoNiaBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LanvoNiaBody>() {
  /**
   * Names are matched by index, so this order must match the when branches in fromJson: 0 is
   * "Type", 4 is "all" and 7 is "side".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Type", "base", "quote", "price", "all", "quantity",
      "quoteOrderQty", "side")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "base")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "price")

  /**
   * Caches the reflected synthetic constructor. Concurrent first calls may each look it up, and
   * the last write stays, which is harmless because the values are equal.
   */
  @Volatile
  private var constructorRef: Constructor<LanvoNiaBody>? = null

  /**
   * The capacity of 34 is exactly the length of "GeneratedJsonAdapter(LanvoNiaBody)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("P2pOrderBody").append(')')
    }

  override fun fromJson(reader: JsonReader): LanvoNiaBody {
    var type: Int? = null
    var base: String? = null
    var quote: String? = null
    var price: String? = null
    var all: String? = null
    var quantity: String? = null
    var quoteOrderQty: String? = null
    var side: Int? = null
    // All bits set means every defaulted parameter takes its default. Bit 4 (0x10) stands for
    // "all", the fifth parameter, and is cleared once that name is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a non-null field throws at once, naming both the Kotlin property and the
        // JSON name.
        0 -> {
          type = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("type", "Type", reader)
        }
        1 -> {
          base = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("base", "base", reader)
        }
        2 -> {
          quote = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("quote", "quote", reader)
        }
        // price, quantity and quoteOrderQty accept JSON null and stay null when absent, because
        // they have neither a default nor a presence check.
        3 -> {
          price = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          all = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          quantity = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          quoteOrderQty = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          side = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("side", "side", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "all" was read, mask0 equals 0xffffffef and the constructor is called directly. Without
    // it, mask0 stays -1 and the reflected constructor applies the default null. Missing Type,
    // base, quote or side throws in both paths.
    if (mask0 == 0xffffffef.toInt()) {
      return LanvoNiaBody(
          type = type ?: throw Util.missingProperty("type", "Type", reader),
          base = base ?: throw Util.missingProperty("base", "base", reader),
          quote = quote ?: throw Util.missingProperty("quote", "quote", reader),
          price = price,
          all = all,
          quantity = quantity,
          quoteOrderQty = quoteOrderQty,
          side = side ?: throw Util.missingProperty("side", "side", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST") var localConstructor: Constructor<LanvoNiaBody>? =
          constructorRef
      // The synthetic constructor takes the eight properties, then the int mask and a marker.
      val constructor = localConstructor ?: LanvoNiaBody::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      // The trailing null fills the marker slot, and mask0 tells the constructor to ignore the
      // passed "all".
      return constructor.newInstance(
          type ?: throw Util.missingProperty("type", "Type", reader), 
          base ?: throw Util.missingProperty("base", "base", reader), 
          quote ?: throw Util.missingProperty("quote", "quote", reader), price, all, quantity,
          quoteOrderQty, side ?: throw Util.missingProperty("side", "side", reader), mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: LanvoNiaBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Type")
    intAdapter.toJson(writer, value_.type)
    writer.name("base")
    stringAdapter.toJson(writer, value_.base)
    writer.name("quote")
    stringAdapter.toJson(writer, value_.quote)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("all")
    nullableStringAdapter.toJson(writer, value_.all)
    writer.name("quantity")
    nullableStringAdapter.toJson(writer, value_.quantity)
    writer.name("quoteOrderQty")
    nullableStringAdapter.toJson(writer, value_.quoteOrderQty)
    writer.name("side")
    intAdapter.toJson(writer, value_.side)
    writer.endObject()
  }
}
