package im.crisp.client.model;

/**
 * Plain holder for the socket and buster keys; nothing here sets defaults.
 */
public final class ConnectionSettings {
    @if_.c_2("socket")
    public boolean socketEnabled;

    @if_.c_2("buster")
    public long cacheBuster;
}
