package telemetry;

/**
 * Stand-in for the telemetry (tracing) service, which the app does not carry: its hub never has a
 * running span and sends no personal data, so traced streams work without reporting.
 */
public final class Telemetry {
    private static final StringUtils NONE = new StringUtils() {
        private final Options options = new Options(false);

        @Override
        public Span currentSpan() {
            return null;
        }

        @Override
        public Options getOptions() {
            return options;
        }
    };

    public static StringUtils current() {
        return NONE;
    }
}
