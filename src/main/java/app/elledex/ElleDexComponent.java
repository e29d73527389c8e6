package app.elledex;

/**
 * Injection entry point for ElleDex, reached by casting the generated component.
 */
public interface ElleDexComponent {
  void injectElleDex(ElleDex elleDex);
}
