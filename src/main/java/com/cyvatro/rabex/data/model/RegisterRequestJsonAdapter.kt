/*
 * Converts RegisterRequest to and from a JSON object keyed phone, first_name, last_name, password
 * and acceptTerms. fromJson takes keys in any order and skips unknown ones. It then builds the
 * object directly when acceptTerms was read, or otherwise through a reflectively found constructor
 * that receives a bitmask and is cached in constructorRef. toJson writes all five keys back.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class RegisterRequestJsonAdapter(moshi: Moshi
) : JsonAdapter<RegisterRequest>() {

  /**
   * The position of each name is the index selectName returns, which matches the when branches in
   * fromJson; unrecognised names give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone",
      "first_name", "last_name", "password", "acceptTerms")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "acceptTerms")

  @Volatile
  private var constructorRef: Constructor<RegisterRequest>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RegisterRequest").append(')') }

  override fun fromJson(reader: JsonReader): RegisterRequest {
    var phone: String? = null
    var firstname: String? = null
    var lastname: String? = null
    var password: String? = null
    // Starts as false rather than null, so the cast to Boolean in the direct constructor call
    // cannot fail.
    var acceptTerms: Boolean? = false
    // A set bit marks a constructor parameter that keeps its default value
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A key present with JSON null throws here, while a key that never appears is caught
            // after the loop by missingProperty.
            phone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phone", "phone", reader)
        }
        1 -> {
            firstname = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstname", "first_name", reader)
        }
        2 -> {
            lastname = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastname", "last_name", reader)
        }
        3 -> {
            password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password", "password", reader)
        }
        4 -> {
            acceptTerms = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("acceptTerms", "acceptTerms", reader)
            // Clears bit 4, the fifth parameter: -1 and 0x10.inv() leaves 0xFFFFFFEF.
            mask = mask and 0x10.inv()
        }
        -1 -> {
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when acceptTerms was read, so every value is known and the plain
    // constructor can be used.
    if (mask == 0x10.inv()) {
        return RegisterRequest(phone = phone ?: throw missingProperty("phone", "phone", reader),
            firstname = firstname ?: throw missingProperty("firstname", "first_name", reader), lastname = lastname ?: throw missingProperty("lastname",
                "last_name", reader),
            password = password ?: throw missingProperty("password", "password", reader),
            acceptTerms = acceptTerms as Boolean)
    } else {
      // Reached when acceptTerms was absent and mask is still -1; the constructor is looked up
      // once and reused after that.
      val localConstructor: Constructor<RegisterRequest> = this.constructorRef ?:
          RegisterRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bit 4, still set in mask, makes the constructor apply its default for acceptTerms instead
      // of the false passed here.
      return localConstructor.newInstance(
          phone ?: throw missingProperty("phone", "phone", reader),
          firstname ?: throw missingProperty("firstname", "first_name", reader),
          lastname ?: throw missingProperty("lastname", "last_name", reader),
          password ?: throw missingProperty("password", "password", reader),
          acceptTerms,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: RegisterRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order; first_name and last_name differ from the property names
    // firstname and lastname.
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("first_name")
    stringAdapter.toJson(writer, value.firstname)
    writer.name("last_name")
    stringAdapter.toJson(writer, value.lastname)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("acceptTerms")
    booleanAdapter.toJson(writer, value.acceptTerms)
    writer.endObject()
  }
}
