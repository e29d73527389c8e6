package im.crisp.client.model;

/**
 * Only mean is exposed; count is filled but never read here.
 */
public final class Metric {
    @if_.c_2("count")
    private int count;

    @if_.c_2("mean")
    private long mean;

    public final long getMean() {
        return mean;
    }
}
