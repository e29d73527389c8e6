/*
 * Reads and writes the two-key wrapper object {"data": …, "stream": …}. The nested object is
 * handed to whichever TickerSocketData adapter the Moshi instance supplies. Both keys are required
 * and may not be null, and any other keys are skipped.
 */
package com.cyvatro.rabex.data.model.ticker.socket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TickerSocketResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TickerSocketResponse>() {
  /**
   * The index of each name must match a when branch: 0 is "data" and 1 is "stream".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "stream")

  /**
   * The nested adapter is looked up once, when this adapter is built, and reused for every
   * message.
   */
  private val tickerSocketDataAdapter: JsonAdapter<TickerSocketData> =
      moshi.adapter(TickerSocketData::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "stream")

  public override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("TickerSocketResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): TickerSocketResponse {
    var data_: TickerSocketData? = null
    var stream: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // The nested adapter reads the whole inner object before the loop continues, and any
             // error it raises propagates out unchanged.
             data_ = tickerSocketDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                "data", reader)
        }
        1 -> {
             stream = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stream",
                "stream", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value are skipped so the reader moves past an unknown key of any
          // shape.
          reader.skipValue()
        }}
    }
    reader.endObject()
    // A message with no "data" key fails here, even if "stream" is present.
    return TickerSocketResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        stream = stream ?: throw Util.missingProperty("stream", "stream", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TickerSocketResponse?) {
    // Writes "data" first and then "stream", using the same adapters as reading.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    tickerSocketDataAdapter.toJson(writer, value_.data)
    writer.name("stream")
    stringAdapter.toJson(writer, value_.stream)
    writer.endObject()
  }
}
