/*
 * Reads and writes a VerifyForgetPasswordCodeRequest as a JSON object whose keys code and
 * service_id are both required strings. fromJson stores each matched value in a local and skips
 * keys it does not know. Only after endObject does it check that both values arrived, and then it
 * constructs the request. toJson emits the keys in the same order.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyForgetPasswordCodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyForgetPasswordCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "service_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("VerifyForgetPasswordCodeRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): VerifyForgetPasswordCodeRequest {
    var code: String? = null
    var serviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for code, 1 for service_id and -1 for any other key; a repeated key
      // simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        1 -> {
          // Errors report the Kotlin name serviceId alongside the JSON name service_id.
          serviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId",
              "service_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerifyForgetPasswordCodeRequest(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        serviceId = serviceId ?: throw Util.missingProperty("serviceId", "service_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: VerifyForgetPasswordCodeRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("service_id")
    stringAdapter.toJson(writer, value.serviceId)
    writer.endObject()
  }
}
