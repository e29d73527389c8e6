/*
 * Moshi uses this adapter to turn a JSON object into AssetSettingResponse and back, with two
 * string keys and two boolean keys. During reading, values collect in nullable locals indexed
 * through the options table. The object is built only once endObject has run, so an absent key or
 * an explicit null both fail with an exception. Writing emits all four keys in a fixed order.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssetSettingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssetSettingResponse>() {
  /**
   * selectName returns the position in this list, so indexes 0 to 3 in fromJson depend on this
   * exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assetDepositDesc", "assetWithdrawDesc",
      "assetDepositStatus", "assetWithdrawStatus")

  /**
   * One string adapter serves both description fields; the name given is used only as context for
   * the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "assetDepositDesc")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "assetDepositStatus")

  /**
   * Capacity 42 is 21 for the prefix, 20 for AssetSettingResponse and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AssetSettingResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AssetSettingResponse {
    var assetDepositDesc: String? = null
    var assetWithdrawDesc: String? = null
    var assetDepositStatus: Boolean? = null
    var assetWithdrawStatus: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown name is still pending after selectName returns -1, so both the name and its
          // value must be skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails at once, naming the property and the reader path, before the
        // rest of the object is read.
        0 -> assetDepositDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetDepositDesc",
            "assetDepositDesc", reader)
        1 -> assetWithdrawDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetWithdrawDesc",
            "assetWithdrawDesc", reader)
        2 -> assetDepositStatus = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("assetDepositStatus", "assetDepositStatus", reader)
        3 -> assetWithdrawStatus = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("assetWithdrawStatus", "assetWithdrawStatus", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws here. For example, an object
    // without assetWithdrawStatus fails on that property.
    return AssetSettingResponse(
        assetDepositDesc = assetDepositDesc ?: throw Util.missingProperty("assetDepositDesc",
            "assetDepositDesc", reader),
        assetWithdrawDesc = assetWithdrawDesc ?: throw Util.missingProperty("assetWithdrawDesc",
            "assetWithdrawDesc", reader),
        assetDepositStatus = assetDepositStatus ?: throw Util.missingProperty("assetDepositStatus",
            "assetDepositStatus", reader),
        assetWithdrawStatus = assetWithdrawStatus ?: throw Util.missingProperty("assetWithdrawStatus",
            "assetWithdrawStatus", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AssetSettingResponse?) {
    // The writer never emits null for the whole object; callers needing that must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assetDepositDesc")
    stringAdapter.toJson(writer, value_.assetDepositDesc)
    writer.name("assetWithdrawDesc")
    stringAdapter.toJson(writer, value_.assetWithdrawDesc)
    writer.name("assetDepositStatus")
    booleanAdapter.toJson(writer, value_.assetDepositStatus)
    writer.name("assetWithdrawStatus")
    booleanAdapter.toJson(writer, value_.assetWithdrawStatus)
    writer.endObject()
  }
}
