/*
 * Converts InvoiceCryptoWithdrawResponse objects to and from JSON objects for Moshi, reading and
 * writing seventeen string properties under fixed key names. fromJson matches each key against the
 * options table and reads every value with one shared String adapter. It also keeps a bit mask
 * recording which of the last three properties (faName, icon, networkUrl) appeared. The mask then
 * chooses how the object is built: the plain constructor when all three appeared, or a reflected
 * constructor that fills in the missing ones from the class's own default values. toJson writes
 * all seventeen properties back in the same fixed order.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InvoiceCryptoWithdrawResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoiceCryptoWithdrawResponse>() {

    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on it, so reordering or inserting names requires renumbering those
     * branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "quantity",
        "invoiceNumber",
        "asset",
        "network",
        "toAddress",
        "toMemo",
        "userWarehouseId",
        "txid",
        "updated",
        "created",
        "status",
        "userFeeAsset",
        "userFeeQuantity",
        "faName",
        "icon",
        "networkUrl"

    )

    /**
     * One String adapter with no qualifier annotations serves all seventeen properties in both
     * directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "InvoiceCryptoWithdrawResponse" + ")"
    }

    /**
     * Caches the reflected default-value constructor after the first lookup. Concurrent first
     * calls may each look it up, and the last write is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<InvoiceCryptoWithdrawResponse>? = null

    /**
     * Keys 0–13 are required: a JSON null throws unexpectedNull and an absent key throws
     * missingProperty. Keys 14–16 reject null but may be absent. A repeated key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): InvoiceCryptoWithdrawResponse {
        reader.beginObject()
        // All bits start set. Reading faName, icon or networkUrl clears bit 14, 15 or 16
        // respectively, so a bit that is still set marks a property to be taken from its default.
        var mask0 = -1
        var quantity: String? = null
        var invoiceNumber: String? = null
        var asset: String? = null
        var network: String? = null
        var id: String? = null
        var toAddress: String? = null
        var toMemo: String? = null
        var userWarehouseId: String? = null
        var txid: String? = null
        var updated: String? = null
        var created: String? = null
        var status: String? = null
        var userFeeAsset: String? = null
        var userFeeQuantity: String? = null
        var faName: String? = null
        var icon: String? = null
        var networkUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are consumed together with their values so that the
                    // reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "quantity",
                    "quantity",
                    reader
                )
                2 -> invoiceNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "invoiceNumber",
                    "invoiceNumber",
                    reader
                )
                3 -> asset = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "asset",
                    "asset",
                    reader
                )
                4 -> network = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "network",
                    "network",
                    reader
                )
                5 -> toAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "toAddress",
                    "toAddress",
                    reader
                )
                6 -> toMemo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "toMemo",
                    "toMemo",
                    reader
                )
                7 -> userWarehouseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userWarehouseId",
                    "userWarehouseId",
                    reader
                )

                8 -> txid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "txid",
                    "txid",
                    reader
                )
                9 -> updated = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "updated",
                    "updated",
                    reader
                )
                10 -> created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "created",
                    "created",
                    reader
                )
                11 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
                12 -> userFeeAsset = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userFeeAsset",
                    "userFeeAsset",
                    reader
                )
                13 -> userFeeQuantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userFeeQuantity",
                    "userFeeQuantity",
                    reader
                )

                // The mask bit is cleared only after a non-null value is read, because a null
                // throws before the also block runs.
                14 -> {
                    faName = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "faName",
                        "faName",
                        reader
                    )).also { mask0 = mask0 and 0x4000.inv() }
                }
                15 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "icon",
                        "icon",
                        reader
                    )
                    // 0x8000 is bit 15. After faName and icon are both read, the mask is -1 with
                    // bits 14 and 15 cleared, which is -49153.
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    networkUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "networkUrl",
                        "networkUrl",
                        reader
                    )
                    mask0 = mask0 and 0x10000.inv()
                }

            }
        }
        // Clearing bits 14, 15 and 16 from -1 subtracts 0x1C000 (114688), which gives the -114689
        // checked below. Any other value means at least one defaulted property was absent.
        reader.endObject()
        // All three defaulted properties (faName, icon, networkUrl) were present.
        if (mask0 == -114689) {
            // In this branch faName, icon and networkUrl were each assigned a non-null value, so
            // the casts to String cannot fail.
            return InvoiceCryptoWithdrawResponse(
                id = id ?:throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                ),
                quantity = quantity ?: throw Util.missingProperty(
                    "quantity",
                    "quantity",
                    reader
                ),
                invoiceNumber = invoiceNumber ?: throw Util.missingProperty(
                    "invoiceNumber",
                    "invoiceNumber",
                    reader
                ),
                asset = asset ?: throw Util.missingProperty(
                    "asset",
                    "asset",
                    reader
                ),
                network = network ?: throw Util.missingProperty(
                    "network",
                    "network",
                    reader
                ),
                toAddress = toAddress ?: throw Util.missingProperty(
                    "toAddress",
                    "toAddress",
                    reader
                ),
                toMemo = toMemo ?: throw Util.missingProperty(
                    "toMemo",
                    "toMemo",
                    reader
                ),
                userWarehouseId = userWarehouseId ?: throw Util.missingProperty(
                    "userWarehouseId",
                    "userWarehouseId",
                    reader
                ),
                txid = txid ?: throw Util.missingProperty(
                    "txid",
                    "txid",
                    reader
                ),
                updated = updated ?: throw Util.missingProperty(
                    "updated",
                    "updated",
                    reader
                ),
                created = created ?: throw Util.missingProperty(
                    "created",
                    "created",
                    reader
                ),
                status = status ?: throw Util.missingProperty(
                    "status",
                    "status",
                    reader
                ),
                userFeeAsset = userFeeAsset ?: throw Util.missingProperty(
                    "userFeeAsset",
                    "userFeeAsset",
                    reader
                ),
                userFeeQuantity = userFeeQuantity ?:throw Util.missingProperty(
                    "userFeeQuantity",
                    "userFeeQuantity",
                    reader
                ),
                faName = faName as String,
                icon = icon as String,
                networkUrl =networkUrl as String


            )
        } else {
            // Uses Kotlin's synthetic constructor: seventeen Strings, then an Int bit mask, then
            // the default-constructor marker type. Where a mask bit is set, the class substitutes
            // its default value for the matching parameter.
            val localConstructor: Constructor<InvoiceCryptoWithdrawResponse> =
                this.constructorRef ?: InvoiceCryptoWithdrawResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: JSON lacking only icon leaves mask0 at -1 minus 0x4000 and 0x10000, which
            // is -81921. Bit 15 is still set, so icon is passed as null and replaced by its
            // default. The final null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                ),quantity ?: throw Util.missingProperty(
                    "quantity",
                    "quantity",
                    reader
                ),invoiceNumber ?: throw Util.missingProperty(
                    "invoiceNumber",
                    "invoiceNumber",
                    reader
                ),asset ?: throw Util.missingProperty(
                    "asset",
                    "asset",
                    reader
                ),network ?: throw Util.missingProperty(
                    "network",
                    "network",
                    reader
                ),toAddress ?: throw Util.missingProperty(
                    "toAddress",
                    "toAddress",
                    reader
                ),toMemo ?: throw Util.missingProperty(
                    "toMemo",
                    "toMemo",
                    reader
                ),userWarehouseId ?: throw Util.missingProperty(
                    "userWarehouseId",
                    "userWarehouseId",
                    reader
                ),txid ?: throw Util.missingProperty(
                    "txid",
                    "txid",
                    reader
                ),updated ?: throw Util.missingProperty(
                    "updated",
                    "updated",
                    reader
                ),
                created ?: throw Util.missingProperty(
                    "created",
                    "created",
                    reader
                ),status ?: throw Util.missingProperty(
                    "status",
                    "status",
                    reader
                ),userFeeAsset ?: throw Util.missingProperty(
                    "userFeeAsset",
                    "userFeeAsset",
                    reader
                ),userFeeQuantity ?: throw Util.missingProperty(
                    "userFeeQuantity",
                    "userFeeQuantity",
                    reader
                ),faName,
                icon,
                networkUrl,

                mask0,
                null
            )
        }
    }

    /**
     * Mirrors fromJson: the same seventeen keys are written in options order.
     */
    override fun toJson(writer: JsonWriter, response: InvoiceCryptoWithdrawResponse?) {
        // A null object cannot be written, so the caller must wrap the adapter with nullSafe() to
        // allow null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, response.id)
        writer.name("quantity")
        stringAdapter.toJson(writer, response.quantity)
        writer.name("invoiceNumber")
        stringAdapter.toJson(writer, response.invoiceNumber)
        writer.name("asset")
        stringAdapter.toJson(writer, response.asset)
        writer.name("network")
        stringAdapter.toJson(writer, response.network)
        writer.name("toAddress")
        stringAdapter.toJson(writer, response.toAddress)
        writer.name("toMemo")
        stringAdapter.toJson(writer, response.toMemo)
        writer.name("userWarehouseId")
        stringAdapter.toJson(writer, response.userWarehouseId)

        writer.name("txid")
        stringAdapter.toJson(writer, response.txid)
        writer.name("updated")
        stringAdapter.toJson(writer, response.updated)
        writer.name("created")
        stringAdapter.toJson(writer, response.created)
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.name("userFeeAsset")
        stringAdapter.toJson(writer, response.userFeeAsset)
        writer.name("userFeeQuantity")
        stringAdapter.toJson(writer, response.userFeeQuantity)
        // The three defaulted properties are always written, even when their values came from
        // defaults rather than from the input.
        writer.name("faName")
        stringAdapter.toJson(writer, response.faName)

        writer.name("icon")
        stringAdapter.toJson(writer, response.icon)
        writer.name("networkUrl")
        stringAdapter.toJson(writer, response.networkUrl)

        writer.endObject()
    }
}
