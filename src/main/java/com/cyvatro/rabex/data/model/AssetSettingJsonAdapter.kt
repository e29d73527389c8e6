/*
 * Reads and writes AssetSetting as a JSON object with Moshi, using four keys: two strings and two
 * booleans. fromJson matches each key against the options table and stores the value in a nullable
 * local. It builds AssetSetting only after the object closes, so every key must be present and
 * non-null. toJson writes the same four keys back in a fixed order through the two shared
 * adapters.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssetSettingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssetSetting>() {
  /**
   * The order of this list sets the indexes 0 to 3 that selectName returns, so reordering it means
   * reordering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assetDepositDesc", "assetWithdrawDesc",
      "assetDepositStatus", "assetWithdrawStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "assetDepositDesc")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "assetDepositStatus")

  /**
   * Capacity 34 is the exact length: 21 for the prefix, 12 for AssetSetting and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AssetSetting").append(')') }

  public override fun fromJson(reader: JsonReader): AssetSetting {
    var assetDepositDesc: String? = null
    var assetWithdrawDesc: String? = null
    var assetDepositStatus: Boolean? = null
    var assetWithdrawStatus: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // selectName leaves an unmatched name unread, so it is skipped before its value; an
          // input key such as "extra":1 is passed over without error.
          reader.skipName()
          reader.skipValue()
        }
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
    // Absent keys are caught only here, after the whole object is consumed, and the first one
    // missing in argument order is reported.
    reader.endObject()
    return AssetSetting(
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

  public override fun toJson(writer: JsonWriter, value_: AssetSetting?) {
    // A null value is rejected here rather than written as JSON null; wrapping the adapter with
    // nullSafe() covers that case.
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
