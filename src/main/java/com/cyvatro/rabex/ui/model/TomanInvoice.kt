/*
 * Holds one invoice's details as strings: its ids, the quantity, the user fee, the recipient and
 * the status.
 */
package com.cyvatro.rabex.ui.model

data class TomanInvoice(
    val id: String,
    val invoiceNumber: String,
    val quantity: String,
    val userFee: String,
    val to: String,
    val status: String
)
