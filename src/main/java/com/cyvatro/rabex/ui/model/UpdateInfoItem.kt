/*
 * Wraps one piece of update information text in its own type.
 */
package com.cyvatro.rabex.ui.model

data class UpdateInfoItem(val info: String)
