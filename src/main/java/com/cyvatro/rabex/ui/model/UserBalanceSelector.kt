/*
 * Pairs a user balance with a Selector so both travel together as one value.
 */
package com.cyvatro.rabex.ui.model

import com.cyvatro.rabex.data.model.Selector
import com.cyvatro.rabex.data.model.UserBalance

data class UserBalanceSelector(val userBalance: UserBalance, val selector: Selector)
