package com.cyvatro.rabex.cammon.network

import com.squareup.moshi.JsonClass

/**
 * The envelope of every API answer: the payload sits under "data".
 */
@JsonClass(generateAdapter = true)
data class BaseResponse<T>(
    val data: T?
)
