/*
 * Converts LevelOneBeach to and from a JSON object with Moshi. fromJson accepts keys in any order,
 * matches each by its index in a five-name table, and passes values to one shared String adapter
 * or one shared rejection-list adapter. It builds the object only after all five keys were seen.
 * toJson writes the same five keys in a fixed order, and no field may be null in either direction.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LevelOneBeachJsonAdapter(moshi: Moshi) : JsonAdapter<LevelOneBeach>() {
  /**
   * Indices 0 to 4 here are the numbers selectName returns in fromJson, so this order must match
   * the when branches there; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusAll",
      "rejectionReasonLvl1",
      "statusIdentityPics",
      "rejectionReasonPics",
      "submittedAt")

  /**
   * One String adapter is reused for statusAll, statusIdentityPics and submittedAt.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "kycStatusString")

  /**
   * Built from the parameterized type List<RejectionReason> so the element type is kept; reused
   * for both rejection-reason lists.
   */
  private val listOfRejectionReasonAdapter:
      JsonAdapter<List<RejectionReason>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      RejectionReason::class.java), emptySet(), "normalLevelReasons")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LevelOneBeach").append(')')
  }

  /**
   * A local stays null until its key is read, so null after the loop means the key was absent,
   * while a JSON null value throws at once; a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): LevelOneBeach {
    var kycStatusString: String? = null
    var normalLevelReasons: List<RejectionReason>? = null
    var statusIdentityPicsString: String? = null
    var rejectionReasonPics: List<RejectionReason>? = null
    var submittedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          kycStatusString = stringAdapter.fromJson(reader) ?: throw unexpectedNull("kycStatusString",
              "statusAll", reader)
        }
        1 -> {
          normalLevelReasons = listOfRejectionReasonAdapter.fromJson(reader) ?: throw
              unexpectedNull("normalLevelReasons", "rejectionReasonLvl1", reader)
        }
        2 -> {
          statusIdentityPicsString = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("statusIdentityPicsString", "statusIdentityPics", reader)
        }
        3 -> {
          rejectionReasonPics = listOfRejectionReasonAdapter.fromJson(reader) ?: throw
              unexpectedNull("rejectionReasonPics", "rejectionReasonPics", reader)
        }
        4 -> {
          submittedAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("submittedAt",
              "submittedAt", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with statusAll, both lists and submittedAt but no statusIdentityPics is
    // read to the end, then throws missingProperty for statusIdentityPicsString here.
    return LevelOneBeach(
        kycStatusString = kycStatusString ?: throw missingProperty("kycStatusString", "statusAll",
            reader),
        normalLevelReasons = normalLevelReasons ?: throw missingProperty("normalLevelReasons",
            "rejectionReasonLvl1", reader),
        statusIdentityPicsString = statusIdentityPicsString ?: throw
            missingProperty("statusIdentityPicsString", "statusIdentityPics", reader),
        rejectionReasonPics = rejectionReasonPics ?: throw missingProperty("rejectionReasonPics",
            "rejectionReasonPics", reader),
        submittedAt = submittedAt ?: throw missingProperty("submittedAt", "submittedAt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LevelOneBeach?) {
    // Null input is rejected rather than written as JSON null; a caller that needs nulls wraps
    // this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusAll")
    stringAdapter.toJson(writer, value_.kycStatusString)
    writer.name("rejectionReasonLvl1")
    listOfRejectionReasonAdapter.toJson(writer, value_.normalLevelReasons)
    writer.name("statusIdentityPics")
    stringAdapter.toJson(writer, value_.statusIdentityPicsString)
    writer.name("rejectionReasonPics")
    listOfRejectionReasonAdapter.toJson(writer, value_.rejectionReasonPics)
    writer.name("submittedAt")
    stringAdapter.toJson(writer, value_.submittedAt)
    writer.endObject()
  }
}
