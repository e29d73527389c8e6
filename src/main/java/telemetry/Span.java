package telemetry;

/** One timed operation of a trace; the traced file streams describe their reads and writes on it. */
public interface Span {
    Span startChild(String operation);

    void setDescription(String description);

    void setData(String key, Object value);

    void setStatus(SpanStatus status);

    void setThrowable(Throwable throwable);
}
