/*
 * Supplies the fully qualified class name of the wallet MFA ViewModel as a constant string.
 */
package app.model.transaction;

public final class WalletMfaViewModelKey
{

    static public String getViewModelClassName() {
        return "com.cyvatro.rabex.ui.nav.wallet.WalletMfaViewModel";
    }
}
