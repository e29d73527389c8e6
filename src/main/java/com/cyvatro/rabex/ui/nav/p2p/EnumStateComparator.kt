/*
 * Predicate treating two enum values as equal whenever == holds between them.
 */
package com.cyvatro.rabex.ui.nav.p2p

internal object EnumStateComparator : (Enum<*>, Enum<*>) -> Boolean {
    override fun invoke(oldVal: Enum<*>, newVal: Enum<*>) = (oldVal == newVal)
}
