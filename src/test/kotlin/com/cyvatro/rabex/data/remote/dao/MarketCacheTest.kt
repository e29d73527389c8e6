/*
 * Runs the market cache DAO against a fresh in-memory Room database for each test, closed
 * afterwards. Markets are replaced, one is bookmarked and one is cached again, then all are read
 * back and compared. The version 1 to 2 migration is then run on the same database.
 */
package com.cyvatro.rabex.data.remote.dao

import androidx.room.Room
import app.db.migration.CombineMarketResponseMigrations
import com.cyvatro.rabex.data.model.CombineMarketResponse
import com.cyvatro.rabex.data.model.MarketType
import com.cyvatro.rabex.data.model.p2p.Market
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MarketCacheTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RabexDatabase::class.java)
        .allowMainThreadQueries().build()
    private val cache = db.combineMarketRepository()

    @After
    fun close() = db.close()

    @Test
    fun marketsComeBackWithTheirEmbeddedMarketAndBookmark() = runBlocking {
        val btc = CombineMarketResponse(id = 1, symbol = "BTCTMN", baseFa = "بیت کوین",
            p2p = Market(id = 7, marketBase = "BTC", buyPrice = "10", sellPrice = "12", tick = 0.5f),
            marketType = MarketType.P2P, position = 3)
        cache.replaceResponses(listOf(btc, CombineMarketResponse(id = 2, symbol = "ETHTMN")))
        cache.setBookmark(1, true)

        val stored = cache.getCombinedMarkets().associateBy { it.id }
        // The embedded P2P market comes back equal field by field, and the only difference from
        // the saved value is isBookmark set by setBookmark.
        assertEquals(btc.copy(isBookmark = true), stored[1])
        // A market saved without a P2P part reads back with p2p as null.
        assertNull(stored[2]!!.p2p)

        // Caching a market whose id is already stored makes id 1 read back with the new symbol
        // BTC-TMN.
        cache.cacheResponses(listOf(btc.copy(symbol = "BTC-TMN")))
        assertEquals("BTC-TMN", cache.getCombinedMarkets().first { it.id == 1 }.symbol)
    }

    @Test
    fun theVersionOneUpgradeCreatesTheMarketTable() {
        val sql = db.openHelper.writableDatabase
        // Dropping the table first makes the migration create it from scratch. The query then
        // throws an SQLite error if the migrated table has no p2p_market_volume column.
        sql.execSQL("DROP TABLE CombineMarketResponse")
        CombineMarketResponseMigrations.migration1To2.migrate(sql)
        sql.query("SELECT p2p_market_volume FROM CombineMarketResponse").close()
    }
}
