/*
 * Immutable state for an asset picker: success, loading and error flags, a query text and an asset
 * list.
 */
package app.model.transaction

import com.cyvatro.rabex.ui.model.UserBalanceAsset

data class PickAssetUiState(
    val isSuccess : Boolean = false,
    val isLoading : Boolean = false,
    val isError : Boolean = false,
    val query: String = "",
    val assetList: List<UserBalanceAsset> = listOf()
)
