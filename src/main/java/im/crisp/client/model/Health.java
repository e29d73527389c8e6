package im.crisp.client.model;

import java.util.Date;

public final class Health {
    @if_.c_2("health")
    private HealthStatus health;

    @if_.c_2("since")
    private Date since;

    /**
     * Only the strings healthy and dead have matching constants.
     */
    public enum HealthStatus {
        @if_.c_2("healthy")
        HEALTHY,
        @if_.c_2("dead")
        DEAD
    }

    public HealthStatus getHealth() {
        return health;
    }

    public Date getSince() {
        return since;
    }
}
