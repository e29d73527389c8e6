/*
 * Gson-mapped pair read from the "socket" and "buster" JSON keys: a socket switch and a
 * cache-buster number.
 */
package im.crisp.client.model;

public final class ConnectionSettings {
    @com.google.gson.annotations.SerializedName("socket")
    public boolean socketEnabled;

    @com.google.gson.annotations.SerializedName("buster")
    public long cacheBuster;
}
