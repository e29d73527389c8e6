/*
 * Contract for the component that HiltCryptoDepositInfoFragment casts its generated component to,
 * so it can run member injection.
 */
package app.deposit;

import com.cyvatro.rabex.ui.nav.wallet.crypto.deposite.CryptoDepositInfoFragment;

public interface CryptoDepositInfoFragmentInjector {
  void inject(CryptoDepositInfoFragment testingFragment);
}
