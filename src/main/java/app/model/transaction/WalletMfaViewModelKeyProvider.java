/*
 * Builds a ViewModel key by passing WalletMfaViewModelKey's class name through
 * ClassNameCodec.encode. The key is recomputed on every call.
 */
package app.model.transaction;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public
final class WalletMfaViewModelKeyProvider
    implements AuthSupplier
{
    static public String getViewModelKey() {
        return ClassNameCodec.encode(WalletMfaViewModelKey.getViewModelClassName());
    }
}
