/*
 * Pairs a raw access token string with a RefreshToken built from its encoded value.
 */
package com.cyvatro.rabex.data.model

class UserToken(
    accessTokenEncoded: String,
    refreshTokenEncoded: String,
) {
    val accessToken: String = accessTokenEncoded
    val refreshToken = RefreshToken(refreshTokenEncoded)
}
