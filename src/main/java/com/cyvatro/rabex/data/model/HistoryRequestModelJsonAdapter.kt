/*
 * Converts HistoryRequestModel to and from JSON with Moshi and maps the snake_case wire keys onto
 * the Kotlin properties. Reading walks the object once, passes each value to a shared String or
 * Int adapter, and records in a bit mask which defaulted fields appeared. When all of them
 * appeared, the class constructor is called directly. Otherwise the Kotlin default-argument
 * constructor is looked up by reflection once and cached, then given the mask so absent fields
 * take their declared defaults. Writing emits all five keys.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [HistoryRequestModel].
 */
internal class HistoryRequestModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HistoryRequestModel>() {

  /**
   * The key order fixes the indices that selectName returns, so the numbering of the when branches
   * below must match it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("asset",
      "created_time_start",
      "created_time_end",
      "page",
      "page_limit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(),
      "asset")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(),
      "page")

  @Volatile
  private var constructorRef: Constructor<HistoryRequestModel>? = null

  override fun fromJson(reader: JsonReader): HistoryRequestModel {
    var page: Int? = null
    // This placeholder 0 reaches the constructor only while bit 16 is still set, and in that case
    // the declared default replaces it.
    var pageLimit: Int? = 0
    // Every bit starts set, meaning use the default. Bits valued 2, 4 and 16 sit at parameter
    // positions 1, 2 and 4, which are startTime, endTime and pageLimit. asset and page have no
    // default and never clear a bit.
    var mask: Int = -1
    var reqAsset: String? = null
    var startTime: String? = null
    var endTime: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // asset
        0 -> {
          reqAsset = stringAdapter.fromJson(reader)
          if (reqAsset == null) {
            throw Util.unexpectedNull("asset",
                "asset",
                reader)
          }
        }
        // startTime
        1 -> {
          startTime = stringAdapter.fromJson(reader)
          if (startTime == null) {
            throw Util.unexpectedNull("startTime",
                "created_time_start",
                reader)
          }
          mask = mask and 2.inv()
        }
        // endTime
        2 -> {
          endTime = stringAdapter.fromJson(reader)
          if (endTime == null) {
            throw Util.unexpectedNull("endTime",
                "created_time_end",
                reader)
          }
          mask = mask and 4.inv()
        }
        // page
        3 -> {
          page = intAdapter.fromJson(reader)
          if (page == null) {
            throw Util.unexpectedNull("page",
                "page",
                reader)
          }
        }
        // pageLimit
        4 -> {
          pageLimit = intAdapter.fromJson(reader)
          if (pageLimit == null) {
            throw Util.unexpectedNull("pageLimit",
                "page_limit",
                reader)
          }
          mask = mask and 16.inv()
        }
        -1 -> {
          // unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // -23 means every field with a default value was read
    if (mask == -23) {
      if (reqAsset == null) {
        throw Util.missingProperty("asset", "asset", reader)
      }

      // On this path all three defaulted locals were set to non-null values, so the cast and !!
      // cannot fail; only asset and page can still be missing.
      return HistoryRequestModel(
          asset = reqAsset,
          startTime = startTime as String,
          endTime = endTime as String,
          page = page ?: throw Util.missingProperty("page", "page", reader),
          pageLimit = pageLimit!!
      )
    }

    // The synthetic constructor takes the five properties in declaration order, then the Int mask,
    // then the marker, so this parameter list must follow any change to the data class fields.
    val localConstructor: Constructor<HistoryRequestModel> = constructorRef
      ?: HistoryRequestModel::class.java
          .getDeclaredConstructor(String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }

    // Missing required values still throw here; the mask tells the constructor which arguments to
    // replace with defaults, and null fills the marker slot.
    return localConstructor.newInstance(reqAsset ?: throw Util.missingProperty("asset",
      "asset",
      reader),
        startTime,
        endTime,
        page ?: throw Util.missingProperty("page",
        "page",
        reader),
        pageLimit,
        mask,
    null)
  }

  override fun toJson(writer: JsonWriter, value: HistoryRequestModel?) {
    // A null value is rejected; callers needing null output must use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      // Every property is written, even one equal to its default, so the output always has all
      // five keys.
      writer.beginObject()
      writer.name("asset")
      stringAdapter.toJson(writer, value.asset)
      writer.name("created_time_start")
      stringAdapter.toJson(writer, value.startTime)
      writer.name("created_time_end")
      stringAdapter.toJson(writer, value.endTime)
      writer.name("page")
      intAdapter.toJson(writer, value.page)
      writer.name("page_limit")
      intAdapter.toJson(writer, value.pageLimit)
      writer.endObject()
    }
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"HistoryRequestModel"})"
  }
}
