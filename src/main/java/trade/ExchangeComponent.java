/*
 * Declares the single injection entry point for TradeBuyTomanFragment, a type from this same
 * package.
 */
package trade;

public interface ExchangeComponent {

    void inject(TradeBuyTomanFragment fragment);
}
