/*
 * Injection entry point for PickSecondaryExchangeAssetFragment; HiltTradeSettlementBase casts its
 * component to this type.
 */
package trade;

public interface SettlementBaseComponent {

    void inject(PickSecondaryExchangeAssetFragment fragment); }
