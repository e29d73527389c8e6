/*
 * Pairs each chart range with an interval code and a point limit.
 */
package app.ui.market

enum class KlineInterval(val interval: String, val limit: Int) {
    DAILY("INTERVAL_5m", 289),
    WEEKLY("INTERVAL_30m", 337),
    MONTHLY("INTERVAL_4h", 273),
    YEARLY("INTERVAL_1d", 265);
}
