package telemetry;

/** The telemetry hub: the span running now and the options the app set. */
public interface StringUtils {
    /** Null when no span is running. */
    Span currentSpan();

    Options getOptions();

    final class Options {
        private final boolean sendDefaultPii;

        public Options(boolean sendDefaultPii) {
            this.sendDefaultPii = sendDefaultPii;
        }

        /** Whether personal data such as file paths may be sent. */
        public boolean isSendDefaultPii() {
            return sendDefaultPii;
        }
    }
}
