/*
 * Plain bank record whose properties all have defaults, so each is optional.
 */
package com.cyvatro.rabex.data.model.banks

data class Bank (
  val id: Int = 0,
  val faName: String? = null,
  val enName: String? = null,
  val imageId: Int? = null,
  val cardNumber: Int? = null,
  val url: String? = null
)
