/*
 * Gson-decoded statistic holding a count and a mean value, of which only the mean is exposed.
 */
package im.crisp.client.model;

public final class Metric {
    @com.google.gson.annotations.SerializedName("count")
    private int count;

    @com.google.gson.annotations.SerializedName("mean")
    private long mean;

    public final long getMean() {
        return mean;
    }
}
