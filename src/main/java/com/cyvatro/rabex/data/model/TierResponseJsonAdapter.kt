/*
 * Converts TierResponse objects to and from JSON objects with six keys using Moshi. Adapters for
 * each value type are fetched once from the supplied Moshi instance and reused on every call.
 * Reading matches each key by its index in options, stores the value in a nullable local, and
 * builds the object only after the whole JSON object is consumed. Writing emits the same six keys
 * in a fixed order.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TierResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TierResponse>() {
  /**
   * The index of each name here must match the when branches in fromJson: 0 is "tier" and 5 is
   * "ammPercentage", so reordering one without the other puts values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tier",
      "upperBound", "otcPercentage", "p2pPercentage", "p2pPercentageUSDT", "ammPercentage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "tier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "upperBound")

  /**
   * This one adapter serves all four percentage fields; the last argument only names the property
   * in error messages.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "otcPercentage")

  /**
   * 34 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 12 for "TierResponse"
   * and 1 for ")".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TierResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TierResponse {
    var tier: Int? = null
    var upperBound: String? = null
    var otcPercentage: Float? = null
    var p2pPercentage: Float? = null
    var p2pPercentageUSDT: Float? = null
    var ammPercentage: Float? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key throws at once, rather than leaving the field
        // unset.
        0 -> tier = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("tier", "tier", reader)
        1 -> upperBound = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("upperBound", "upperBound", reader)
        2 -> otcPercentage = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("otcPercentage", "otcPercentage", reader)
        3 -> p2pPercentage = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("p2pPercentage", "p2pPercentage", reader)
        4 -> p2pPercentageUSDT = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("p2pPercentageUSDT", "p2pPercentageUSDT", reader)
        5 -> ammPercentage = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ammPercentage", "ammPercentage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after endObject, so an object lacking "upperBound" is
    // read completely before missingProperty throws.
    return TierResponse(
        tier = tier ?: throw Util.missingProperty("tier", "tier", reader),
        upperBound = upperBound ?: throw Util.missingProperty("upperBound", "upperBound", reader),
        otcPercentage = otcPercentage ?: throw Util.missingProperty("otcPercentage", "otcPercentage",
            reader),
        p2pPercentage = p2pPercentage ?: throw Util.missingProperty("p2pPercentage", "p2pPercentage",
            reader),
        p2pPercentageUSDT = p2pPercentageUSDT ?: throw Util.missingProperty("p2pPercentageUSDT",
            "p2pPercentageUSDT", reader),
        ammPercentage = ammPercentage ?: throw Util.missingProperty("ammPercentage",
            "ammPercentage", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, response: TierResponse?) {
    // A null value is rejected; callers that need null written must wrap this adapter with
    // nullSafe().
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order, whatever order they were read in.
    writer.beginObject()
    writer.name("tier")
    intAdapter.toJson(writer, response.tier)
    writer.name("upperBound")
    stringAdapter.toJson(writer, response.upperBound)
    writer.name("otcPercentage")
    floatAdapter.toJson(writer, response.otcPercentage)
    writer.name("p2pPercentage")
    floatAdapter.toJson(writer, response.p2pPercentage)
    writer.name("p2pPercentageUSDT")
    floatAdapter.toJson(writer, response.p2pPercentageUSDT)
    writer.name("ammPercentage")
    floatAdapter.toJson(writer, response.ammPercentage)
    writer.endObject()
  }
}
