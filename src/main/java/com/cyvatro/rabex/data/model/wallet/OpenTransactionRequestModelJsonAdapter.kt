/*
 * Reads and writes OpenTransactionRequestModel as a JSON object keyed by the model's Json names.
 * fromJson walks the object once, storing each known key's value and clearing that key's bit in
 * mask0 for every defaulted property. It then picks a constructor: the plain one when all five
 * defaulted keys appeared, or else a reflectively found defaults constructor that receives mask0
 * so absent properties take their Kotlin defaults. The reflective constructor is looked up once
 * and cached in constructorRef. toJson writes all six keys in a fixed order.
 */
package com.cyvatro.rabex.data.model.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OpenTransactionRequestModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenTransactionRequestModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("asset",
        "created_time_start", "created_time_end", "status", "page", "page_limit")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "asset")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "page")

    /**
     * Volatile so a constructor cached by one thread is visible to others; two threads racing here
     * would only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OpenTransactionRequestModel>? = null

    override fun fromJson(reader: JsonReader): OpenTransactionRequestModel {
        // All bits start set, meaning "use the default"; bits 0, 1, 2, 4 and 5 stand for asset,
        // createdTimeStart, createdTimeEnd, page and pageLimit, and each is cleared when its key
        // is read.
        var mask0 = -1
        var asset: String? = null
        var createdTimeStart: String? = null
        var createdTimeEnd: String? = null
        var status: String? = null
        var page: Int? = null
        var pageLimit: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    asset = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    createdTimeStart = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    createdTimeEnd = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // status is not defaulted and has no mask bit; an explicit JSON null fails here,
                // while a missing key fails later via missingProperty.
                3 -> status = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                4 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    pageLimit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffffc8 has every bit set except 0, 1, 2, 4 and 5. Example: JSON with only status and
        // page clears bit 4, leaving 0xffffffef, so the reflective branch runs and asset, both
        // times and pageLimit get their defaults.
        return if (mask0 != 0xffffffc8.toInt()) {
            // Some defaulted properties were absent, so the synthetic defaults constructor
            // is called reflectively with the mask of missing values.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OpenTransactionRequestModel> =
                this.constructorRef ?: OpenTransactionRequestModel::
                class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, with mask0 and a null marker
            // last; status is checked for absence before the call.
            localConstructor.newInstance(
                asset,
                createdTimeStart,
                createdTimeEnd,
                status ?: throw Util.missingProperty("status", "status", reader),
                page,
                pageLimit,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        } else {
            OpenTransactionRequestModel(
                asset = asset,
                startTime = createdTimeStart,
                endTime = createdTimeEnd,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                page = page,
                pageLimit = pageLimit
            )
        }
    }

    override fun toJson(writer: JsonWriter, model: OpenTransactionRequestModel?) {
        // Only a non-null model can be written; callers with nullable values need the nullSafe
        // wrapper.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("asset")
        nullableStringAdapter.toJson(writer, model.asset)
        writer.name("created_time_start")
        nullableStringAdapter.toJson(writer, model.startTime)
        writer.name("created_time_end")
        nullableStringAdapter.toJson(writer, model.endTime)
        writer.name("status")
        stringAdapter.toJson(writer, model.status)
        writer.name("page")
        nullableIntAdapter.toJson(writer, model.page)
        writer.name("page_limit")
        nullableIntAdapter.toJson(writer, model.pageLimit)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"OpenTransactionRequestModel"})"
    }
}
