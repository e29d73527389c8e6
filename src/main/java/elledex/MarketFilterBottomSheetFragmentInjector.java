/*
 * Assigns the given ToastHelper to the sheet's toast field, storing null as is.
 */
package elledex;

import app.orderfilter.FilterHistoryOrdersBottomSheet;
import app.common.ToastHelper;

public final class MarketFilterBottomSheetFragmentInjector {
  public static void injectUiHelper(FilterHistoryOrdersBottomSheet fragment, ToastHelper value) {
    fragment.toast = value;
  }
}
