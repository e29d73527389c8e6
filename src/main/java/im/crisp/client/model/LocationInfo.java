package im.crisp.client.model;

/**
 * Entity that represents the geolocated data for current online user session.
 */
public final class LocationInfo {

    /**
     * Country where online user is located.
     */
    @if_.c_2("country")
    private String country;
}
