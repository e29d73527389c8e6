/*
 * Injection entry point for PickPrimaryExchangeAssetFragment; HiltTradeBaseA casts its component
 * to this type.
 */
package trade;

public interface SettlementComponent {
    void inject(PickPrimaryExchangeAssetFragment fragment);
}
