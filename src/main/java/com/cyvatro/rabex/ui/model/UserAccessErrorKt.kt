/*
 * Defines the numeric codes for geo, limit and ban access errors, and JvmName fixes the Java class
 * name that holds them.
 */
@file:JvmName("UserAccessErrorKt")

package com.cyvatro.rabex.ui.model

const val ERROR_CODE_GEO_ACCESS = 406
const val ERROR_CODE_LIMIT_ACCESS = 403
const val ERROR_CODE_BAN_ACCESS = 417
