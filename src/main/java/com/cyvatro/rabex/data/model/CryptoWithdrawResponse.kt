/*
 * Holds the seven string fields of a withdrawal response, each bound to a JSON key of the same
 * name and each required and non-null.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoWithdrawResponse(
  @Json(name = "asset")
  val asset: String,
  @Json(name = "network")
  val network: String,
  @Json(name = "toAddress")
  val toAddress: String,
  @Json(name = "toMemo")
  val toMemo: String,
  @Json(name = "quantity")
  val quantity: String,
  @Json(name = "invoiceNumber")
  val invoiceNumber: String,
  @Json(name = "status")
  val status: String
)
