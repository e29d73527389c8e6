/*
 * Converts between JSON objects and InvoiceCryptoDepositResponse with Moshi, mapping fifteen
 * string-valued keys one-to-one onto properties. fromJson matches each name against options and
 * reads its value with the shared string adapter. It also records in mask0 which of the last three
 * keys appeared. Once the object ends, it builds the result either with the primary constructor
 * or, through reflection, with the Kotlin defaults constructor, whose lookup is cached in
 * constructorRef. toJson writes the same fifteen keys back in a fixed order.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only during construction, to resolve the String adapter; after that the
 * only state kept between calls is the cached constructor.
 */
class InvoiceCryptoDepositResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoiceCryptoDepositResponse>() {
    /**
     * This order defines the indices that selectName returns: 0 is id and 14 is networkUrl. The
     * when branches in fromJson rely on that numbering, so adding or reordering a name means
     * renumbering those branches and, for 12..14, the mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "quantity", "invoiceNumber", "asset", "network", "fromMemo", "fromAddress",
            "userWarehouseId", "trxInfo", "created", "updated", "status", "faName", "icon",
            "networkUrl"
        )

    /**
     * One adapter reads and writes every property, since all fifteen are strings; it yields null
     * for a JSON null, and fromJson turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    @Volatile
    private var constructorRef: Constructor<InvoiceCryptoDepositResponse>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "InvoiceCryptoDepositResponse" + ')'

    /**
     * Consumes exactly one JSON object. It throws on a JSON null for any known key and on a
     * missing key among the first twelve, but tolerates absence of the last three.
     */
    override fun fromJson(reader: JsonReader): InvoiceCryptoDepositResponse {
        reader.beginObject()

        // Bits 12..14 are cleared when the properties that have defaults are present.
        var mask0 = -1
        // Null here means the key has not been seen yet, because an explicit JSON null throws
        // before decoding can continue.
        var id: String? = null
        var quantity: String? = null
        var invoiceNumber: String? = null
        var asset: String? = null
        var network: String? = null
        var fromMemo: String? = null
        var fromAddress: String? = null
        var userWarehouseId: String? = null
        var trxInfo: String? = null
        var created: String? = null
        var updated: String? = null
        var status: String? = null
        var faName: String? = null
        var icon: String? = null
        var networkUrl: String? = null
        // Keys may come in any order; if a key repeats, the later value overwrites the earlier one
        // and any mask bit simply stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, including nested objects or arrays, so unknown keys
                    // never stop parsing.
                    reader.skipValue()
                }

                0 -> {
                    // Reads the value and rejects a JSON null at once, reporting the property name
                    // and JSON name together with the reader's path.
                    val _id = stringAdapter.fromJson(reader)
                    id =
                        _id ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    // From here on each branch assigns before checking, so a null briefly lands in
                    // the variable, but the throw ends decoding before it is used.
                    quantity = stringAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                    }
                }

                2 -> {
                    invoiceNumber = stringAdapter.fromJson(reader)
                    if (invoiceNumber == null) {
                        throw Util.unexpectedNull(
                            "invoiceNumber", "invoiceNumber",
                            reader
                        )
                    }
                }

                3 -> {
                    asset = stringAdapter.fromJson(reader)
                    if (asset == null) {
                        throw Util.unexpectedNull("asset", "asset", reader)
                    }
                }

                4 -> {
                    network = stringAdapter.fromJson(reader)
                    if (network == null) {
                        throw Util.unexpectedNull("network", "network", reader)
                    }
                }

                5 -> {
                    fromMemo = stringAdapter.fromJson(reader)
                    if (fromMemo == null) {
                        throw Util.unexpectedNull("fromMemo", "fromMemo", reader)
                    }
                }

                6 -> {
                    fromAddress = stringAdapter.fromJson(reader)
                    if (fromAddress == null) {
                        throw Util.unexpectedNull(
                            "fromAddress", "fromAddress",
                            reader
                        )
                    }
                }

                7 -> {
                    userWarehouseId = stringAdapter.fromJson(reader)
                    if (userWarehouseId == null) {
                        throw Util.unexpectedNull(
                            "userWarehouseId",
                            "userWarehouseId", reader
                        )
                    }
                }

                8 -> {
                    trxInfo = stringAdapter.fromJson(reader)
                    if (trxInfo == null) {
                        throw Util.unexpectedNull("trxInfo", "trxInfo", reader)
                    }
                }

                9 -> {
                    created = stringAdapter.fromJson(reader)
                    if (created == null) {
                        throw Util.unexpectedNull("created", "created", reader)
                    }
                }

                10 -> {
                    updated = stringAdapter.fromJson(reader)
                    if (updated == null) {
                        throw Util.unexpectedNull("updated", "updated", reader)
                    }
                }

                11 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                12 -> {
                    faName = stringAdapter.fromJson(reader)
                    if (faName == null) {
                        throw Util.unexpectedNull("faName", "faName", reader)
                    }

                    // Clearing bit 12 marks faName as supplied; the bit number matches faName's
                    // parameter position, which is how the defaults constructor reads the mask.
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }

                    // Bit 13 corresponds to icon, the fourteenth constructor parameter.
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    networkUrl = stringAdapter.fromJson(reader)
                    if (networkUrl == null) {
                        throw Util.unexpectedNull("networkUrl", "networkUrl", reader)
                    }

                    // Bit 14 corresponds to networkUrl, the last parameter.
                    mask0 = mask0 and 0x4000.inv()
                }
            }
        }
        // Worked example: with all three of faName, icon and networkUrl present, mask0 is -1 with
        // bits 12..14 cleared, which equals 0xffff8fff. If only icon is absent, bit 13 stays set,
        // mask0 is 0xffffafff, and the else branch runs.
        reader.endObject()
        // All defaulted properties were present: use the primary constructor.
        if (mask0 == 0xffff8fff.toInt()) {
            // Each required property that never appeared throws a missing-property error. The
            // casts on the last three hold because equality of the mask means each was read and
            // found non-null.
            return InvoiceCryptoDepositResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                quantity = quantity ?: throw Util.missingProperty(
                    "quantity", "quantity",
                    reader
                ),
                invoiceNumber = invoiceNumber ?: throw Util.missingProperty(
                    "invoiceNumber",
                    "invoiceNumber", reader
                ),
                asset = asset ?: throw Util.missingProperty("asset", "asset", reader),
                network = network ?: throw Util.missingProperty(
                    "network", "network",
                    reader
                ),
                fromMemo = fromMemo ?: throw Util.missingProperty(
                    "fromMemo", "fromMemo",
                    reader
                ),
                fromAddress = fromAddress ?: throw Util.missingProperty(
                    "fromAddress",
                    "fromAddress", reader
                ),
                userWarehouseId = userWarehouseId ?: throw Util.missingProperty(
                    "userWarehouseId",
                    "userWarehouseId", reader
                ),
                trxInfo = trxInfo ?: throw Util.missingProperty(
                    "trxInfo", "trxInfo",
                    reader
                ),
                created = created ?: throw Util.missingProperty(
                    "created", "created",
                    reader
                ),
                updated = updated ?: throw Util.missingProperty(
                    "updated", "updated",
                    reader
                ),
                status = status ?: throw Util.missingProperty(
                    "status",
                    "status", reader
                ),
                faName = faName as String,
                icon = icon as String,
                networkUrl = networkUrl as String
            )
        } else {
            // Some defaulted properties are missing: use the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<InvoiceCryptoDepositResponse>? = this.constructorRef
            // Looks the constructor up at most once per adapter instance in the usual case; the
            // local copy means the volatile field is read only once here.
            if (localConstructor == null) {
                // Fifteen String parameters, then the Int mask and the DefaultConstructorMarker:
                // the shape Kotlin gives the synthetic constructor of a class with default
                // arguments. If no constructor has this signature, reflection throws
                // NoSuchMethodException.
                localConstructor = InvoiceCryptoDepositResponse::class.java.getDeclaredConstructor(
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
                )
                // Caching spares later decodes the reflective lookup.
                this.constructorRef = localConstructor
            }
            // Arguments follow parameter order, and the last three may be null. For each of them
            // whose bit is still set in mask0, the constructor ignores the passed value and uses
            // the declared default. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                quantity ?: throw Util.missingProperty(
                    "quantity", "quantity",
                    reader
                ),
                invoiceNumber ?: throw Util.missingProperty(
                    "invoiceNumber",
                    "invoiceNumber", reader
                ),
                asset ?: throw Util.missingProperty("asset", "asset", reader),
                network ?: throw Util.missingProperty(
                    "network", "network",
                    reader
                ),
                fromMemo ?: throw Util.missingProperty(
                    "fromMemo", "fromMemo",
                    reader
                ),
                fromAddress ?: throw Util.missingProperty(
                    "fromAddress",
                    "fromAddress", reader
                ),
                userWarehouseId ?: throw Util.missingProperty(
                    "userWarehouseId",
                    "userWarehouseId", reader
                ),
                trxInfo ?: throw Util.missingProperty(
                    "trxInfo", "trxInfo",
                    reader
                ),
                created ?: throw Util.missingProperty(
                    "created", "created",
                    reader
                ),
                updated ?: throw Util.missingProperty(
                    "updated", "updated",
                    reader
                ),
                status ?: throw Util.missingProperty(
                    "status",
                    "status", reader
                ),
                faName,
                icon,
                networkUrl,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes all fifteen keys in the order of options, including the last three, so output
     * produced here is read back through the primary-constructor branch.
     */
    override fun toJson(
        writer: JsonWriter,
        response: InvoiceCryptoDepositResponse?
    ) {
        // Only non-null values are accepted; a caller needing null support wraps this adapter with
        // nullSafe().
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
        writer.name("fromMemo")
        stringAdapter.toJson(writer, response.fromMemo)
        writer.name("fromAddress")
        stringAdapter.toJson(writer, response.fromAddress)
        writer.name("userWarehouseId")
        stringAdapter.toJson(writer, response.userWarehouseId)
        writer.name("trxInfo")
        stringAdapter.toJson(writer, response.trxInfo)
        writer.name("created")
        stringAdapter.toJson(writer, response.created)
        writer.name("updated")
        stringAdapter.toJson(writer, response.updated)
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.name("faName")
        stringAdapter.toJson(writer, response.faName)
        writer.name("icon")
        stringAdapter.toJson(writer, response.icon)
        writer.name("networkUrl")
        stringAdapter.toJson(writer, response.networkUrl)
        writer.endObject()
    }
}
