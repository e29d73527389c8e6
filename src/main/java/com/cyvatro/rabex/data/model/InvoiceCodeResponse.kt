/*
 * Carries an invoice result as two optional strings, read from the JSON keys RRN and
 * toBeSettledAt, and lets Android pass it between components as a Parcel.
 */
package com.cyvatro.rabex.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceCodeResponse(
        @Json(name = "RRN")
        val code: String?,
        @Json(name = "toBeSettledAt")
        val withdrawEstimateTime: String?
) : Parcelable {

    /**
     * Order matters: Creator reads code and then withdrawEstimateTime, matching this write order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(withdrawEstimateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InvoiceCodeResponse> {
        override fun createFromParcel(parcel: Parcel): InvoiceCodeResponse {
            return InvoiceCodeResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<InvoiceCodeResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceCodeResponse> = Creator()
    }
}
