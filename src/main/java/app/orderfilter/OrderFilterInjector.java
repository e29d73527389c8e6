package app.orderfilter;

/** BaseBottomSheetFragment casts its generated component to this type before it injects. */
public interface OrderFilterInjector {
  void injectMarketFilterBottomSheetFragment(FilterHistoryOrdersBottomSheet sheet);
}
