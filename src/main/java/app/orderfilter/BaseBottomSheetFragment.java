/*
 * Injects the filter sheet at most once: the flag is set before the call, and the generated
 * component is cast to OrderFilterInjector first.
 */
package app.orderfilter;

import injection.FragmentUnwrap;
import lanvonia.BaseBottomSheet;

/** Hilt base of FilterHistoryOrdersBottomSheet: BaseBottomSheet's, injecting through OrderFilterInjector. */
public abstract class BaseBottomSheetFragment extends BaseBottomSheet {
  @Override
  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((OrderFilterInjector) generatedComponent()).injectMarketFilterBottomSheetFragment((FilterHistoryOrdersBottomSheet) FragmentUnwrap.unwrap(this));
    }
  }
}
