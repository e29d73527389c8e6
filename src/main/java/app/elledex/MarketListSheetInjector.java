/*
 * Declares the injection entry point for MarketListBottomSheetFragment.
 */
package app.elledex;

import com.cyvatro.rabex.ui.nav.p2p.market_dialog.MarketListBottomSheetFragment;

/**
 * HiltMarketBottomSheetDialog casts the generated component to this type, so that component must
 * implement it.
 */
public interface MarketListSheetInjector {
  void injectMarketListSheet(MarketListBottomSheetFragment fragment);
}
