/*
 * Converts between a JSON object and WalletTransactionConfigResponse. Both nested adapters come
 * from Moshi at construction. fromJson reads each key into a local variable, skips unknown keys,
 * and builds the object at the end. toJson writes the two keys in a fixed order.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WalletTransactionConfigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletTransactionConfigResponse>() {
    /**
     * The when branches in fromJson rely on these positions: 0 is assetSetting and 1 is
     * assetNetworks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "assetSetting",
        "assetNetworks"
    )

    private val assetSettingResponseAdapter: JsonAdapter<AssetSettingResponse> = moshi.adapter(
        AssetSettingResponse::class.java, emptySet(), "assetSetting"
    )

    private val listOfAssetNetworksResponseAdapter: JsonAdapter<List<AssetNetworksResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AssetNetworksResponse::class.java),
            emptySet(),
            "assetNetworks"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "WalletTransactionConfigResponse" + ")"

    override fun fromJson(reader: JsonReader): WalletTransactionConfigResponse {
        var assetSetting: AssetSettingResponse? = null
        var assetNetworks: List<AssetNetworksResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws unexpectedNull right away. An empty list is
                // accepted.
                0 -> {
                    assetSetting = assetSettingResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("assetSetting", "assetSetting", reader)
                }
                1 -> {
                    assetNetworks = listOfAssetNetworksResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("assetNetworks", "assetNetworks", reader)
                }
                -1 -> {
                    // The name and the value are skipped together so the reader stays aligned for
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared makes this throw missingProperty. If a key is repeated, its
        // last value is the one used.
        return WalletTransactionConfigResponse(
            assetSetting = assetSetting ?: throw Util.missingProperty(
                "assetSetting", "assetSetting", reader
            ),
            assetNetworks = assetNetworks ?: throw Util.missingProperty(
                "assetNetworks", "assetNetworks", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: WalletTransactionConfigResponse?) {
        // Null input throws NullPointerException, so callers wrap the adapter with nullSafe() when
        // the value can be null.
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
