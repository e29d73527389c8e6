/*
 * Defines the SQLite schema behind the abstract database: a MarketChart table keyed by asset_name
 * and a 104-column CombineMarketResponse table keyed by id. createOpenHelper wraps creation,
 * dropping, validation and open callbacks in a RoomOpenHelper and passes it to the configured
 * SQLite helper factory, so the schema work happens when the file is first opened, not when this
 * method runs. On each open the connection is stored and the invalidation tracker is prepared; the
 * tracker watches both tables. Two accessors lazily build one DAO each around this database, and
 * clearAllTables empties both tables in one transaction before compacting the file.
 */
package com.cyvatro.rabex.data.remote.dao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.market2.CombineMarketDao_Impl;
import app.market2.CombineMarketRepository;
import app.market2.MarketChartDao;
import app.market2.MarketChartInserter;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete database: mCallbacks, mDatabase, the transaction helpers and getOpenHelper are
 * inherited, and this class supplies the schema, the tracker setup and the DAO factories.
 */
public final class RabexDatabase_Impl extends RabexDatabase {
  /**
   * Cached DAO, null until marketChartDao() first runs; volatile so a thread reading it outside
   * the lock sees a fully built object, which the double-checked getter relies on.
   */
  public volatile MarketChartDao _marketChartDao;

  /**
   * Cached DAO behind combineMarketRepository(), with the same null-until-first-call and volatile
   * rules as the field above.
   */
  public volatile CombineMarketRepository _combineMarketRepository;

  /**
   * Receives the builder's configuration and returns the helper that later opens the file; this
   * method only wires callbacks and does no database work itself.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 6 is the schema version the helper compares with the file's stored version to choose create,
    // migrate or plain open. The two trailing strings are the identity hashes it checks against
    // room_master_table, so any change to the tables below needs a new version and matching
    // hashes, or existing files fail that check.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Called for a brand-new file and after a destructive drop; IF NOT EXISTS keeps it harmless
      // if a table already exists.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // asset_name is the only primary-key column, so one row per asset holds all four chart
        // ranges plus chartTime, and a second row for the same asset collides on the key instead
        // of being added.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MarketChart` (`asset_name` TEXT NOT NULL, `chartTime` INTEGER NOT NULL, `daily` TEXT NOT NULL, `weekly` TEXT NOT NULL, `monthly` TEXT NOT NULL, `yearly` TEXT NOT NULL, PRIMARY KEY(`asset_name`))");
        // Column count is 12 own fields plus two groups of 46 columns with the same layout,
        // prefixed otc_market_ and p2p_market_. Every column in both groups is nullable, so a row
        // may store NULL across a whole group; apart from id, only isBookMark, position,
        // baseFaTrim and quoteFaTrim are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CombineMarketResponse` (`id` INTEGER NOT NULL, `symbol` TEXT, `base` TEXT, `quote` TEXT, `baseFa` TEXT, `quoteFa` TEXT, `arrangement` INTEGER, `marketType` TEXT, `isBookMark` INTEGER NOT NULL, `position` INTEGER NOT NULL, `baseFaTrim` TEXT NOT NULL, `quoteFaTrim` TEXT NOT NULL, `otc_market_market_id` INTEGER, `otc_market_symbol` TEXT, `otc_market_marketId` INTEGER, `otc_market_marketSymbol` TEXT, `otc_market_marketBase` TEXT, `otc_market_marketQuote` TEXT, `otc_market_marketSecondSymbol` TEXT, `otc_market_marketDescription` TEXT, `otc_market_marketCreated` TEXT, `otc_market_marketUpdated` TEXT, `otc_market_refMarketId` INTEGER, `otc_market_refMarketSymbol` TEXT, `otc_market_refMarketProvider` TEXT, `otc_market_refMarketBase` TEXT, `otc_market_refMarketQuote` TEXT, `otc_market_refMarketSecondSymbol` TEXT, `otc_market_refMarketDescription` TEXT, `otc_market_refMarketCreated` TEXT, `otc_market_refMarketUpdated` TEXT, `otc_market_status` TEXT, `otc_market_description` TEXT, `otc_market_created` TEXT, `otc_market_updated` TEXT, `otc_market_min` TEXT, `otc_market_max` TEXT, `otc_market_tick` REAL, `otc_market_basePrecision` INTEGER, `otc_market_quotePrecision` INTEGER, `otc_market_commissionPercentage` REAL, `otc_market_minLotSize` INTEGER, `otc_market_minNotional` TEXT, `otc_market_pricePrecision` INTEGER, `otc_market_arrangement` INTEGER, `otc_market_imagePath` TEXT, `otc_market_specialTips` TEXT, `otc_market_softTips` TEXT, `otc_market_marketBaseFa` TEXT, `otc_market_marketQuoteFa` TEXT, `otc_market_buyPrice` TEXT, `otc_market_sellPrice` TEXT, `otc_market_price` TEXT, `otc_market_priceChange` TEXT, `otc_market_externalChartSource` TEXT, `otc_market_rabexChartStatus` TEXT, `otc_market_volume` TEXT, `otc_market_total` TEXT, `p2p_market_market_id` INTEGER, `p2p_market_symbol` TEXT, `p2p_market_marketId` INTEGER, `p2p_market_marketSymbol` TEXT, `p2p_market_marketBase` TEXT, `p2p_market_marketQuote` TEXT, `p2p_market_marketSecondSymbol` TEXT, `p2p_market_marketDescription` TEXT, `p2p_market_marketCreated` TEXT, `p2p_market_marketUpdated` TEXT, `p2p_market_refMarketId` INTEGER, `p2p_market_refMarketSymbol` TEXT, `p2p_market_refMarketProvider` TEXT, `p2p_market_refMarketBase` TEXT, `p2p_market_refMarketQuote` TEXT, `p2p_market_refMarketSecondSymbol` TEXT, `p2p_market_refMarketDescription` TEXT, `p2p_market_refMarketCreated` TEXT, `p2p_market_refMarketUpdated` TEXT, `p2p_market_status` TEXT, `p2p_market_description` TEXT, `p2p_market_created` TEXT, `p2p_market_updated` TEXT, `p2p_market_min` TEXT, `p2p_market_max` TEXT, `p2p_market_tick` REAL, `p2p_market_basePrecision` INTEGER, `p2p_market_quotePrecision` INTEGER, `p2p_market_commissionPercentage` REAL, `p2p_market_minLotSize` INTEGER, `p2p_market_minNotional` TEXT, `p2p_market_pricePrecision` INTEGER, `p2p_market_arrangement` INTEGER, `p2p_market_imagePath` TEXT, `p2p_market_specialTips` TEXT, `p2p_market_softTips` TEXT, `p2p_market_marketBaseFa` TEXT, `p2p_market_marketQuoteFa` TEXT, `p2p_market_buyPrice` TEXT, `p2p_market_sellPrice` TEXT, `p2p_market_price` TEXT, `p2p_market_priceChange` TEXT, `p2p_market_externalChartSource` TEXT, `p2p_market_rabexChartStatus` TEXT, `p2p_market_volume` TEXT, `p2p_market_total` TEXT, PRIMARY KEY(`id`))");
        // Bookkeeping table the helper reads to check that the file's schema identity matches this
        // code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps a single row, so running creation again
        // overwrites the stored hash instead of adding rows; the value has to equal the first hash
        // passed to the helper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '016e8e90bb4fefab85900ef5030858b1')");
      }

      // Used when no migration path exists and destructive fallback is allowed: both entity tables
      // and all their rows are lost, then every registered callback gets onDestructiveMigration.
      // room_master_table is not dropped; the next createAllTables overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `MarketChart`");
        _db.execSQL("DROP TABLE IF EXISTS `CombineMarketResponse`");
        // mCallbacks may be null, hence the guard; the size is read once and callbacks run in list
        // order.
        if (RabexDatabase_Impl.this.mCallbacks != null) {
          int size = RabexDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            RabexDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file, so callbacks find both tables already present
      // and can seed them.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (RabexDatabase_Impl.this.mCallbacks != null) {
          int size = RabexDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            RabexDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after creation, migration or the identity check has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection first so the tracker setup, the callbacks below and later DAO
        // calls all use this open database.
        mDatabase = _db;
        // Prepares the tracker's change log on this connection; without it, observers of queries
        // on MarketChart or CombineMarketResponse are not told about writes.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, once the connection and tracker are ready, so they may query or
        // write through this database.
        if (RabexDatabase_Impl.this.mCallbacks != null) {
          int size = RabexDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            RabexDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
          }
        }
      }

      // Left empty, so migrations start on the database exactly as it is.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // After migrations, removes any full-text content-sync triggers left by an earlier schema;
      // neither table here is full-text, so this only clears leftovers.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // The helper calls this to confirm that the file's tables match this code, for example after
      // migrations; a failed result makes it throw instead of opening. The check stops at the
      // first table that differs.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected MarketChart layout keyed by column name, so map order does not matter. The
        // Column arguments begin with name, declared type, not-null flag and position in the
        // primary key (1 means first key column, 0 means not in the key), followed by a null
        // default; asset_name is therefore the only key column and no column has a default.
        final HashMap<String, TableInfo.Column> _columnsMarketChart = new HashMap<String, TableInfo.Column>(6);
        _columnsMarketChart.put("asset_name", new TableInfo.Column("asset_name", "TEXT", true, 1, null, 1));
        _columnsMarketChart.put("chartTime", new TableInfo.Column("chartTime", "INTEGER", true, 0, null, 1));
        _columnsMarketChart.put("daily", new TableInfo.Column("daily", "TEXT", true, 0, null, 1));
        _columnsMarketChart.put("weekly", new TableInfo.Column("weekly", "TEXT", true, 0, null, 1));
        _columnsMarketChart.put("monthly", new TableInfo.Column("monthly", "TEXT", true, 0, null, 1));
        _columnsMarketChart.put("yearly", new TableInfo.Column("yearly", "TEXT", true, 0, null, 1));
        // Empty sets: this table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarketChart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarketChart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarketChart = new TableInfo("MarketChart", _columnsMarketChart, _foreignKeysMarketChart, _indicesMarketChart);
        // Reads the live definition from the file; a missing table reads back with no columns and
        // so never equals the expected info.
        final TableInfo _existingMarketChart = TableInfo.read(_db, "MarketChart");
        // Returns at the first mismatch, so CombineMarketResponse is not checked when MarketChart
        // already differs.
        if (! _infoMarketChart.equals(_existingMarketChart)) {
          // The message names the table and its model class and prints both definitions, which is
          // the text the helper's exception carries.
          return new RoomOpenHelper.ValidationResult(false, "MarketChart(com.cyvatro.rabex.data.model.MarketChart).\n"
                  + " Expected:\n" + _infoMarketChart + "\n"
                  + " Found:\n" + _existingMarketChart);
        }
        // Capacity 104 matches the column count: 12 top-level columns plus 46 in each prefixed
        // group.
        final HashMap<String, TableInfo.Column> _columnsCombineMarketResponse = new HashMap<String, TableInfo.Column>(104);
        // id is the single key column (position 1); the other top-level entries mirror the CREATE
        // statement, where isBookMark, position, baseFaTrim and quoteFaTrim are the only other
        // not-null columns.
        _columnsCombineMarketResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCombineMarketResponse.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("base", new TableInfo.Column("base", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("quote", new TableInfo.Column("quote", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("baseFa", new TableInfo.Column("baseFa", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("quoteFa", new TableInfo.Column("quoteFa", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("arrangement", new TableInfo.Column("arrangement", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("marketType", new TableInfo.Column("marketType", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("isBookMark", new TableInfo.Column("isBookMark", "INTEGER", true, 0, null, 1));
        _columnsCombineMarketResponse.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsCombineMarketResponse.put("baseFaTrim", new TableInfo.Column("baseFaTrim", "TEXT", true, 0, null, 1));
        _columnsCombineMarketResponse.put("quoteFaTrim", new TableInfo.Column("quoteFaTrim", "TEXT", true, 0, null, 1));
        // Start of the otc_market_ group: all 46 entries are nullable with no key position, and
        // their names and types have to stay in step with the CREATE statement or every existing
        // file fails this comparison.
        _columnsCombineMarketResponse.put("otc_market_market_id", new TableInfo.Column("otc_market_market_id", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_symbol", new TableInfo.Column("otc_market_symbol", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_marketId", new TableInfo.Column("otc_market_marketId", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_marketSymbol", new TableInfo.Column("otc_market_marketSymbol", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_marketBase", new TableInfo.Column("otc_market_marketBase", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_marketQuote", new TableInfo.Column("otc_market_marketQuote", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_marketSecondSymbol", new TableInfo.Column("otc_market_marketSecondSymbol", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_marketDescription", new TableInfo.Column("otc_market_marketDescription", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_marketCreated", new TableInfo.Column("otc_market_marketCreated", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_marketUpdated", new TableInfo.Column("otc_market_marketUpdated", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_refMarketId", new TableInfo.Column("otc_market_refMarketId", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_refMarketSymbol", new TableInfo.Column("otc_market_refMarketSymbol", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_refMarketProvider", new TableInfo.Column("otc_market_refMarketProvider", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_refMarketBase", new TableInfo.Column("otc_market_refMarketBase", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_refMarketQuote", new TableInfo.Column("otc_market_refMarketQuote", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_refMarketSecondSymbol", new TableInfo.Column("otc_market_refMarketSecondSymbol", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_refMarketDescription", new TableInfo.Column("otc_market_refMarketDescription", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_refMarketCreated", new TableInfo.Column("otc_market_refMarketCreated", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_refMarketUpdated", new TableInfo.Column("otc_market_refMarketUpdated", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_status", new TableInfo.Column("otc_market_status", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_description", new TableInfo.Column("otc_market_description", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_created", new TableInfo.Column("otc_market_created", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_updated", new TableInfo.Column("otc_market_updated", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_min", new TableInfo.Column("otc_market_min", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_max", new TableInfo.Column("otc_market_max", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_tick", new TableInfo.Column("otc_market_tick", "REAL", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_basePrecision", new TableInfo.Column("otc_market_basePrecision", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_quotePrecision", new TableInfo.Column("otc_market_quotePrecision", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_commissionPercentage", new TableInfo.Column("otc_market_commissionPercentage", "REAL", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_minLotSize", new TableInfo.Column("otc_market_minLotSize", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_minNotional", new TableInfo.Column("otc_market_minNotional", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_pricePrecision", new TableInfo.Column("otc_market_pricePrecision", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_arrangement", new TableInfo.Column("otc_market_arrangement", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_imagePath", new TableInfo.Column("otc_market_imagePath", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_specialTips", new TableInfo.Column("otc_market_specialTips", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_softTips", new TableInfo.Column("otc_market_softTips", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_marketBaseFa", new TableInfo.Column("otc_market_marketBaseFa", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_marketQuoteFa", new TableInfo.Column("otc_market_marketQuoteFa", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_buyPrice", new TableInfo.Column("otc_market_buyPrice", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_sellPrice", new TableInfo.Column("otc_market_sellPrice", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_price", new TableInfo.Column("otc_market_price", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_priceChange", new TableInfo.Column("otc_market_priceChange", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_externalChartSource", new TableInfo.Column("otc_market_externalChartSource", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_rabexChartStatus", new TableInfo.Column("otc_market_rabexChartStatus", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_volume", new TableInfo.Column("otc_market_volume", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("otc_market_total", new TableInfo.Column("otc_market_total", "TEXT", false, 0, null, 1));
        // The p2p_market_ group repeats the otc_market_ layout column for column under the other
        // prefix; a type change in one group has to be made in the CREATE statement and here for
        // that group alone.
        _columnsCombineMarketResponse.put("p2p_market_market_id", new TableInfo.Column("p2p_market_market_id", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_symbol", new TableInfo.Column("p2p_market_symbol", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_marketId", new TableInfo.Column("p2p_market_marketId", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_marketSymbol", new TableInfo.Column("p2p_market_marketSymbol", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_marketBase", new TableInfo.Column("p2p_market_marketBase", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_marketQuote", new TableInfo.Column("p2p_market_marketQuote", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_marketSecondSymbol", new TableInfo.Column("p2p_market_marketSecondSymbol", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_marketDescription", new TableInfo.Column("p2p_market_marketDescription", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_marketCreated", new TableInfo.Column("p2p_market_marketCreated", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_marketUpdated", new TableInfo.Column("p2p_market_marketUpdated", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_refMarketId", new TableInfo.Column("p2p_market_refMarketId", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_refMarketSymbol", new TableInfo.Column("p2p_market_refMarketSymbol", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_refMarketProvider", new TableInfo.Column("p2p_market_refMarketProvider", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_refMarketBase", new TableInfo.Column("p2p_market_refMarketBase", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_refMarketQuote", new TableInfo.Column("p2p_market_refMarketQuote", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_refMarketSecondSymbol", new TableInfo.Column("p2p_market_refMarketSecondSymbol", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_refMarketDescription", new TableInfo.Column("p2p_market_refMarketDescription", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_refMarketCreated", new TableInfo.Column("p2p_market_refMarketCreated", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_refMarketUpdated", new TableInfo.Column("p2p_market_refMarketUpdated", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_status", new TableInfo.Column("p2p_market_status", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_description", new TableInfo.Column("p2p_market_description", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_created", new TableInfo.Column("p2p_market_created", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_updated", new TableInfo.Column("p2p_market_updated", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_min", new TableInfo.Column("p2p_market_min", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_max", new TableInfo.Column("p2p_market_max", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_tick", new TableInfo.Column("p2p_market_tick", "REAL", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_basePrecision", new TableInfo.Column("p2p_market_basePrecision", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_quotePrecision", new TableInfo.Column("p2p_market_quotePrecision", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_commissionPercentage", new TableInfo.Column("p2p_market_commissionPercentage", "REAL", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_minLotSize", new TableInfo.Column("p2p_market_minLotSize", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_minNotional", new TableInfo.Column("p2p_market_minNotional", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_pricePrecision", new TableInfo.Column("p2p_market_pricePrecision", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_arrangement", new TableInfo.Column("p2p_market_arrangement", "INTEGER", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_imagePath", new TableInfo.Column("p2p_market_imagePath", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_specialTips", new TableInfo.Column("p2p_market_specialTips", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_softTips", new TableInfo.Column("p2p_market_softTips", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_marketBaseFa", new TableInfo.Column("p2p_market_marketBaseFa", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_marketQuoteFa", new TableInfo.Column("p2p_market_marketQuoteFa", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_buyPrice", new TableInfo.Column("p2p_market_buyPrice", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_sellPrice", new TableInfo.Column("p2p_market_sellPrice", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_price", new TableInfo.Column("p2p_market_price", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_priceChange", new TableInfo.Column("p2p_market_priceChange", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_externalChartSource", new TableInfo.Column("p2p_market_externalChartSource", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_rabexChartStatus", new TableInfo.Column("p2p_market_rabexChartStatus", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_volume", new TableInfo.Column("p2p_market_volume", "TEXT", false, 0, null, 1));
        _columnsCombineMarketResponse.put("p2p_market_total", new TableInfo.Column("p2p_market_total", "TEXT", false, 0, null, 1));
        // As for MarketChart, no foreign keys and no indices are expected on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCombineMarketResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCombineMarketResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCombineMarketResponse = new TableInfo("CombineMarketResponse", _columnsCombineMarketResponse, _foreignKeysCombineMarketResponse, _indicesCombineMarketResponse);
        final TableInfo _existingCombineMarketResponse = TableInfo.read(_db, "CombineMarketResponse");
        // All-or-nothing: one missing, extra, retyped or differently nullable column among the 104
        // fails the whole table.
        if (! _infoCombineMarketResponse.equals(_existingCombineMarketResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "CombineMarketResponse(com.cyvatro.rabex.data.model.CombineMarketResponse).\n"
                  + " Expected:\n" + _infoCombineMarketResponse + "\n"
                  + " Found:\n" + _existingCombineMarketResponse);
        }
        // Both tables matched, so the helper can go on to finish opening.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "016e8e90bb4fefab85900ef5030858b1", "870323e5a1e706b7ebf1085689db6854");
    // The configuration is assembled from configuration.context, configuration.name and the helper above.
    // configuration.sqliteOpenHelperFactory then turns it into the returned object.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tracks writes to the two entity tables; the empty maps mean no views are tied to tables and no
   * shadow tables are watched, so only direct changes to these tables notify observers.
   */
  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _viewTables = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _viewTables, _shadowTablesMap, "MarketChart","CombineMarketResponse");
  }

  /**
   * Empties both tables without dropping them, so the schema, version and identity row stay
   * intact.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below can
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // If either delete throws, setTransactionSuccessful is never reached, so endTransaction rolls
    // both deletes back together.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MarketChart`");
      _db.execSQL("DELETE FROM `CombineMarketResponse`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even when a delete fails, closing the transaction before the
      // maintenance steps.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main database file;
      // the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when a caller still holds an
      // outer one; otherwise it rebuilds the file and returns the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No automatic migrations are declared, so a version change is handled only by migrations added
   * on the builder or by destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> values) {
    return Arrays.asList();
  }

  /**
   * Empty because there are no automatic migrations that would need spec instances.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  /**
   * Maps each DAO type to the converter classes its implementation lists; the parent uses this map
   * to check that every required converter instance was supplied.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the DAO types returned by the accessors below, while each list comes from the class
    // those accessors construct.
    _typeConvertersMap.put(MarketChartDao.class, MarketChartInserter.getRequiredConverters());
    _typeConvertersMap.put(CombineMarketRepository.class, CombineMarketDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation: after the first call the unlocked read returns the cached DAO,
   * and the second check inside the lock keeps two racing threads from each building one. The
   * instance receives this database, so all callers share it.
   */
  @Override
  public MarketChartDao marketChartDao() {
    if (_marketChartDao != null) {
      return _marketChartDao;
    } else {
      synchronized(this) {
        if(_marketChartDao == null) {
          // MarketChartInserter is the concrete type behind the MarketChartDao returned here.
          _marketChartDao = new MarketChartInserter(this);
        }
        return _marketChartDao;
      }
    }
  }

  /**
   * Same pattern as marketChartDao and the same lock on this, so the two first-time creations
   * never run at the same time.
   */
  @Override
  public CombineMarketRepository combineMarketRepository() {
    if (_combineMarketRepository != null) {
      return _combineMarketRepository;
    } else {
      synchronized(this) {
        if(_combineMarketRepository == null) {
          // CombineMarketDao_Impl is the concrete type behind the CombineMarketRepository returned
          // here.
          _combineMarketRepository = new CombineMarketDao_Impl(this);
        }
        return _combineMarketRepository;
      }
    }
  }
}
