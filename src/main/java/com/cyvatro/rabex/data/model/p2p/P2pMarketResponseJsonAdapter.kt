/*
 * Reads and writes P2pMarketResponse as JSON through Moshi, mapping the "p2ps" array to marketList
 * through a list-of-Market adapter. fromJson requires marketList and uses a mask to tell whether
 * isLoading appeared. That mask chooses between the primary constructor and a cached reflected
 * constructor that applies the false default. toJson writes both names.
 */
package com.cyvatro.rabex.data.model.p2p

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class P2pMarketResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<P2pMarketResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("p2ps", "isLoading")

  private val listOfMarketAdapter: JsonAdapter<List<Market>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Market::class.java),
      kotlin.collections.emptySet(), "marketList")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      kotlin.collections.emptySet(), "isLoading")

  @Volatile
  private var constructorRef: Constructor<P2pMarketResponse>? = null

  /**
   * 39 is the exact length of "GeneratedJsonAdapter(P2pMarketResponse)": 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("P2pMarketResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): P2pMarketResponse {
    var marketList: List<Market>? = null
    // Starting at false keeps the non-null assertion in the direct call from failing.
    var isLoading: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          marketList = listOfMarketAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("marketList", "p2ps", reader)
        }
        1 -> {
          isLoading = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isLoading", "isLoading", reader)
          // Clearing bit 1 (0x2), the second parameter, marks isLoading as given. An explicit JSON
          // null throws above instead.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"p2ps":[],"isLoading":true} gives mask0 0xfffffffd and a direct call. {"p2ps":[]} leaves
    // -1, so the default false applies.
    if (mask0 == 0xfffffffd.toInt()) {
      return P2pMarketResponse(
          marketList = marketList ?: throw Util.missingProperty("marketList", "p2ps", reader),
          isLoading = isLoading!!
      )
    } else {
      @Suppress("UNCHECKED_CAST") var localConstructor: Constructor<P2pMarketResponse>? =
          constructorRef
      // The parameters are the list, the boolean, the int mask and DefaultConstructorMarker, the
      // shape Kotlin generates for constructors with defaults.
      val constructor = localConstructor ?: P2pMarketResponse::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      return constructor.newInstance(
          marketList ?: throw Util.missingProperty("marketList", "p2ps", reader), isLoading,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: P2pMarketResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("p2ps")
      listOfMarketAdapter.toJson(writer, value_.marketList)
    writer.name("isLoading")
      booleanAdapter.toJson(writer, value_.isLoading)
    writer.endObject()
  }
}
