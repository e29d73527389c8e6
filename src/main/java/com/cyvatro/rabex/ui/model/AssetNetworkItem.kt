/*
 * Holds one network's deposit and withdraw availability flags alongside three message slots for
 * each direction.
 */
package com.cyvatro.rabex.ui.model

data class AssetNetworkItem(
  val withdrawStatus: Boolean = false,
  val depositStatus: Boolean = false,
  val depositErrorMessage: TipsMessage = TipsMessage(""),
  val depositSoftMessage: TipsMessage = TipsMessage(""),
  val depositSpecialMessage: TipsMessage = TipsMessage(""),
  val withdrawErrorMessage: TipsMessage = TipsMessage(""),
  val withdrawSoftMessage: TipsMessage = TipsMessage(""),
  val withdrawSpecialMessage: TipsMessage = TipsMessage(""),
) {
  /**
   * True only when the special deposit message carries a non-empty title.
   */
  val hasDepositSpecialTips: Boolean
    get() = depositSpecialMessage.title.isNotEmpty()
}
