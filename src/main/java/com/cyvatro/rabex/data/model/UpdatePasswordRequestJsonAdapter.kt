/*
 * Encodes UpdatePasswordRequest with its snake_case wire names and decodes it back. fromJson
 * gathers the three values in any key order, then requires all three after endObject. toJson
 * writes them as new_password1, new_password2, old_password.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePasswordRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatePasswordRequest>() {
    /**
     * These are the JSON names, not the Kotlin ones; index 0 maps to newPassword, 1 to
     * repeatPassword and 2 to oldPassword.
     */
    private val options = JsonReader.Options.of("new_password1", "new_password2", "old_password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "newPassword")

    /**
     * 43 is 21 prefix characters, plus 21 for UpdatePasswordRequest, plus 1 parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UpdatePasswordRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdatePasswordRequest {
        var newPassword1: String? = null
        var newPassword2: String? = null
        var oldPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error helpers take the Kotlin property first and the JSON key second, so a
                // null new_password1 is reported as newPassword at that key.
                0 -> newPassword1 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newPassword", "new_password1", reader)

                1 -> newPassword2 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("repeatPassword", "new_password2", reader)

                2 -> oldPassword = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("oldPassword", "old_password", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The adapter does not compare the two new passwords; a mismatched pair is built as given.
        return UpdatePasswordRequest(
            newPassword = newPassword1 ?: throw Util.missingProperty("newPassword", "new_password1", reader),
            repeatPassword = newPassword2 ?: throw Util.missingProperty("repeatPassword", "new_password2", reader),
            oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword", "old_password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdatePasswordRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("new_password1")
        stringAdapter.toJson(writer, value.newPassword)
        writer.name("new_password2")
        stringAdapter.toJson(writer, value.repeatPassword)
        writer.name("old_password")
        stringAdapter.toJson(writer, value.oldPassword)
        writer.endObject()
    }
}
