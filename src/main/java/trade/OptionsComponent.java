/*
 * Injection entry point for PickAssetFragment; HiltTradeDialog casts its component to this type.
 */
package trade;

public interface OptionsComponent {
    void inject(PickAssetFragment fragment);
}
