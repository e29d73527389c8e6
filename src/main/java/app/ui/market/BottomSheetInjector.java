/*
 * Component contract used by HiltBottomSheetFragment.inject to fill a HomePickAssetFragment.
 */
package app.ui.market;

public interface BottomSheetInjector  {
  void injectBottomSheet(HomePickAssetFragment bottomSheet);
}
