package app.model.transaction

/** The asset picked on the wallet screen; an empty AssetInfo until one is picked. */
data class ChipSelection(
    val assetInfo: AssetInfo = AssetInfo()
) {
    fun select(assetInfo: AssetInfo): ChipSelection = copy(assetInfo = assetInfo)
}
