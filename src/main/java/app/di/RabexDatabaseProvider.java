/*
 * Supplies the RabexDatabase for the given Context via AppModule.provideDatabase, with the result
 * passed through ClassNameCodec.checkNotNull.
 */
package app.di;

import android.content.Context;

import com.cyvatro.rabex.data.remote.dao.RabexDatabase;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class RabexDatabaseProvider implements AuthSupplier {
  public static RabexDatabase provideRabexDatabase(Context context) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideDatabase(context));
  }
}
