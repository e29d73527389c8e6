/*
 * Turns a reason string into display text by appending one trailing space.
 */
package com.cyvatro.rabex.ui.nav.profile

/**
 * Can be passed wherever a (String) -> CharSequence function is expected.
 */
object TomanReasonFormatter : (String) -> CharSequence {
    override fun invoke(reason: String): CharSequence {
        return "$reason "
    }

}
