/*
 * Holds a token and a URL, and Parcelize makes it Parcelable so it can be passed in Android
 * bundles and intents.
 */
package com.cyvatro.rabex.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserGa(
    val token: String,
    val url: String
) : Parcelable
