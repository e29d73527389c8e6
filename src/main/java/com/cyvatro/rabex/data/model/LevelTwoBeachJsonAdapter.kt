/*
 * Converts between a JSON object and LevelTwoBeach. Four JSON keys map to differently named
 * properties, for example statusAll becomes kycStatusString and rejectionReasonLvl2 becomes
 * proLevelReasons. fromJson reads the object once, matching each key against the options table by
 * index and filling one nullable local per property. Only after the object is closed does it check
 * that all seven were present. toJson writes the same seven keys in a fixed order, and both
 * directions share the string and list adapters resolved once at construction.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class LevelTwoBeachJsonAdapter(moshi: Moshi) : JsonAdapter<LevelTwoBeach>() {
  /**
   * selectName returns the position in this table, so case 0 in fromJson is statusAll and case 6
   * is submittedAt. Reordering or inserting a name means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statusAll", "rejectionReasonLvl2",
      "statusAddress", "rejectionReasonAddress", "statusSelfie", "rejectionReasonSelfie",
      "submittedAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "kycStatusString")

  /**
   * Resolved for List<RejectionReason>, so how each element is read depends on the adapter Moshi
   * holds for RejectionReason.
   */
  private val listOfRejectionReasonAdapter: JsonAdapter<List<RejectionReason>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RejectionReason::class.java),
      emptySet(), "proLevelReasons")

  /**
   * Capacity 35 is exactly the length of the result: 21 characters of prefix, 13 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LevelTwoBeach").append(')') }

  public override fun fromJson(reader: JsonReader): LevelTwoBeach {
    // Each local stays null until its key is read, so a null left after the loop means the key
    // never appeared.
    var kycStatusString: String? = null
    var proLevelReasons: List<RejectionReason>? = null
    var statusAddressString: String? = null
    var rejectionReasonAddress: List<RejectionReason>? = null
    var statusSelfieString: String? = null
    var rejectionReasonSelfie: List<RejectionReason>? = null
    var submittedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key fails here, inside the loop, rather than later as
        // a missing property.
        0 -> kycStatusString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kycStatusString",
            "statusAll", reader)
        1 -> proLevelReasons = listOfRejectionReasonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("proLevelReasons", "rejectionReasonLvl2", reader)
        2 -> statusAddressString = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("statusAddressString", "statusAddress", reader)
        3 -> rejectionReasonAddress = listOfRejectionReasonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rejectionReasonAddress", "rejectionReasonAddress", reader)
        4 -> statusSelfieString = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("statusSelfieString", "statusSelfie", reader)
        5 -> rejectionReasonSelfie = listOfRejectionReasonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rejectionReasonSelfie", "rejectionReasonSelfie", reader)
        6 -> submittedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submittedAt",
            "submittedAt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven properties are required. An object carrying only statusAll and submittedAt fails
    // on rejectionReasonLvl2, the first absent one in this argument order.
    return LevelTwoBeach(
        kycStatusString = kycStatusString ?: throw Util.missingProperty("kycStatusString", "statusAll",
            reader),
        proLevelReasons = proLevelReasons ?: throw Util.missingProperty("proLevelReasons",
            "rejectionReasonLvl2", reader),
        statusAddressString = statusAddressString ?: throw
            Util.missingProperty("statusAddressString", "statusAddress", reader),
        rejectionReasonAddress = rejectionReasonAddress ?: throw
            Util.missingProperty("rejectionReasonAddress", "rejectionReasonAddress", reader),
        statusSelfieString = statusSelfieString ?: throw
            Util.missingProperty("statusSelfieString", "statusSelfie", reader),
        rejectionReasonSelfie = rejectionReasonSelfie ?: throw
            Util.missingProperty("rejectionReasonSelfie", "rejectionReasonSelfie", reader),
        submittedAt = submittedAt ?: throw Util.missingProperty("submittedAt", "submittedAt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LevelTwoBeach?) {
    // A null LevelTwoBeach is refused, so callers that must emit JSON null need the nullSafe
    // wrapper of this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statusAll")
    stringAdapter.toJson(writer, value_.kycStatusString)
    writer.name("rejectionReasonLvl2")
    listOfRejectionReasonAdapter.toJson(writer, value_.proLevelReasons)
    writer.name("statusAddress")
    stringAdapter.toJson(writer, value_.statusAddressString)
    writer.name("rejectionReasonAddress")
    listOfRejectionReasonAdapter.toJson(writer, value_.rejectionReasonAddress)
    writer.name("statusSelfie")
    stringAdapter.toJson(writer, value_.statusSelfieString)
    writer.name("rejectionReasonSelfie")
    listOfRejectionReasonAdapter.toJson(writer, value_.rejectionReasonSelfie)
    writer.name("submittedAt")
    stringAdapter.toJson(writer, value_.submittedAt)
    writer.endObject()
  }
}
