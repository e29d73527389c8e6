/*
 * Reads and writes MfaForm as a JSON object with four string members. Unlike an adapter for
 * required fields, fromJson records in a bitmask which keys appeared, so absent keys take the data
 * class defaults instead of throwing. When all four keys are present, it calls the primary
 * constructor directly. Otherwise it looks up the Kotlin defaults constructor once, caches it in
 * constructorRef, and passes it the mask. toJson always writes all four keys.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MfaFormJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MfaForm>() {
  /**
   * Indexes 0 to 3 from this table are the same bit positions that fromJson clears in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sms_code", "email_code",
      "ga_code", "service_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "smsCode")

  /**
   * Volatile so that a constructor found on one thread is visible to other threads; a race at
   * worst repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MfaForm>? = null

  public override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append(
      "MfaForm").append(')') }

  public override fun fromJson(reader: JsonReader): MfaForm {
    var smsCode: String? = null
    var emailCode: String? = null
    var gAuthCode: String? = null
    var serviceId: String? = null
    // One cleared bit per parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          smsCode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("smsCode", "sms_code", reader)
          // Clearing bit 0 marks sms_code as supplied; for example, reading only sms_code and
          // ga_code leaves mask0 = -1 and ~1 and ~4 = -6.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          emailCode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("emailCode", "email_code", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          gAuthCode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("gAuthCode", "ga_code", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          serviceId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("serviceId", "service_id", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with its low four bits cleared, which means all four keys were read, so each
    // variable holds a non-null value and the casts hold.
    if (mask0 == -16) {
      // Every parameter was present, so the primary constructor can be called directly
      return MfaForm(
          smsCode = smsCode as String,
          emailCode = emailCode as String,
          gAuthCode = gAuthCode as String,
          serviceId = serviceId as String
      )
    }
    // Missing parameters take their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<MfaForm> = this.constructorRef ?:
        MfaForm::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Each bit still set in mask0 tells the defaults constructor to use that parameter's default
    // and ignore the null passed for it; a mask of -6 leaves bits 1 and 3 set, so emailCode and
    // serviceId become empty strings. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        smsCode,
        emailCode,
        gAuthCode,
        serviceId,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MfaForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Default empty values are written out as empty strings, not left out, so a round trip always
    // yields all four keys.
    writer.beginObject()
    writer.name("sms_code")
    stringAdapter.toJson(writer, value_.smsCode)
    writer.name("email_code")
    stringAdapter.toJson(writer, value_.emailCode)
    writer.name("ga_code")
    stringAdapter.toJson(writer, value_.gAuthCode)
    writer.name("service_id")
    stringAdapter.toJson(writer, value_.serviceId)
    writer.endObject()
  }
}
