/*
 * Injection entry point for ExchangeTradeFragment; HiltOptionsFragment casts its component to this
 * type when injecting.
 */
package trade;

public interface OrdersComponent {

    void inject(ExchangeTradeFragment fragment);
}
