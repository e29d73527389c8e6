/*
 * Converts WalletUserAssetListResponse to and from JSON, mapping the "assets" key to assetList and
 * "assetSetting" to assetSetting. Parsing does not depend on key order and skips unrecognised
 * keys. assetSetting must be present and non-null. assetList may be absent, but an explicit null
 * throws before the fallback is reached. Writing always emits both keys, so an empty list is
 * written as an empty array rather than being omitted.
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class WalletUserAssetListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletUserAssetListResponse>() {
    /**
     * Index 0 is "assets" and 1 is "assetSetting", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assets", "assetSetting")

    private val listOfWalletAssetAdapter: JsonAdapter<List<WalletAsset>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WalletAsset::class.java), emptySet(), "assetList")

    private val assetSettingAdapter: JsonAdapter<AssetSetting> =
        moshi.adapter(AssetSetting::class.java, emptySet(), "assetSetting")

    /**
     * 49 = 21 prefix characters + 27 for the type name + 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("WalletUserAssetListResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): WalletUserAssetListResponse {
        var assetList: List<WalletAsset>? = null
        var assetSetting: AssetSetting? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> assetList =
                    listOfWalletAssetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetList", "assets", reader)

                1 -> assetSetting =
                    assetSettingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetSetting", "assetSetting", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WalletUserAssetListResponse(
            // A missing "assets" field falls back to the constructor's default empty list
            assetList = assetList ?: emptyList(),
            assetSetting = assetSetting ?: throw Util.missingProperty("assetSetting", "assetSetting", reader)
        )
    }

    /**
     * Keys are written in declaration order under their JSON names, so the output uses "assets"
     * rather than the property name assetList.
     */
    public override fun toJson(writer: JsonWriter, value_: WalletUserAssetListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assets")
        listOfWalletAssetAdapter.toJson(writer, value_.assetList)
        writer.name("assetSetting")
        assetSettingAdapter.toJson(writer, value_.assetSetting)
        writer.endObject()
    }
}
