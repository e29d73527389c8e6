/*
 * Splits the message on "&": the text before the first "&" becomes the title, and the next part
 * becomes the description, which is empty when there is no "&".
 */
package com.cyvatro.rabex.ui.model

data class TipsMessage(private val message: String) {
    val title: String = message.split("&").let {
        if (0 in it.indices) {
            message.split("&")[0]
        } else {
            ""
        }
    }

    /**
     * For "A&B&C" this gives "B", so anything after a second "&" is dropped.
     */
    val desc: String = message.split("&").let {
        if (1 in it.indices) {
            message.split("&")[1]
        } else {
            ""
        }
    }
}
