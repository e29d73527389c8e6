package telemetry;

/** How the operation of a {@link Span} ended. */
public enum SpanStatus {
    OK,
    INTERNAL_ERROR
}
