/*
 * Holds the Room schema migration that upgrades the database from version 1 to 2 by adding one
 * wide table. The migration is a single shared value on a singleton object, so it has no state of
 * its own. It only takes effect once it is passed to the Room database builder, which calls
 * migrate when it opens a version 1 file.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Kept as an object so the same Migration instance can be handed to the database builder and to
 * migration tests.
 */
object CombineMarketResponseMigrations {

    /**
     * Migration from version 1 to 2.
     * Creates the CombineMarketResponse table.
     */
    val migration1To2 : Migration = object : Migration(1, 2) {
        // Room calls this only for a step from 1 to 2, and runs it within its upgrade transaction,
        // so a failing statement leaves the file at version 1.
        override fun migrate(database: SupportSQLiteDatabase) {
            // After migrating, Room checks this table against the entity's schema, so each
            // column's name, type and nullability must match it exactly or opening the database
            // fails. Only id is NOT NULL, and the otc_market_ and p2p_market_ prefixes hold two
            // parallel groups of market columns, the p2p group carrying extra ones. IF NOT EXISTS
            // skips creation when a table of this name is already present.
            database.execSQL("CREATE TABLE IF NOT EXISTS `CombineMarketResponse` (`id` INTEGER PRIMARY KEY NOT NULL, `symbol` TEXT, `base` TEXT, `quote` TEXT, `baseFa` TEXT, `quoteFa` TEXT, `arrangement` INTEGER, `marketType` TEXT, `otc_market_id` INTEGER, `otc_market_name` TEXT, `otc_market_volume` TEXT, `otc_market_price` TEXT, `otc_market_marketId` INTEGER, `otc_market_marketSymbol` TEXT, `otc_market_marketBase` TEXT, `otc_market_marketQuote` TEXT, `otc_market_marketSecondSymbol` TEXT, `otc_market_marketDescription` TEXT, `otc_market_marketCreated` TEXT, `otc_market_marketUpdated` TEXT, `otc_market_refMarketId` INTEGER, `otc_market_refMarketSymbol` TEXT, `otc_market_refMarketProvider` TEXT, `otc_market_refMarketBase` TEXT, `otc_market_refMarketQuote` TEXT, `otc_market_refMarketSecondSymbol` TEXT, `otc_market_refMarketDescription` TEXT, `otc_market_refMarketCreated` TEXT, `otc_market_refMarketUpdated` TEXT, `otc_market_status` TEXT, `otc_market_description` TEXT, `otc_market_created` TEXT, `otc_market_updated` TEXT, `otc_market_min` TEXT, `otc_market_max` TEXT, `otc_market_tick` REAL, `otc_market_basePrecision` INTEGER, `otc_market_quotePrecision` INTEGER, `otc_market_commissionPercentage` REAL, `otc_market_minLotSize` INTEGER, `otc_market_minNotional` TEXT, `otc_market_pricePrecision` INTEGER, `p2p_market_id` INTEGER, `p2p_market_name` TEXT, `p2p_market_volume` TEXT, `p2p_market_price` TEXT, `p2p_market_marketId` INTEGER, `p2p_market_marketSymbol` TEXT, `p2p_market_marketBase` TEXT, `p2p_market_marketQuote` TEXT, `p2p_market_marketSecondSymbol` TEXT, `p2p_market_marketDescription` TEXT, `p2p_market_marketCreated` TEXT, `p2p_market_marketUpdated` TEXT, `p2p_market_refMarketId` INTEGER, `p2p_market_refMarketSymbol` TEXT, `p2p_market_refMarketProvider` TEXT, `p2p_market_refMarketBase` TEXT, `p2p_market_refMarketQuote` TEXT, `p2p_market_refMarketSecondSymbol` TEXT, `p2p_market_refMarketDescription` TEXT, `p2p_market_refMarketCreated` TEXT, `p2p_market_refMarketUpdated` TEXT, `p2p_market_status` TEXT, `p2p_market_description` TEXT, `p2p_market_created` TEXT, `p2p_market_updated` TEXT, `p2p_market_min` TEXT, `p2p_market_max` TEXT, `p2p_market_tick` REAL, `p2p_market_basePrecision` INTEGER, `p2p_market_quotePrecision` INTEGER, `p2p_market_commissionPercentage` REAL, `p2p_market_minLotSize` INTEGER, `p2p_market_minNotional` TEXT, `p2p_market_pricePrecision` INTEGER, `p2p_market_arrangement` INTEGER, `p2p_market_imagePath` TEXT, `p2p_market_specialTips` TEXT, `p2p_market_softTips` TEXT, `p2p_market_marketBaseFa` TEXT, `p2p_market_marketQuoteFa` TEXT, `p2p_market_buyPrice` TEXT, `p2p_market_sellPrice` TEXT, `p2p_market_priceChange` TEXT, `p2p_market_externalChartSource` TEXT, `p2p_market_rabexChartStatus` TEXT, `p2p_market_total` TEXT, `p2p_market_isBookmark` INTEGER)")
        }
    }
}
