package app.orderfilter;

import p2psheet.P2pInfoBottomSheetFragment;

/**
 * The fragment component implements this for P2pInfoBottomSheetFragment, which has no members to
 * inject.
 */
public interface OrderFilterSheetInjector {
    void injectP2pInfoBottomSheetFragment(P2pInfoBottomSheetFragment fragment);
}
