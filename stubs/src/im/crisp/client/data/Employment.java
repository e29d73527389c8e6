package im.crisp.client.data;

/**
 * Stand-in for the Crisp SDK's employment details of a session user (the SDK is not served).
 */
public final class Employment {
    private final String title;
    private final String role;

    public Employment(final String title, final String role) {
        this.title = title;
        this.role = role;
    }
}
