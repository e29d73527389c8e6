/*
 * Converts JSON objects to and from TokenStdInfoResponse through Moshi. Three delegate adapters
 * (String, primitive boolean, primitive int) are looked up once in the constructor and shared by
 * all seventeen fields. fromJson matches each key by its index in a fixed options list and holds
 * each value in a nullable local. The object is built only after the closing brace, so an explicit
 * JSON null fails at once and an absent key fails at the end. toJson writes the same seventeen
 * keys back in the fixed order.
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TokenStdInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenStdInfoResponse>() {
  /**
   * The builder capacity fits the result exactly: "GeneratedJsonAdapter(" has 21 characters,
   * "TokenStdInfoResponse" has 20 and ")" has 1, for 42.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TokenStdInfoResponse").append(')') }

  /**
   * The position of each name here is the branch number in fromJson's when, from "id" = 0 to
   * "networkOrder" = 16. Inserting or reordering a name means renumbering those branches. Keys not
   * in this list make selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nameEn", "nameFa", "symbol", "tokenStandard", "depositStatus", "withdrawStatus", "walletRegex", "explorer", "memo", "memoRegex", "depositTips", "depositDesc", "withdrawDesc", "withdrawTips", "minConfirmation", "networkOrder")



  /**
   * This one adapter reads and writes all thirteen String fields, although the lookup is labelled
   * with "id".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

  /**
   * Boolean always has a primitive type, so the !! cannot fail. The adapter serves depositStatus,
   * withdrawStatus and memo.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "depositStatus")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "networkOrder")

  public override fun fromJson(reader: JsonReader): TokenStdInfoResponse {
    // Null here means the key has not been seen yet. Each local is checked once more after the
    // loop.
    var id: String? = null
    var nameEn: String? = null
    var nameFa: String? = null
    var symbol: String? = null
    var tokenStandard: String? = null
    var depositStatus: Boolean? = null
    var withdrawStatus: Boolean? = null
    var walletRegex: String? = null
    var explorer: String? = null
    var memo: Boolean? = null
    var memoRegex: String? = null
    var depositTips: String? = null
    var depositDesc: String? = null
    var withdrawDesc: String? = null
    var withdrawTips: String? = null
    var minConfirmation: String? = null
    var networkOrder: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, the key "symbol" selects index 3, and an unlisted key such as "logo" selects
      // -1. If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
            // A present key with a JSON null value throws unexpectedNull right away. This is kept
            // separate from the missingProperty error that the constructor call raises for an
            // absent key.
            id = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            nameEn = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("nameEn", "nameEn", reader)
        }
        2 -> {
            nameFa = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("nameFa", "nameFa", reader)
        }
        3 -> {
            symbol = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("symbol", "symbol", reader)
        }
        4 -> {
            tokenStandard = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("tokenStandard", "tokenStandard", reader)
        }
        5 -> {
            depositStatus = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("depositStatus", "depositStatus", reader)
        }
        6 -> {
            withdrawStatus = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("withdrawStatus", "withdrawStatus", reader)
        }
        7 -> {
            walletRegex = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("walletRegex", "walletRegex", reader)
        }
        8 -> {
            explorer = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("explorer", "explorer", reader)
        }
        9 -> {
            // memo is read as a boolean flag, while memoRegex in the next branch is a string.
            memo = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("memo", "memo", reader)
        }
        10 -> {
            memoRegex = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("memoRegex", "memoRegex", reader)
        }
        11 -> {
            depositTips = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("depositTips", "depositTips", reader)
        }
        12 -> {
            depositDesc = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("depositDesc", "depositDesc", reader)
        }
        13 -> {
            withdrawDesc = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("withdrawDesc", "withdrawDesc", reader)
        }
        14 -> {
            withdrawTips = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("withdrawTips", "withdrawTips", reader)
        }
        15 -> {
            minConfirmation = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("minConfirmation", "minConfirmation", reader)
        }
        16 -> {
            // This is the only Int field, so it is the only one that goes through intAdapter.
            networkOrder = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("networkOrder", "networkOrder", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // When selectName returns -1 it has not consumed the name, so skipName must run before
          // skipValue. Otherwise the reader would be left out of position.
          reader.skipValue()
        }
      }
    }
    // The object must be closed before returning, so the reader sits after this object for
    // whatever reads next.
    reader.endObject()
    // The arguments are checked in this order, so if several keys are absent, the error names the
    // first of them in this list.
    return TokenStdInfoResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        nameEn = nameEn ?: throw Util.missingProperty("nameEn", "nameEn", reader),
        nameFa = nameFa ?: throw Util.missingProperty("nameFa", "nameFa", reader),
        symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
        tokenStandard = tokenStandard ?: throw Util.missingProperty("tokenStandard", "tokenStandard",
            reader),
        depositStatus = depositStatus ?: throw Util.missingProperty("depositStatus", "depositStatus",
            reader),
        withdrawStatus = withdrawStatus ?: throw Util.missingProperty("withdrawStatus",
            "withdrawStatus", reader),
        walletRegex = walletRegex ?: throw Util.missingProperty("walletRegex", "walletRegex",
            reader),
        explorer = explorer ?: throw Util.missingProperty("explorer", "explorer", reader),
        memo = memo ?: throw Util.missingProperty("memo", "memo", reader),
        memoRegex = memoRegex ?: throw Util.missingProperty("memoRegex", "memoRegex", reader),
        depositTips = depositTips ?: throw Util.missingProperty("depositTips", "depositTips", reader),
        depositDesc = depositDesc ?: throw Util.missingProperty("depositDesc", "depositDesc", reader),
        withdrawDesc = withdrawDesc ?: throw Util.missingProperty("withdrawDesc", "withdrawDesc",
            reader),
        withdrawTips = withdrawTips ?: throw Util.missingProperty("withdrawTips", "withdrawTips",
            reader),
        minConfirmation = minConfirmation ?: throw Util.missingProperty("minConfirmation",
            "minConfirmation", reader),
        networkOrder = networkOrder ?: throw Util.missingProperty("networkOrder", "networkOrder",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TokenStdInfoResponse?) {
    // Only non-null values are accepted. A caller that needs to write null must use the nullSafe()
    // wrapper, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever their order in the input. Keys that
    // fromJson skipped are not carried over.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("nameEn")
    stringAdapter.toJson(writer, value_.nameEn)
    writer.name("nameFa")
    stringAdapter.toJson(writer, value_.nameFa)
    writer.name("symbol")
    stringAdapter.toJson(writer, value_.symbol)
    writer.name("tokenStandard")
    stringAdapter.toJson(writer, value_.tokenStandard)
    writer.name("depositStatus")
    booleanAdapter.toJson(writer, value_.depositStatus)
    writer.name("withdrawStatus")
    booleanAdapter.toJson(writer, value_.withdrawStatus)
    writer.name("walletRegex")
    stringAdapter.toJson(writer, value_.walletRegex)
    writer.name("explorer")
    stringAdapter.toJson(writer, value_.explorer)
    writer.name("memo")
    booleanAdapter.toJson(writer, value_.memo)
    writer.name("memoRegex")
    stringAdapter.toJson(writer, value_.memoRegex)
    writer.name("depositTips")
    stringAdapter.toJson(writer, value_.depositTips)
    writer.name("depositDesc")
    stringAdapter.toJson(writer, value_.depositDesc)
    writer.name("withdrawDesc")
    stringAdapter.toJson(writer, value_.withdrawDesc)
    writer.name("withdrawTips")
    stringAdapter.toJson(writer, value_.withdrawTips)
    writer.name("minConfirmation")
    stringAdapter.toJson(writer, value_.minConfirmation)
    writer.name("networkOrder")
    intAdapter.toJson(writer, value_.networkOrder)
    writer.endObject()
  }
}
