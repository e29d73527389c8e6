/*
 * Gson-decoded health report. The status strings "healthy" and "dead" map to HealthStatus through
 * the enum's SerializedName values, and since is a Date parsed by the serializer.
 */
package im.crisp.client.model;

import java.util.Date;

public final class Health {
    @com.google.gson.annotations.SerializedName("health")
    private HealthStatus health;

    @com.google.gson.annotations.SerializedName("since")
    private Date since;

    public enum HealthStatus {
        @com.google.gson.annotations.SerializedName("healthy")
        HEALTHY,
        @com.google.gson.annotations.SerializedName("dead")
        DEAD
    }

    public HealthStatus getHealth() {
        return health;
    }

    public Date getSince() {
        return since;
    }
}
