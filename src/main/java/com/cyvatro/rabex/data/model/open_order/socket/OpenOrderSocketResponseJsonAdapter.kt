/*
 * Converts OpenOrderSocketResponse objects to and from JSON with Moshi. fromJson reads one JSON
 * object, matches each name against the options table by index, and keeps each value in a local
 * variable. After the object closes, it builds the response and throws if any field other than
 * fills was never seen. toJson writes all seventeen names in one fixed order. Two delegate
 * adapters, one for strings and one for a nullable List of Fill, are taken from the Moshi instance
 * once at construction and reused on every call.
 */
package com.cyvatro.rabex.data.model.open_order.socket

import com.cyvatro.rabex.data.model.Fill
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OpenOrderSocketResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OpenOrderSocketResponse>() {
  /**
   * The position of each name is the branch number in fromJson: selectName gives 0 for "avgPrice",
   * 4 for "fills", 16 for "updateTime", and -1 for any other name. Inserting or reordering a name
   * without renumbering the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avgPrice", "base",
      "cummulativeQuoteQty", "executedQty", "fills", "invoiceId", "origQty", "origQuoteQty",
      "price", "quote", "side", "status", "symbol", "timeInForce", "transactTime", "type",
      "updateTime")

  /**
   * One adapter serves all sixteen string fields; the "avgPrice" argument only labels the lookup
   * and does not restrict which field uses it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "avgPrice")

  /**
   * The list type is built as a parameterized type so Moshi resolves Fill as the element adapter.
   */
  private val nullableListOfFillAdapter: JsonAdapter<List<Fill>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Fill::class.java),
      emptySet(), "fills")

  /**
   * The capacity of 45 is exactly the length of the result: 21 characters for the prefix, 23 for
   * the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OpenOrderSocketResponse").append(')') }

  public override fun fromJson(reader: JsonReader): OpenOrderSocketResponse {
    // Every local starts as null, so after the loop a null means the name never appeared. If a
    // name repeats, the later value overwrites the earlier one.
    var avgPrice: String? = null
    var base: String? = null
    var cummulativeQuoteQty: String? = null
    var executedQty: String? = null
    var fills: List<Fill>? = null
    var invoiceId: String? = null
    var origQty: String? = null
    var origQuoteQty: String? = null
    var price: String? = null
    var quote: String? = null
    var side: String? = null
    var status: String? = null
    var symbol: String? = null
    var timeInForce: String? = null
    var transactTime: String? = null
    var type: String? = null
    var updateTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null on a string field fails here at once with unexpectedNull. An
          // absent field is reported differently, only after the whole object is read.
          avgPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avgPrice",
              "avgPrice", reader)
        }
        1 -> {
          base = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("base", "base",
              reader)
        }
        2 -> {
          cummulativeQuoteQty = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cummulativeQuoteQty", "cummulativeQuoteQty", reader)
        }
        3 -> {
          executedQty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("executedQty",
              "executedQty", reader)
        }
        4 -> {
          // This is the only field that accepts null, so a JSON null and a missing "fills" both
          // leave it null.
          fills = nullableListOfFillAdapter.fromJson(reader)
        }
        5 -> {
          invoiceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invoiceId",
              "invoiceId", reader)
        }
        6 -> {
          origQty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origQty",
              "origQty", reader)
        }
        7 -> {
          origQuoteQty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("origQuoteQty",
              "origQuoteQty", reader)
        }
        8 -> {
          price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        9 -> {
          quote = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quote", "quote",
              reader)
        }
        10 -> {
          side = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("side", "side",
              reader)
        }
        11 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        12 -> {
          symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol", "symbol",
              reader)
        }
        13 -> {
          timeInForce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeInForce",
              "timeInForce", reader)
        }
        14 -> {
          transactTime = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("transactTime", "transactTime", reader)
        }
        15 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        16 -> {
          updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
              "updateTime", reader)
        }
        else -> {
        }
      }
    }
    // The missing-field checks run only after the closing brace, so the error comes from a fully
    // read object.
    reader.endObject()
    // The checks run in argument order, so only the first absent field is reported. For example,
    // an object lacking both "base" and "side" fails on base.
    return OpenOrderSocketResponse(
        avgPrice = avgPrice ?: throw Util.missingProperty("avgPrice", "avgPrice", reader),
        base = base ?: throw Util.missingProperty("base", "base", reader),
        cummulativeQuoteQty = cummulativeQuoteQty ?: throw Util.missingProperty("cummulativeQuoteQty",
            "cummulativeQuoteQty", reader),
        executedQty = executedQty ?: throw Util.missingProperty("executedQty", "executedQty", reader),
        fills = fills,
        invoiceId = invoiceId ?: throw Util.missingProperty("invoiceId", "invoiceId", reader),
        origQty = origQty ?: throw Util.missingProperty("origQty", "origQty", reader),
        origQuoteQty = origQuoteQty ?: throw Util.missingProperty("origQuoteQty", "origQuoteQty", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        quote = quote ?: throw Util.missingProperty("quote", "quote", reader),
        side = side ?: throw Util.missingProperty("side", "side", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
        timeInForce = timeInForce ?: throw Util.missingProperty("timeInForce", "timeInForce", reader),
        transactTime = transactTime ?: throw Util.missingProperty("transactTime", "transactTime", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, response: OpenOrderSocketResponse?) {
    if (response == null) {
      // A null response is rejected; callers that need nulls must use the adapter's nullSafe
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names go out in the same order as the options table, and fills is passed to its adapter even
    // when it is null.
    writer.beginObject()
    writer.name("avgPrice")
    stringAdapter.toJson(writer, response.avgPrice)
    writer.name("base")
    stringAdapter.toJson(writer, response.base)
    writer.name("cummulativeQuoteQty")
    stringAdapter.toJson(writer, response.cummulativeQuoteQty)
    writer.name("executedQty")
    stringAdapter.toJson(writer, response.executedQty)
    writer.name("fills")
    nullableListOfFillAdapter.toJson(writer, response.fills)
    writer.name("invoiceId")
    stringAdapter.toJson(writer, response.invoiceId)
    writer.name("origQty")
    stringAdapter.toJson(writer, response.origQty)
    writer.name("origQuoteQty")
    stringAdapter.toJson(writer, response.origQuoteQty)
    writer.name("price")
    stringAdapter.toJson(writer, response.price)
    writer.name("quote")
    stringAdapter.toJson(writer, response.quote)
    writer.name("side")
    stringAdapter.toJson(writer, response.side)
    writer.name("status")
    stringAdapter.toJson(writer, response.status)
    writer.name("symbol")
    stringAdapter.toJson(writer, response.symbol)
    writer.name("timeInForce")
    stringAdapter.toJson(writer, response.timeInForce)
    writer.name("transactTime")
    stringAdapter.toJson(writer, response.transactTime)
    writer.name("type")
    stringAdapter.toJson(writer, response.type)
    writer.name("updateTime")
    stringAdapter.toJson(writer, response.updateTime)
    writer.endObject()
  }
}
