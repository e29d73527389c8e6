package im.crisp.client.data;

import java.net.URL;

/**
 * Stand-in for the Crisp SDK's company details of a session user (the SDK is not served).
 */
public final class Company {
    private final String name;
    private final URL url;
    private final String description;
    private final Employment employment;
    private final Geolocation geolocation;

    public Company(final String name, final URL url, final String description,
                   final Employment employment, final Geolocation geolocation) {
        this.name = name;
        this.url = url;
        this.description = description;
        this.employment = employment;
        this.geolocation = geolocation;
    }
}
