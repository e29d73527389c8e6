/*
 * Returns each reason with one trailing space, for use as a joinToString transform.
 */
package com.cyvatro.rabex.ui.nav.profile

object NormalReasonFormatter : (String) -> CharSequence {
    override fun invoke(reason: String): CharSequence {
        return "$reason "
    }

}
