/*
 * Pairs a SubSelector with a user balance so both travel together as one value.
 */
package com.cyvatro.rabex.ui.model

import com.cyvatro.rabex.data.model.SubSelector
import com.cyvatro.rabex.data.model.UserBalance

data class UserBalanceSubSelector(val subSelector: SubSelector, val userBalance: UserBalance)
