/*
 * Selects which markets a list shows: all, bookmarked, or P2P-tradable.
 */
package app.elledex

enum class MarketFilter {
    ALL, FAVORITES, P2P
}
