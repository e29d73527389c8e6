/*
 * Converts ExchangeHistoryRequest to and from JSON with Moshi. fromJson accepts names in any order
 * and records in a bitmask which defaulted fields arrived. It then either calls the constructor
 * directly or calls Kotlin's defaults constructor by reflection, so absent time bounds take their
 * declared defaults. toJson writes all seven fields.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExchangeHistoryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangeHistoryRequest>() {
  /**
   * The order of names here fixes the indices that selectName returns, and the when branches in
   * fromJson depend on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("side", "createdTimeStart", "createdTimeEnd", "filledTimeStart", "filledTimeEnd", "page", "pageLimit")

  /**
   * Shared by side, page and pageLimit.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "side")

  /**
   * Shared by the four time-bound fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "createdTimeStart")

  @Volatile
  private var constructorRef: Constructor<ExchangeHistoryRequest>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ExchangeHistoryRequest").append(')')
   }

  override fun fromJson(reader: JsonReader): ExchangeHistoryRequest? {
    var side: Int? = null
    var createdTimeStart: String? = null
    var createdTimeEnd: String? = null
    var filledTimeStart: String? = null
    var filledTimeEnd: String? = null
    var page: Int? = null
    var pageLimit: Int? = null
    // Starts with every bit set; bits 1 to 4 are cleared as the four defaulted strings are read,
    // so a bit still set marks a field left to its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the name in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        -1 ->  {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // side, page and pageLimit have no defaults, so they clear no mask bit; a missing one
        // fails after the loop with missingProperty.
        0 -> {
            side = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("side", "side",
                reader)
        }
        1 ->  {
          // An explicit JSON null throws here instead of falling back to the default.
          createdTimeStart = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdTimeStart",
              "createdTimeStart", reader)
          mask = mask and (1 shl 1).inv()
        }
        2 ->  {
          createdTimeEnd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdTimeEnd",
              "createdTimeEnd", reader)
          mask = mask and (1 shl 2).inv()
        }
        3 ->  {
          filledTimeStart = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filledTimeStart",
              "filledTimeStart", reader)
          mask = mask and (1 shl 3).inv()
        }
        4 ->  {
          filledTimeEnd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filledTimeEnd",
              "filledTimeEnd", reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
            page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
                reader)
        }
        6 -> {
            pageLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageLimit", "pageLimit",
                reader)
        }
      }
    }
    reader.endObject()
    // Matches only when bits 1 to 4 are all clear, meaning all four time bounds were present. For
    // example, omitting filledTimeEnd leaves bit 4 set, which gives 0xfffffff1 and takes the
    // reflective path.
    if (mask == (0xffffffe1).toInt()) {
      // All parameters with defaults are non-null, we can call the constructor
      return ExchangeHistoryRequest(
          side = side ?: throw Util.missingProperty("side", "side", reader),
          createdTimeStart = createdTimeStart!!,
          createdTimeEnd = createdTimeEnd!!,
          filledTimeStart = filledTimeStart!!,
          filledTimeEnd = filledTimeEnd!!,
          page = page ?: throw Util.missingProperty("page", "page", reader),
          pageLimit = pageLimit ?: throw Util.missingProperty("pageLimit", "pageLimit", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        ExchangeHistoryRequest::class.java.getDeclaredConstructor(Integer.TYPE, String::class.java,
            String::class.java, String::class.java, String::class.java, Integer.TYPE, Integer.TYPE,
            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    // Absent strings are passed as null. The defaults constructor replaces each one whose mask bit
    // is set with its declared default, and the marker argument is null.
    return localConstructor.newInstance(
        side ?: throw Util.missingProperty("side", "side", reader),
        createdTimeStart,
        createdTimeEnd,
        filledTimeStart,
        filledTimeEnd,
        page ?: throw Util.missingProperty("page", "page", reader),
        pageLimit ?: throw Util.missingProperty("pageLimit", "pageLimit", reader),
        mask,
         /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value: ExchangeHistoryRequest?) {
    if (value == null) {
      // A null value is rejected here rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every field, defaults included, in the same order as the options list.
    writer.beginObject()
    writer.name("side")
    intAdapter.toJson(writer, value.side)
    writer.name("createdTimeStart")
    stringAdapter.toJson(writer, value.createdTimeStart)
    writer.name("createdTimeEnd")
    stringAdapter.toJson(writer, value.createdTimeEnd)
    writer.name("filledTimeStart")
    stringAdapter.toJson(writer, value.filledTimeStart)
    writer.name("filledTimeEnd")
    stringAdapter.toJson(writer, value.filledTimeEnd)
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("pageLimit")
    intAdapter.toJson(writer, value.pageLimit)
    writer.endObject()
  }
}
