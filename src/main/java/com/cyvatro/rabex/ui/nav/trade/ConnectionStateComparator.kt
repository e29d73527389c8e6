/*
 * Treats two connectivity states as the same only when they are equal.
 */
package com.cyvatro.rabex.ui.nav.trade

import app.network.ConnectivityState

object ConnectionStateComparator : (ConnectivityState, ConnectivityState) -> Boolean {
    override fun invoke(old: ConnectivityState, new: ConnectivityState) = old == new
}
