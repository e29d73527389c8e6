/*
 * Holds one wallet history entry decoded from JSON and passed between Android components as a
 * Parcelable. It adds two computed views: a numeric quantity, and a Persian-calendar timestamp
 * built from created.
 */
package com.cyvatro.rabex.data.model.wallet

import android.os.Parcelable
import app.common.PersianCalendar
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class WalletHistoryResponse(
    @Json(name = "id") val id: String,
    @Json(name = "invoiceNumber") val invoiceNumber: String,
    @Json(name = "asset") val asset: String?,
    @Json(name = "quantity") val quantity: String,
    @Json(name = "created") val created: String,
    @Json(name = "status") val status: String?,
    @Json(name = "from") val cardNumber: String?,
    @Json(name = "to") val to: String?,
    @Json(name = "userFee") val userFee: String?,
    @Json(name = "updated") val updated: String?,
    @Json(name = "fills") val invoiceCodeList: List<InvoiceCodeResponse?>?
) : Parcelable {
    val quantityValue : Double
         get() {
             var quantity = 0.0
             try {
                 quantity = this.quantity.toDouble()
             }catch (ignore : Exception){

             }
             return quantity
         }

    val persianDate : String?
         get() {
             var resultDate : String? = null
             val octDateTimeFormat : SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss" , Locale.getDefault())
             try {
                 // If parse returns null, the epoch start is used. A ParseException is caught
                 // below, and the getter then returns null.
                 val octTime : Long = octDateTimeFormat.parse(created)?.time ?:0
                 var calendar = PersianCalendar(octTime)

                 var time = SimpleDateFormat("HH:mm" , Locale.getDefault()).format(calendar.time)
                 // Builds "HH:mm - year/MM/DD", adding one to month and zero-padding month and
                 // day, so a month value of 2 and a day of 5 render as 03/05.
                 resultDate = time + " - " + calendar.year.toString() + "/" + String.format("%02d/%02d" , calendar.month+1 , calendar.day)
             }catch (ignore : Exception){}
             return resultDate
         }


}
