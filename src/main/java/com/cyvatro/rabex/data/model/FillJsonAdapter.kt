/*
 * Maps Fill objects to and from JSON objects with five required string keys and an optional
 * isMaker boolean. fromJson reads every key into locals in one pass, and checks for missing
 * required keys only after the object is closed. toJson writes all six keys in a fixed order. Both
 * directions share one String adapter and one nullable Boolean adapter, both taken from the Moshi
 * instance at construction.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FillJsonAdapter constructor(
  moshi: Moshi,
) : JsonAdapter<Fill>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 5 depend on this
   * exact order; reordering the keys without renumbering the branches would store values in the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("commission", "commissionAsset",
      "price", "qty", "transactTime", "isMaker")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "commission")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMaker")

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Fill").append(')') }

  public override fun fromJson(reader: JsonReader): Fill? {
    reader.beginObject()
    var commission: String? = null
    var commissionAsset: String? = null
    var price: String? = null
    var qty: String? = null
    var transactTime: String? = null
    var isMaker: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A key present with JSON null fails here, at that key, while a key that is absent fails
        // later in the constructor call as a missing property.
        0 -> commission = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commission", "commission", reader)
        1 -> commissionAsset = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commissionAsset", "commissionAsset", reader)
        2 -> price = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("price", "price", reader)
        3 -> qty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qty", "qty", reader)
        4 -> transactTime = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transactTime", "transactTime", reader)
        // isMaker accepts JSON null and may be absent; either way it stays null and no error is
        // raised.
        5 -> isMaker = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Duplicate keys keep the last value read. Example: an object with all five string keys, no
    // isMaker and one extra key yields a Fill with isMaker null, and the extra key is skipped.
    return Fill(
        commission = commission ?: throw Util.missingProperty("commission", "commission", reader),
        commissionAsset = commissionAsset ?: throw Util.missingProperty("commissionAsset",
            "commissionAsset", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        qty = qty ?: throw Util.missingProperty("qty", "qty", reader),
        transactTime = transactTime ?: throw Util.missingProperty("transactTime", "transactTime",
            reader),
        isMaker = isMaker,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Fill?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("commission")
    stringAdapter.toJson(writer, value_.commission)
    writer.name("commissionAsset")
    stringAdapter.toJson(writer, value_.commissionAsset)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("qty")
    stringAdapter.toJson(writer, value_.qty)
    writer.name("transactTime")
    stringAdapter.toJson(writer, value_.transactTime)
    writer.name("isMaker")
    nullableBooleanAdapter.toJson(writer, value_.isMaker)
    writer.endObject()
  }
}
