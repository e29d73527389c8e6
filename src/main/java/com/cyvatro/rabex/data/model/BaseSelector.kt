/*
 * Abstract holder of id, two names, symbol, logo and order.
 */
package com.cyvatro.rabex.data.model

abstract class BaseSelector(
    val id: Long,
    val enName: String,
    val faName: String,
    val symbol: String,
    val logo: String,
    val order: Int,
)
