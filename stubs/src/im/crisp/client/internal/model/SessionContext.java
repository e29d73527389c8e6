package im.crisp.client.internal.model;

/**
 * Stand-in for the Crisp SDK's session context (the SDK is not served); nothing reads its content.
 */
public final class SessionContext {
}
