/*
 * Maps ForgotPasswordForm to and from a JSON object whose keys new_password1 and new_password2
 * differ from the Kotlin property names. fromJson reads both keys in one pass, skips any other
 * key, and requires both to be present and non-null; toJson always writes both keys. Error
 * messages give the property name first and the JSON key second.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ForgotPasswordFormJsonAdapter constructor(
  moshi: Moshi,
) : JsonAdapter<ForgotPasswordForm>() {
  /**
   * Index 0 selects new_password1 and index 1 selects new_password2, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("new_password1", "new_password2")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newPassword")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ForgotPasswordForm").append(')') }

  public override fun fromJson(reader: JsonReader): ForgotPasswordForm? {
    reader.beginObject()
    var newPassword: String? = null
    var verifyNewPassword: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> newPassword = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("newPassword", "new_password1", reader)
        1 -> verifyNewPassword = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("verifyNewPassword", "new_password2", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only new_password1 reaches this point with verifyNewPassword null,
    // and throws a missing property error naming new_password2.
    return ForgotPasswordForm(
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "new_password1",
            reader),
        verifyNewPassword = verifyNewPassword ?: throw Util.missingProperty("verifyNewPassword",
            "new_password2", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ForgotPasswordForm?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("new_password1")
    stringAdapter.toJson(writer, value_.newPassword)
    writer.name("new_password2")
    stringAdapter.toJson(writer, value_.verifyNewPassword)
    writer.endObject()
  }
}
