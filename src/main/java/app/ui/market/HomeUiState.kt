package app.ui.market

import com.cyvatro.rabex.data.model.SubSelector

/**
 * UI state for the home screen
 */
data class HomeUiState(val isLoading: Boolean = false,val isError: Boolean = false,val isSuccess:
Boolean = false, val tomanAssets : List<SubSelector> = emptyList(), val firstAsset: SubSelector =
    SubSelector(), val secondAsset: SubSelector = SubSelector(), val thirdAsset: SubSelector =
    SubSelector(), val anotherAsset: SubSelector = SubSelector(), val selectedAsset: SubSelector =
    SubSelector(), val currentMarket: String = "", val searchQuery: String = "", val
anotherAssetSelected: Boolean = false)
