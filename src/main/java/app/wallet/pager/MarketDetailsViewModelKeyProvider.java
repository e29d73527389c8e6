package app.wallet.pager;

import app.common.AuthSupplier;
import app.util.ClassNameCodec;

public final class MarketDetailsViewModelKeyProvider
    implements AuthSupplier
{
    static public String getViewModelKey() {
        // The key is recomputed from the literal class name on every call and is never cached.
        return ClassNameCodec.encode(MarketDetailsViewModelKey.getViewModelClassName());
    }
}
