/*
 * Stores and reads market rows in a Room database, flattening each row's two optional nested
 * markets into 46 prefixed columns apiece beside twelve top-level columns. Writes go through three
 * statements built in the constructor, a replacing insert, an id-keyed update and a bookmark flag
 * update, each run by CoroutinesRoom inside an explicit transaction so suspend callers get
 * all-or-nothing results. bindResponse and bindMarket lay values out by fixed position for both
 * insert and update, while getCombinedMarkets reads by column name and rebuilds each nested market
 * with readMarket. Small helpers turn Java nulls into SQL NULL and back.
 */
package app.market2;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.cyvatro.rabex.data.model.CombineMarketResponse;
import com.cyvatro.rabex.data.model.MarketType;
import com.cyvatro.rabex.data.model.p2p.Market;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for CombineMarketResponse rows; the otc and p2p markets are embedded under the
 * otc_market_ and p2p_market_ column prefixes.
 */
public final class CombineMarketDao_Impl implements CombineMarketRepository {
  /**
   * Every statement and transaction in this class runs against this one database instance.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with a replacing conflict policy; only replaceResponses uses it.
   */
  private final EntityInsertionAdapter<CombineMarketResponse> __insertionAdapterOfCombineMarketResponse;

  /**
   * Updates rows matched by id; only cacheResponses uses it.
   */
  private final EntityDeletionOrUpdateAdapter<CombineMarketResponse> __updateAdapterOfCombineMarketResponse;

  /**
   * One compiled bookmark statement that Room reuses while idle and replaces with a fresh one when
   * it is already in use.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetBookmark;

  public CombineMarketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCombineMarketResponse = new EntityInsertionAdapter<CombineMarketResponse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row clashing with an existing key removes the old row first, so a
        // full row is written each time; bindResponse fills the 104 placeholders in table order.
        return "INSERT OR REPLACE INTO `CombineMarketResponse` (`id`,`symbol`,`base`,`quote`,`baseFa`,`quoteFa`,`arrangement`,`marketType`,`isBookMark`,`position`,`baseFaTrim`,`quoteFaTrim`,`otc_market_market_id`,`otc_market_symbol`,`otc_market_marketId`,`otc_market_marketSymbol`,`otc_market_marketBase`,`otc_market_marketQuote`,`otc_market_marketSecondSymbol`,`otc_market_marketDescription`,`otc_market_marketCreated`,`otc_market_marketUpdated`,`otc_market_refMarketId`,`otc_market_refMarketSymbol`,`otc_market_refMarketProvider`,`otc_market_refMarketBase`,`otc_market_refMarketQuote`,`otc_market_refMarketSecondSymbol`,`otc_market_refMarketDescription`,`otc_market_refMarketCreated`,`otc_market_refMarketUpdated`,`otc_market_status`,`otc_market_description`,`otc_market_created`,`otc_market_updated`,`otc_market_min`,`otc_market_max`,`otc_market_tick`,`otc_market_basePrecision`,`otc_market_quotePrecision`,`otc_market_commissionPercentage`,`otc_market_minLotSize`,`otc_market_minNotional`,`otc_market_pricePrecision`,`otc_market_arrangement`,`otc_market_imagePath`,`otc_market_specialTips`,`otc_market_softTips`,`otc_market_marketBaseFa`,`otc_market_marketQuoteFa`,`otc_market_buyPrice`,`otc_market_sellPrice`,`otc_market_price`,`otc_market_priceChange`,`otc_market_externalChartSource`,`otc_market_rabexChartStatus`,`otc_market_volume`,`otc_market_total`,`p2p_market_market_id`,`p2p_market_symbol`,`p2p_market_marketId`,`p2p_market_marketSymbol`,`p2p_market_marketBase`,`p2p_market_marketQuote`,`p2p_market_marketSecondSymbol`,`p2p_market_marketDescription`,`p2p_market_marketCreated`,`p2p_market_marketUpdated`,`p2p_market_refMarketId`,`p2p_market_refMarketSymbol`,`p2p_market_refMarketProvider`,`p2p_market_refMarketBase`,`p2p_market_refMarketQuote`,`p2p_market_refMarketSecondSymbol`,`p2p_market_refMarketDescription`,`p2p_market_refMarketCreated`,`p2p_market_refMarketUpdated`,`p2p_market_status`,`p2p_market_description`,`p2p_market_created`,`p2p_market_updated`,`p2p_market_min`,`p2p_market_max`,`p2p_market_tick`,`p2p_market_basePrecision`,`p2p_market_quotePrecision`,`p2p_market_commissionPercentage`,`p2p_market_minLotSize`,`p2p_market_minNotional`,`p2p_market_pricePrecision`,`p2p_market_arrangement`,`p2p_market_imagePath`,`p2p_market_specialTips`,`p2p_market_softTips`,`p2p_market_marketBaseFa`,`p2p_market_marketQuoteFa`,`p2p_market_buyPrice`,`p2p_market_sellPrice`,`p2p_market_price`,`p2p_market_priceChange`,`p2p_market_externalChartSource`,`p2p_market_rabexChartStatus`,`p2p_market_volume`,`p2p_market_total`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CombineMarketResponse value) {
        // Shares its position layout with the update adapter, so a column added to one query must
        // go at the same index in both and in bindResponse.
        bindResponse(stmt, value);
      }
    };
    this.__updateAdapterOfCombineMarketResponse = new EntityDeletionOrUpdateAdapter<CombineMarketResponse>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement and undoes its changes on a constraint error; an id with no
        // stored row matches nothing and the update does nothing.
        return "UPDATE OR ABORT `CombineMarketResponse` SET `id` = ?,`symbol` = ?,`base` = ?,`quote` = ?,`baseFa` = ?,`quoteFa` = ?,`arrangement` = ?,`marketType` = ?,`isBookMark` = ?,`position` = ?,`baseFaTrim` = ?,`quoteFaTrim` = ?,`otc_market_market_id` = ?,`otc_market_symbol` = ?,`otc_market_marketId` = ?,`otc_market_marketSymbol` = ?,`otc_market_marketBase` = ?,`otc_market_marketQuote` = ?,`otc_market_marketSecondSymbol` = ?,`otc_market_marketDescription` = ?,`otc_market_marketCreated` = ?,`otc_market_marketUpdated` = ?,`otc_market_refMarketId` = ?,`otc_market_refMarketSymbol` = ?,`otc_market_refMarketProvider` = ?,`otc_market_refMarketBase` = ?,`otc_market_refMarketQuote` = ?,`otc_market_refMarketSecondSymbol` = ?,`otc_market_refMarketDescription` = ?,`otc_market_refMarketCreated` = ?,`otc_market_refMarketUpdated` = ?,`otc_market_status` = ?,`otc_market_description` = ?,`otc_market_created` = ?,`otc_market_updated` = ?,`otc_market_min` = ?,`otc_market_max` = ?,`otc_market_tick` = ?,`otc_market_basePrecision` = ?,`otc_market_quotePrecision` = ?,`otc_market_commissionPercentage` = ?,`otc_market_minLotSize` = ?,`otc_market_minNotional` = ?,`otc_market_pricePrecision` = ?,`otc_market_arrangement` = ?,`otc_market_imagePath` = ?,`otc_market_specialTips` = ?,`otc_market_softTips` = ?,`otc_market_marketBaseFa` = ?,`otc_market_marketQuoteFa` = ?,`otc_market_buyPrice` = ?,`otc_market_sellPrice` = ?,`otc_market_price` = ?,`otc_market_priceChange` = ?,`otc_market_externalChartSource` = ?,`otc_market_rabexChartStatus` = ?,`otc_market_volume` = ?,`otc_market_total` = ?,`p2p_market_market_id` = ?,`p2p_market_symbol` = ?,`p2p_market_marketId` = ?,`p2p_market_marketSymbol` = ?,`p2p_market_marketBase` = ?,`p2p_market_marketQuote` = ?,`p2p_market_marketSecondSymbol` = ?,`p2p_market_marketDescription` = ?,`p2p_market_marketCreated` = ?,`p2p_market_marketUpdated` = ?,`p2p_market_refMarketId` = ?,`p2p_market_refMarketSymbol` = ?,`p2p_market_refMarketProvider` = ?,`p2p_market_refMarketBase` = ?,`p2p_market_refMarketQuote` = ?,`p2p_market_refMarketSecondSymbol` = ?,`p2p_market_refMarketDescription` = ?,`p2p_market_refMarketCreated` = ?,`p2p_market_refMarketUpdated` = ?,`p2p_market_status` = ?,`p2p_market_description` = ?,`p2p_market_created` = ?,`p2p_market_updated` = ?,`p2p_market_min` = ?,`p2p_market_max` = ?,`p2p_market_tick` = ?,`p2p_market_basePrecision` = ?,`p2p_market_quotePrecision` = ?,`p2p_market_commissionPercentage` = ?,`p2p_market_minLotSize` = ?,`p2p_market_minNotional` = ?,`p2p_market_pricePrecision` = ?,`p2p_market_arrangement` = ?,`p2p_market_imagePath` = ?,`p2p_market_specialTips` = ?,`p2p_market_softTips` = ?,`p2p_market_marketBaseFa` = ?,`p2p_market_marketQuoteFa` = ?,`p2p_market_buyPrice` = ?,`p2p_market_sellPrice` = ?,`p2p_market_price` = ?,`p2p_market_priceChange` = ?,`p2p_market_externalChartSource` = ?,`p2p_market_rabexChartStatus` = ?,`p2p_market_volume` = ?,`p2p_market_total` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CombineMarketResponse value) {
        bindResponse(stmt, value);
        // bindResponse fills positions 1 to 104 for the SET list, so the WHERE placeholder is
        // position 105 and gets the same id, which means a row is only ever overwritten in place.
        stmt.bindLong(105, value.getId());
      }
    };
    this.__preparedStmtOfSetBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches the flag column only, leaving the stored market data as it is.
        return "UPDATE CombineMarketResponse SET isBookMark = ? WHERE id = ?";
      }
    };
  }

  @Override
  public Object replaceResponses(final List<CombineMarketResponse> responses,
      final Continuation<? super Unit> continuation) {
    // The true flag has Room run the callable as a transaction job, and the explicit begin and end
    // wrap the whole list, so if any row fails no row of the batch is kept; an empty list commits
    // nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Responses are bound and executed in list order, so two entries clashing on the same
          // key leave the later one stored.
          __insertionAdapterOfCombineMarketResponse.insert(responses);
          // Without this mark endTransaction rolls back, so an exception thrown before it discards
          // the whole batch.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs in finally so the transaction is never left open after an exception.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object cacheResponses(final List<CombineMarketResponse> responses,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike replaceResponses, nothing is added: a response whose id is not stored updates
          // zero rows and is dropped, and the returned count is not used.
          __updateAdapterOfCombineMarketResponse.handleMultiple(responses);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object setBookmark(final int id, final boolean isBookmark,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Taken before the transaction and handed back in the finally block, so it is released
        // even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetBookmark.acquire();
        // The flag is stored as 1 for true and 0 for false, matching how getCombinedMarkets reads
        // it back with != 0.
        _stmt.bindLong(1, isBookmark ? 1 : 0);
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
          // An id with no row changes nothing and raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetBookmark.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getCombinedMarkets(
      final Continuation<? super List<CombineMarketResponse>> continuation) {
    final String _sql = "SELECT * FROM CombineMarketResponse";
    // The query has no arguments, so it holds zero bindings; it is released once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CombineMarketResponse>>() {
      @Override
      public List<CombineMarketResponse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the cursor's row count; an empty table yields an empty list, never null.
          final List<CombineMarketResponse> _result = new ArrayList<CombineMarketResponse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Read first because it needs conversion: the stored enum name is turned back with
            // valueOf, so NULL gives null and a name matching no constant throws
            // IllegalArgumentException.
            final String _marketType = text(_cursor, "marketType");
            // Columns are found by name, not position, so the SELECT * column order does not
            // matter here as it does on the write path; a missing column throws.
            _result.add(new CombineMarketResponse(
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                text(_cursor, "symbol"),
                text(_cursor, "base"),
                text(_cursor, "quote"),
                text(_cursor, "baseFa"),
                text(_cursor, "quoteFa"),
                readMarket(_cursor, "otc_market_"),
                readMarket(_cursor, "p2p_market_"),
                integer(_cursor, "arrangement"),
                _marketType == null ? null : MarketType.valueOf(_marketType),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isBookMark")) != 0,
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "position")),
                text(_cursor, "baseFaTrim"),
                text(_cursor, "quoteFaTrim")));
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen even when a row fails to convert.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /** Binds the 104 columns in table order, from index 1. */
  private static void bindResponse(SupportSQLiteStatement stmt, CombineMarketResponse value) {
    // Positions must match the column lists of both queries: twelve scalar columns at 1 to 12,
    // then the otc market from 13 and the p2p market from 59.
    stmt.bindLong(1, value.getId());
    bindText(stmt, 2, value.getSymbol());
    bindText(stmt, 3, value.getBase());
    bindText(stmt, 4, value.getQuote());
    bindText(stmt, 5, value.getBaseFa());
    bindText(stmt, 6, value.getQuoteFa());
    bindInteger(stmt, 7, value.getArrangement());
    // The enum is stored by its constant name, the same text valueOf expects when reading.
    bindText(stmt, 8, value.getMarketType() == null ? null : value.getMarketType().name());
    stmt.bindLong(9, value.isBookmark() ? 1 : 0);
    stmt.bindLong(10, value.getPosition());
    bindText(stmt, 11, value.getBaseFaTrim());
    bindText(stmt, 12, value.getQuoteFaTrim());
    bindMarket(stmt, 13, value.getOtc());
    // Each market takes 46 positions, so otc fills 13 to 58 and p2p fills 59 to 104, ending at the
    // last column before the update's WHERE id.
    bindMarket(stmt, 59, value.getP2p());
  }

  /** A missing market leaves all 46 of its columns NULL. */
  private static void bindMarket(SupportSQLiteStatement stmt, int offset, Market value) {
    // Binding NULL to every slot of the group is what lets readMarket turn it back into null.
    if (value == null) {
      for (int i = 0; i < 46; i++) {
        stmt.bindNull(offset + i);
      }
      return;
    }
      // The id is bound as a plain long, so a present market always leaves at least one non-NULL
      // column and never reads back as null.
      stmt.bindLong(offset + 0, value.getId());
      bindText(stmt, offset + 1, value.getSymbol());
      bindInteger(stmt, offset + 2, value.getMarketId());
      bindText(stmt, offset + 3, value.getMarketSymbol());
      bindText(stmt, offset + 4, value.getMarketBase());
      bindText(stmt, offset + 5, value.getMarketQuote());
      bindText(stmt, offset + 6, value.getMarketSecondSymbol());
      bindText(stmt, offset + 7, value.getMarketDescription());
      bindText(stmt, offset + 8, value.getMarketCreated());
      bindText(stmt, offset + 9, value.getMarketUpdated());
      bindInteger(stmt, offset + 10, value.getRefMarketId());
      bindText(stmt, offset + 11, value.getRefMarketSymbol());
      bindText(stmt, offset + 12, value.getRefMarketProvider());
      bindText(stmt, offset + 13, value.getRefMarketBase());
      bindText(stmt, offset + 14, value.getRefMarketQuote());
      bindText(stmt, offset + 15, value.getRefMarketSecondSymbol());
      bindText(stmt, offset + 16, value.getRefMarketDescription());
      bindText(stmt, offset + 17, value.getRefMarketCreated());
      bindText(stmt, offset + 18, value.getRefMarketUpdated());
      bindText(stmt, offset + 19, value.getStatus());
      bindText(stmt, offset + 20, value.getDescription());
      bindText(stmt, offset + 21, value.getCreated());
      bindText(stmt, offset + 22, value.getUpdated());
      bindText(stmt, offset + 23, value.getMin());
      bindText(stmt, offset + 24, value.getMax());
      // Floats are widened to double for SQLite; real reads them back with getFloat, which gives
      // the same float value.
      bindReal(stmt, offset + 25, value.getTick());
      // The two precisions are primitives with no null case, unlike the boxed fields around them.
      stmt.bindLong(offset + 26, value.getBasePrecision());
      stmt.bindLong(offset + 27, value.getQuotePrecision());
      bindReal(stmt, offset + 28, value.getCommissionPercentage());
      bindInteger(stmt, offset + 29, value.getMinLotSize());
      bindText(stmt, offset + 30, value.getMinNotional());
      bindInteger(stmt, offset + 31, value.getPricePrecision());
      bindInteger(stmt, offset + 32, value.getArrangement());
      bindText(stmt, offset + 33, value.getImagePath());
      bindText(stmt, offset + 34, value.getSpecialTips());
      bindText(stmt, offset + 35, value.getSoftTips());
      bindText(stmt, offset + 36, value.getMarketBaseFa());
      bindText(stmt, offset + 37, value.getMarketQuoteFa());
      bindText(stmt, offset + 38, value.getBuyPrice());
      bindText(stmt, offset + 39, value.getSellPrice());
      bindText(stmt, offset + 40, value.getPrice());
      bindText(stmt, offset + 41, value.getPriceChange());
      bindText(stmt, offset + 42, value.getExternalChartSource());
      bindText(stmt, offset + 43, value.getRabexChartStatus());
      bindText(stmt, offset + 44, value.getVolume());
      bindText(stmt, offset + 45, value.getTotal());
  }

  /** An embedded market whose columns are all NULL reads back as null. */
  private static Market readMarket(Cursor c, String prefix) {
    // A group counts as present if any column whose name begins with the prefix holds a value; the
    // scan stops at the first one found.
    boolean _empty = true;
    for (int i = 0; i < c.getColumnCount(); i++) {
      // The two prefixes differ, so otc and p2p columns never count toward each other's group.
      if (c.getColumnName(i).startsWith(prefix) && !c.isNull(i)) {
        _empty = false;
        break;
      }
    }
    if (_empty) {
      // For example, a row inserted with a null p2p market has NULL in all 46 p2p_market_ columns,
      // so this returns null for it.
      return null;
    }
    // Each column is looked up by the prefix plus its field name, so the same code reads either
    // group.
    return new Market(
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, prefix + "market_id")),
        text(c, prefix + "symbol"),
        integer(c, prefix + "marketId"),
        text(c, prefix + "marketSymbol"),
        text(c, prefix + "marketBase"),
        text(c, prefix + "marketQuote"),
        text(c, prefix + "marketSecondSymbol"),
        text(c, prefix + "marketDescription"),
        text(c, prefix + "marketCreated"),
        text(c, prefix + "marketUpdated"),
        integer(c, prefix + "refMarketId"),
        text(c, prefix + "refMarketSymbol"),
        text(c, prefix + "refMarketProvider"),
        text(c, prefix + "refMarketBase"),
        text(c, prefix + "refMarketQuote"),
        text(c, prefix + "refMarketSecondSymbol"),
        text(c, prefix + "refMarketDescription"),
        text(c, prefix + "refMarketCreated"),
        text(c, prefix + "refMarketUpdated"),
        text(c, prefix + "status"),
        text(c, prefix + "description"),
        text(c, prefix + "created"),
        text(c, prefix + "updated"),
        text(c, prefix + "min"),
        text(c, prefix + "max"),
        real(c, prefix + "tick"),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, prefix + "basePrecision")),
        c.getInt(CursorUtil.getColumnIndexOrThrow(c, prefix + "quotePrecision")),
        real(c, prefix + "commissionPercentage"),
        integer(c, prefix + "minLotSize"),
        text(c, prefix + "minNotional"),
        integer(c, prefix + "pricePrecision"),
        integer(c, prefix + "arrangement"),
        text(c, prefix + "imagePath"),
        text(c, prefix + "specialTips"),
        text(c, prefix + "softTips"),
        text(c, prefix + "marketBaseFa"),
        text(c, prefix + "marketQuoteFa"),
        text(c, prefix + "buyPrice"),
        text(c, prefix + "sellPrice"),
        text(c, prefix + "price"),
        text(c, prefix + "priceChange"),
        text(c, prefix + "externalChartSource"),
        text(c, prefix + "rabexChartStatus"),
        text(c, prefix + "volume"),
        text(c, prefix + "total"));
  }

  /**
   * Turns a null string into SQL NULL, since bindString does not accept null.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * The boxed Integer is unboxed to long only after the null check.
   */
  private static void bindInteger(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  private static void bindReal(SupportSQLiteStatement stmt, int index, Float value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindDouble(index, value);
    }
  }

  /**
   * Looks the column up by name on every call and throws when the cursor lacks it.
   */
  private static String text(Cursor c, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(_index) ? null : c.getString(_index);
  }

  /**
   * Checks isNull before reading, so NULL comes back as null rather than the 0 that getInt or
   * getFloat would give.
   */
  private static Integer integer(Cursor c, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(_index) ? null : c.getInt(_index);
  }

  private static Float real(Cursor c, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(_index) ? null : c.getFloat(_index);
  }

  /**
   * No type converters are needed, because this class converts the enum and the boolean by hand.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
