package app.elledex;

/**
 * Injection entry point for MarketListFragment, reached by casting the generated component.
 */
public interface ElleDexComponent {
  void injectElleDex(MarketListFragment elleDex);
}
