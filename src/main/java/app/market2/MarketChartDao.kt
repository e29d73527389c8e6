package app.market2

/**
 * Room DAO for MarketChart rows. MarketChartInserter implements it.
 */
interface MarketChartDao
