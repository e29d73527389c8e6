/*
 * Converts WalletUserAssetListResponse to and from JSON with Moshi. fromJson matches keys through
 * the options table and hands each value to a child adapter built from the shared Moshi instance.
 * It records in a bitmask whether the defaulted "assets" key was seen, and that bitmask picks
 * which constructor builds the result. toJson writes both fields back under their JSON names.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletUserAssetListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WalletUserAssetListResponse>() {
  /**
   * The order here fixes the selectName results: 0 for "assets", 1 for "assetSetting", -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assets", "assetSetting")

  private val listOfWalletAssetAdapter: JsonAdapter<List<WalletAsset>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WalletAsset::class.java),
      emptySet(), "assetList")

  private val assetSettingAdapter: JsonAdapter<AssetSetting> =
      moshi.adapter(AssetSetting::class.java, emptySet(), "assetSetting")

  /**
   * Holds the synthetic defaults constructor after its first lookup so later reads reuse it;
   * volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<WalletUserAssetListResponse>? = null

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("WalletUserAssetListResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): WalletUserAssetListResponse {
    var assetList: List<WalletAsset>? = null
    var assetSetting: AssetSetting? = null
    // Starting at -1 marks every defaulted parameter as unset; bit 0 stays set while "assets" is
    // absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here instead of falling back to the empty-list default.
          assetList = listOfWalletAssetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetList", "assets", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> assetSetting = assetSettingAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("assetSetting", "assetSetting", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: once "assets" is read, mask0 is -1 and not 1, which is -2 and equals 0xfffffffe, so
    // the direct call runs; if "assets" is absent, mask0 stays -1 and the else branch runs.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WalletUserAssetListResponse(
          assetList = assetList as List<WalletAsset>,
          assetSetting = assetSetting ?: throw Util.missingProperty("assetSetting", "assetSetting", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<WalletUserAssetListResponse> =
          this.constructorRef ?: WalletUserAssetListResponse::class.java.getDeclaredConstructor(
              List::class.java, AssetSetting::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing mask0 with bit 0 set makes the synthetic constructor substitute emptyList() for
      // the null assetList; a missing assetSetting still throws because it has no default.
      return localConstructor.newInstance(
          assetList,
          assetSetting ?: throw Util.missingProperty("assetSetting", "assetSetting", reader),
          mask0,
          /*DefaultConstructorMarker*/null)
    }
  }

  override fun toJson(writer: JsonWriter, value: WalletUserAssetListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written in this order, even when the assets list is empty.
    writer.beginObject()
    writer.name("assets")
    listOfWalletAssetAdapter.toJson(writer, value.assetList)
    writer.name("assetSetting")
    assetSettingAdapter.toJson(writer, value.assetSetting)
    writer.endObject()
  }
}
