/*
 * Holds the two asset lists the picker chooses between. Both are empty by default.
 */
package trade

import com.cyvatro.rabex.ui.model.UserBalanceSubSelector

data class PickAssetUiState(
    val sellTomanList: List<UserBalanceSubSelector> = emptyList(),
    val buyTomanList: List<UserBalanceSubSelector> = emptyList()
)
