package im.crisp.client.data;

/**
 * Stand-in for the Crisp SDK's company location (the SDK is not served).
 */
public final class Geolocation {
    private final String city;
    private final String country;

    public Geolocation(final String city, final String country) {
        this.city = city;
        this.country = country;
    }
}
