/*
 * Chooses which markets a list tab shows, by currency code.
 */
package app.market

enum class MarketFilter { ALL, USDT, TOMAN }
