/*
 * Declares the injection call HiltTradeFragment makes on its cast component.
 */
package app.p2p.trade;

import com.cyvatro.rabex.ui.nav.p2p.P2pTradeFragment;

public interface P2pTradeFragmentComponent {
  void injectP2pTradeFragment(P2pTradeFragment p2pTradeFragment);
}
