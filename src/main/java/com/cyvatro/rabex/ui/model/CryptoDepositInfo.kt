package com.cyvatro.rabex.ui.model

/**
 * کلاس داده‌ای برای نگهداری اطلاعات واریز ارز دیجیتال
 */
data class CryptoDepositInfo(
    val quantity: String = "",
    val networkName: String = "",
    val networkSymbol: String = "",
    val assetSymbol: String = "",
    val address: String = "",
    val tag: String = "",
    val hasTag: Boolean = false,
    val invoiceNumber: String = "",
    val networkEnName: String = "",
    val assetFaName: String = "",
)
