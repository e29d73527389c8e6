/*
 * Review states for a card, picked from CardNumber's numeric status.
 */
package com.cyvatro.rabex.ui.model

enum class CardBankStatus {
    WAITING,
    EDITED,
    VERIFIED,
}
