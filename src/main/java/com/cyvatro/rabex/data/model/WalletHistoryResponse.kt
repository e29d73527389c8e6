/*
 * Holds one wallet history record that Moshi builds from JSON and that can be passed between
 * Android components as a Parcelable. The JSON path goes through WalletHistoryResponseJsonAdapter.
 * The Parcel path writes fields in writeToParcel and reads them back in Creator.createFromParcel,
 * so both must keep the same field order. The two helper methods turn the string fields into
 * display values and never throw.
 */
package com.cyvatro.rabex.data.model

import android.os.Parcel
import android.os.Parcelable
import app.common.PersianCalendar
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The JSON key "from" is stored as cardNumber and "fills" as invoiceCodeList. id, invoiceNumber,
 * quantity and created are non-null and are required by the adapter.
 */
@JsonClass(generateAdapter = true)
data class WalletHistoryResponse(
    @Json(name = "id")
    val id: String,

    @Json(name = "invoiceNumber")
    val invoiceNumber: String,

    @Json(name = "asset")
    val asset: String?,

    @Json(name = "quantity")
    val quantity: String,

    @Json(name = "created")
    val created: String,

    @Json(name = "status")
    val status: String?,

    @Json(name = "from")
    val cardNumber: String?,

    @Json(name = "to")
    val to: String?,

    @Json(name = "userFee")
    val userFee: String?,

    @Json(name = "updated")
    val updated: String?,

    @Json(name = "fills")
    val invoiceCodeList: List<InvoiceCodeResponse?>?
) : Parcelable {
    // Falls back to 0.0 when quantity is not a number
    fun getQuantityValue(): Double {
        return try {
            quantity.toDouble()
        } catch (ignore: Exception) {
            // A value such as "12.5" gives 12.5, and an empty or non-numeric string lands here.
            0.0
        }
    }

    // "HH:mm - year/MM/dd" in the Persian calendar, or null if created can't be parsed
    fun getPersianDate(): String? {
        return try {
            // The pattern has no zone, so created is read in the device's default time zone.
            // Trailing text after the seconds, such as a fraction, is left unconsumed and does not
            // cause a failure.
            val getDate = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()
            ).parse(created)
            val time: Long
            // A null parse result becomes epoch 0, so the method formats that instant instead of
            // returning null.
            time = if (getDate != null) {
                getDate.time
            } else {
                0
            }
            val calendarPersian = PersianCalendar(time)
            val sdfTime = SimpleDateFormat(
                "HH:mm", Locale.getDefault()
            )
            // The month is treated as zero-based, so a month of 0 prints as "01". The day is also
            // zero-padded, so 5 prints as "05".
            sdfTime.format(calendarPersian.time) + " - " +
                    calendarPersian.year + "/" + "%02d".format(
                calendarPersian.month + 1
            ) + "/" + "%02d".format(calendarPersian.day)
        } catch (ignore: Exception) {
            // Any exception, such as a ParseException from a malformed created, ends up as null.
            null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here must exactly match the order of reads in Creator.createFromParcel.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(id)
        dest.writeString(invoiceNumber)
        dest.writeString(asset)
        dest.writeString(quantity)
        dest.writeString(created)
        dest.writeString(status)
        dest.writeString(cardNumber)
        dest.writeString(to)
        dest.writeString(userFee)
        dest.writeString(updated)
        // The list is encoded as a presence flag, then its size, then a null flag for each element
        // followed by that element's own data. For example, [a, null] writes 1, 2, 1, <a>, 0.
        if (invoiceCodeList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(invoiceCodeList.size)
            for (invoiceCode in invoiceCodeList) {
                if (invoiceCode == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    invoiceCode.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WalletHistoryResponse> = Creator()
    }

    class Creator : Parcelable.Creator<WalletHistoryResponse> {
        override fun createFromParcel(source: Parcel): WalletHistoryResponse {
            val id = source.readString()
            val invoiceNumber = source.readString()
            val asset = source.readString()
            val quantity = source.readString()
            val created = source.readString()
            val status = source.readString()
            val cardNumber = source.readString()
            val to = source.readString()
            val userFee = source.readString()
            val updated = source.readString()
            // This mirrors the presence flag, size and per-element flags written by writeToParcel.
            val invoiceCodeList = if (source.readInt() == 0) {
                null
            } else {
                val s = source.readInt()
                ArrayList<InvoiceCodeResponse?>(s).apply {
                    for (index in 0 until s) {
                        val invoiceCode = if (source.readInt() == 0) {
                            null
                        } else {
                            InvoiceCodeResponse.CREATOR.createFromParcel(source)
                        }
                        add(invoiceCode)
                    }
                }
            }
            // The !! operators throw NullPointerException if the parcel carried null for a
            // required field.
            return WalletHistoryResponse(
                id!!, invoiceNumber!!, asset, quantity!!, created!!, status, cardNumber, to,
                userFee, updated, invoiceCodeList
            )
        }

        override fun newArray(size: Int): Array<WalletHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
