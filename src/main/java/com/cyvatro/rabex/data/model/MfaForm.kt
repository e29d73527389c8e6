/*
 * Holds four verification strings under the JSON keys sms_code, email_code, ga_code and
 * service_id, each defaulting to an empty string when omitted.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MfaForm(
  @param:Json(name = "sms_code") val smsCode: String = "",
  @param:Json(name = "email_code") val emailCode: String = "",
  @param:Json(name = "ga_code") val gAuthCode: String = "",
  @param:Json(name = "service_id") val serviceId: String = "",
)
