/*
 * Stores MarketChart rows through Room. The constructor builds an insertion adapter whose query
 * inserts or replaces a row, and whose bind step maps each chart field to one of six positional
 * parameters. The daily, weekly, monthly and yearly series are turned into JSON strings by the
 * shared converter before binding, and a null name or JSON result is bound as SQL NULL.
 */
package app.market2;

import com.cyvatro.rabex.data.model.MarketChart;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.network.ChartPointJsonConverter;

public final class MarketChartInserter implements MarketChartDao {

    /**
     * Field initializers run before the constructor body, so the converter is ready when the
     * adapter's bind callback first uses it.
     */
    public final ChartPointJsonConverter converter = new ChartPointJsonConverter();

    public final RoomDatabase __db;
    public final EntityInsertionAdapter<MarketChart> __insertionAdapterOfMarketChart;

    public MarketChartInserter(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMarketChart = new EntityInsertionAdapter<MarketChart>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row whose key matches an existing row overwrite it instead of
                // failing. The column order here fixes the parameter indexes 1 to 6 used in bind.
                return "INSERT OR REPLACE INTO `MarketChart` (`asset_name`,`chartTime`,`daily`,`weekly`,`monthly`,`yearly`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MarketChart element) {
                // A null asset name is bound explicitly as NULL rather than being passed to
                // bindString.
                if (element.getAssetName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, element.getAssetName());
                }
                statement.bindLong(2, element.getChartTime());
                // Each series is serialised separately, so a null JSON result leaves only that
                // column NULL while the other columns are still written.
                final String _tmp = converter.toJson(element.getDaily());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                final String _tmp_1 = converter.toJson(element.getWeekly());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_1);
                }
                final String _tmp_2 = converter.toJson(element.getMonthly());
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
                final String _tmp_3 = converter.toJson(element.getYearly());
                if (_tmp_3 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_3);
                }
            }
        };
    }

    /** This DAO needs no type converters of its own. */
    public static List<Class<?>> getRequiredConverters() {
        // No converter classes are declared because the JSON conversion is done inline through the
        // converter field.
        return Collections.emptyList();
    }

}
