/*
 * Reads and writes RejectionReason as a JSON object with the four string keys id, subject, message
 * and section. fromJson collects each value into a local nullable, skips unknown keys, and calls
 * the constructor only after the object is closed. A missing key fails with missingProperty, and a
 * JSON null fails earlier with unexpectedNull. toJson writes the same four keys, and never writes
 * the derived title and desc, since those are recomputed from subject and message.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class RejectionReasonJsonAdapter(moshi: Moshi
) : JsonAdapter<RejectionReason>() {

  /**
   * A name's position in this list is the number selectName returns; -1 means an unrecognised
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "subject", "message", "section")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RejectionReason").append(')') }

  override fun fromJson(reader: JsonReader): RejectionReason {
    var id: String? = null
    var subject: String? = null
    var message: String? = null
    var section: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
            subject = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subject", "subject", reader)
        }
        2 -> {
            message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message", reader)
        }
        3 -> {
            section = stringAdapter.fromJson(reader) ?: throw unexpectedNull("section", "section", reader)
        }
        -1 -> {
          // An unknown key is skipped along with its whole value, including any nested object or
          // array.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read is used, because each branch simply overwrites
    // its local.
    return RejectionReason(id = id ?: throw missingProperty("id", "id", reader),
        subject = subject ?: throw missingProperty("subject", "subject", reader),
        message = message ?: throw missingProperty("message", "message", reader),
        section = section ?: throw missingProperty("section", "section", reader))
  }

  override fun toJson(writer: JsonWriter, value: RejectionReason?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("subject")
    stringAdapter.toJson(writer, value.subject)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("section")
    stringAdapter.toJson(writer, value.section)
    writer.endObject()
  }
}
