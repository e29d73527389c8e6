package inject;

/**
 * Marks the generated provider and key classes; they hold only static methods.
 */
public interface AuthSupplier {
}
