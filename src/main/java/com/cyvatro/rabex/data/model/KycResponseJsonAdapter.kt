/*
 * Reads and writes KycResponse as a JSON object, matching each key against a fixed name table and
 * handing values to adapters resolved once in the constructor. fromJson accepts keys in any order
 * and gathers them into nullable locals. It checks that all eleven are present only after the
 * object is consumed. A JSON null fails at its key, and unknown keys are skipped. toJson writes
 * the same keys back in a fixed order.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KycResponseJsonAdapter(moshi: Moshi) : JsonAdapter<KycResponse>() {
    /**
     * fromJson depends on this order, because selectName returns the position of the matched key:
     * "kycLevel" is 0 and "levelTwoBatch" is 10. Inserting or reordering a name without
     * renumbering the when branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "kycLevel",
            "address",
            "zipcode",
            "identitySc",
            "selfie",
            "id",
            "userId",
            "province",
            "city",
            "levelOneBatch",
            "levelTwoBatch")

    /**
     * One String adapter serves all nine string fields; the "kycLevel" argument only names a
     * property for Moshi's error reporting.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "kycLevel")

    private val levelOneBeachAdapter: JsonAdapter<LevelOneBeach> =
        moshi.adapter(LevelOneBeach::class.java, emptySet(), "levelOneBeach")

    private val levelTwoBeachAdapter: JsonAdapter<LevelTwoBeach> =
        moshi.adapter(LevelTwoBeach::class.java, emptySet(), "levelTwoBeach")



    /**
     * The capacity of 33 is the exact length of the result: "GeneratedJsonAdapter(" has 21
     * characters, "KycResponse" has 11 and ")" has 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("KycResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): KycResponse {
        // After the loop, a null here means the key never appeared, because a key that is present
        // with a JSON null throws inside the loop.
        var kycLevel: String? = null
        var address: String? = null
        var zipcode: String? = null
        var identitySc: String? = null
        var selfie: String? = null
        var id: String? = null
        var userId: String? = null
        var province: String? = null
        var city: String? = null
        var levelOneBeach: LevelOneBeach? = null
        var levelTwoBeach: LevelTwoBeach? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key such as "extra" gives -1 and is not consumed by selectName,
                    // so both its name and its value must be skipped before hasNext runs again.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key repeats, the later value overwrites the earlier one, because each
                    // branch simply reassigns its local.
                    kycLevel = stringAdapter.fromJson(reader)
                    if (kycLevel == null) {
                        // unexpectedNull takes the Kotlin property name and then the JSON key. For
                        // the batches below these differ, for example levelOneBeach and
                        // "levelOneBatch".
                        throw Util.unexpectedNull("kycLevel", "kycLevel", reader)
                    }
                }

                1 -> {
                    address = stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }

                2 -> {
                    zipcode = stringAdapter.fromJson(reader)
                    if (zipcode == null) {
                        throw Util.unexpectedNull("zipcode", "zipcode", reader)
                    }
                }

                3 -> {
                    identitySc = stringAdapter.fromJson(reader)
                    if (identitySc == null) {
                        throw Util.unexpectedNull("identitySc", "identitySc", reader)
                    }
                }

                4 -> {
                    selfie = stringAdapter.fromJson(reader)
                    if (selfie == null) {
                        throw Util.unexpectedNull("selfie", "selfie", reader)
                    }
                }

                5 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                6 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                }

                7 -> {
                    province = stringAdapter.fromJson(reader)
                    if (province == null) {
                        throw Util.unexpectedNull("province", "province", reader)
                    }
                }

                8 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                }

                9 -> {
                    levelOneBeach = levelOneBeachAdapter.fromJson(reader)
                    if (levelOneBeach == null) {
                        throw Util.unexpectedNull(
                            "levelOneBeach",
                            "levelOneBatch",
                            reader)
                    }
                }

                10 -> {
                    levelTwoBeach = levelTwoBeachAdapter.fromJson(reader)
                    if (levelTwoBeach == null) {
                        throw Util.unexpectedNull(
                            "levelTwoBeach",
                            "levelTwoBatch",
                            reader)
                    }
                }

                else -> {}
            }
        }
        reader.endObject()
        // For example, a body with every key except "city" passes the earlier checks and throws
        // missingProperty("city", "city") here. If several keys are missing, the first one in
        // constructor order is reported.
        if (kycLevel == null) {
            throw Util.missingProperty("kycLevel", "kycLevel", reader)
        }
        if (address == null) {
            throw Util.missingProperty("address", "address", reader)
        }
        if (zipcode == null) {
            throw Util.missingProperty("zipcode", "zipcode", reader)
        }
        if (identitySc == null) {
            throw Util.missingProperty("identitySc", "identitySc", reader)
        }
        if (selfie == null) {
            throw Util.missingProperty("selfie", "selfie", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (userId == null) {
            throw Util.missingProperty("userId", "userId", reader)
        }
        if (province == null) {
            throw Util.missingProperty("province", "province", reader)
        }
        if (city == null) {
            throw Util.missingProperty("city", "city", reader)
        }
        if (levelOneBeach == null) {
            throw Util.missingProperty("levelOneBeach", "levelOneBatch", reader)
        }
        if (levelTwoBeach == null) {
            throw Util.missingProperty("levelTwoBeach", "levelTwoBatch", reader)
        }
        // The null checks above smart-cast the locals to non-null, and constructing the object
        // also computes userKycLevel.
        return KycResponse(kycLevel = kycLevel, address = address, zipcode = zipcode, identitySc = identitySc, selfie = selfie, id = id, userId = userId, province = province, city = city, levelOneBeach = levelOneBeach, levelTwoBeach = levelTwoBeach)
    }

    /**
     * Fails immediately instead of writing JSON null; callers that need null support must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: KycResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written under their JSON names, so levelOneBeach goes out as "levelOneBatch"
        // and fromJson can read the output back. userKycLevel and the status getters are not
        // written.
        writer.name("kycLevel")
        stringAdapter.toJson(writer, value_.kycLevel)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("zipcode")
        stringAdapter.toJson(writer, value_.zipcode)
        writer.name("identitySc")
        stringAdapter.toJson(writer, value_.identitySc)
        writer.name("selfie")
        stringAdapter.toJson(writer, value_.selfie)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("province")
        stringAdapter.toJson(writer, value_.province)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("levelOneBatch")
        levelOneBeachAdapter.toJson(writer, value_.levelOneBeach)
        writer.name("levelTwoBatch")
        levelTwoBeachAdapter.toJson(writer, value_.levelTwoBeach)
        writer.endObject()
    }
}
