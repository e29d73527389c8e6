/*
 * Holds appVersionName as text and appVersionCode as a Long.
 */
package com.cyvatro.rabex.data.model

data class AppConfig(
    val appVersionName: String,
    val appVersionCode: Long,
)
