package app.ui.fragments

/**
 * What the P2P market form's amount field holds: ALL is a total in the quote asset, AMOUNT a
 * quantity of the base asset.
 */
enum class OrderSide {
    ALL,
    AMOUNT
}
