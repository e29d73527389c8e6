/*
 * Supplies the CombineMarketRepository by handing the RabexDatabase to
 * AppModule.provideAccountingDao and passing the result through ClassNameCodec.checkNotNull.
 */
package app.di;

import com.cyvatro.rabex.data.remote.dao.RabexDatabase;

import inject.AuthSupplier;
import app.market2.CombineMarketRepository;
import checks.ClassNameCodec;

public final class CombineMarketRepositoryProvider implements AuthSupplier {
  public static CombineMarketRepository provideCombineMarketRepository(RabexDatabase database) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideAccountingDao(database));
  }
}
