/*
 * Converts WalletTransactionConfigResponse to and from a JSON object whose keys "assetSetting" and
 * "assetNetworks" match the property names. fromJson accepts the keys in any order, ignores
 * unrecognised ones, and requires both: an explicit null throws unexpectedNull immediately, while
 * an absent key throws missingProperty only after endObject. toJson writes the two keys in a fixed
 * order and rejects a null value unless the adapter is wrapped with nullSafe().
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class WalletTransactionConfigResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WalletTransactionConfigResponse>() {
    /**
     * The position in this list is selectName's result: 0 for "assetSetting" and 1 for
     * "assetNetworks".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assetSetting", "assetNetworks")

    private val assetSettingResponseAdapter: JsonAdapter<AssetSettingResponse> =
        moshi.adapter(AssetSettingResponse::class.java, emptySet(), "assetSetting")

    /**
     * Built from a parameterized List type, so each element is converted by the
     * AssetNetworksResponse adapter of the same Moshi instance.
     */
    private val listOfAssetNetworksResponseAdapter: JsonAdapter<List<AssetNetworksResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AssetNetworksResponse::class.java), emptySet(), "assetNetworks")

    /**
     * 53 = 21 prefix characters + 31 for the type name + 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("WalletTransactionConfigResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): WalletTransactionConfigResponse {
        var assetSetting: AssetSettingResponse? = null
        var assetNetworks: List<AssetNetworksResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> assetSetting =
                    assetSettingResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetSetting", "assetSetting", reader)

                1 -> assetNetworks =
                    listOfAssetNetworksResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetNetworks", "assetNetworks", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the caller's reader continues after this object.
        reader.endObject()
        return WalletTransactionConfigResponse(
            assetSetting = assetSetting ?: throw Util.missingProperty("assetSetting", "assetSetting", reader),
            assetNetworks = assetNetworks ?: throw Util.missingProperty("assetNetworks", "assetNetworks", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: WalletTransactionConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assetSetting")
        assetSettingResponseAdapter.toJson(writer, value_.assetSetting)
        writer.name("assetNetworks")
        listOfAssetNetworksResponseAdapter.toJson(writer, value_.assetNetworks)
        writer.endObject()
    }
}
