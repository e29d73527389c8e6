package im.crisp.client.model;

/**
 * Entity that represents the geolocated data for current online user session.
 */
public final class LocationInfo {

    /**
     * Country where online user is located.
     */
    @com.google.gson.annotations.SerializedName("country")
    private String country;
}
