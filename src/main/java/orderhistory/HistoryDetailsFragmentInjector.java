/*
 * Assigns the given ToastHelper to a HistoryDetailsFragment's toast field; null is stored
 * unchanged.
 */
package orderhistory;

import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.orders_history.HistoryDetailsFragment;
import app.common.ToastHelper;

public final class HistoryDetailsFragmentInjector {
  public static void injectUiHelper(HistoryDetailsFragment fragment, ToastHelper value) {
    fragment.toast = value;
  }
}
