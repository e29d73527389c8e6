/*
 * Supplies the MarketChartDao by handing the RabexDatabase to AppModule.provideMarketDao and
 * returning it through ClassNameCodec.checkNotNull.
 */
package app.di;

import com.cyvatro.rabex.data.remote.dao.RabexDatabase;

import app.market2.MarketChartDao;
import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class MarketChartDaoProvider implements AuthSupplier {
  public static MarketChartDao provideMarketChartDao(RabexDatabase database) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideMarketDao(database));
  }
}
