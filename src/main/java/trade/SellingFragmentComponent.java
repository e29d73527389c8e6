/*
 * Injection entry point for TradeSellTomanFragment; HiltFragmentBaseOne casts its component to
 * this type.
 */
package trade;

public interface SellingFragmentComponent {

    void inject(TradeSellTomanFragment fragment);
}
