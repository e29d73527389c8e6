/*
 * Converts NetworkListResponse to and from a JSON object with an integer total and a networks
 * array. fromJson reads the members in any order. It passes the number to an Int adapter and the
 * array to a List<NetworkResponse> adapter, both taken from the same Moshi instance. It builds the
 * result only after both members have been seen. toJson writes total and then networks.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total", "networks")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "total")

  /**
   * The parameterized List type makes Moshi parse each element with NetworkResponse's own adapter,
   * so the rules for each element live there, not here.
   */
  private val listOfNetworkResponseAdapter: JsonAdapter<List<NetworkResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkResponse::class.java),
      emptySet(), "networks")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NetworkListResponse").append(')') }

  public override fun fromJson(reader: JsonReader): NetworkListResponse {
    var total: Int? = null
    var networks: List<NetworkResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either member throws here instead of being treated as absent.
        0 -> total = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("total", "total", reader)
        1 -> networks = listOfNetworkResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("networks", "networks", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key is missing, this throws; an empty networks array is accepted and gives an
    // empty list, and total is never checked against the list's size.
    return NetworkListResponse(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        networks = networks ?: throw Util.missingProperty("networks", "networks", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("networks")
    listOfNetworkResponseAdapter.toJson(writer, value_.networks)
    writer.endObject()
  }
}
