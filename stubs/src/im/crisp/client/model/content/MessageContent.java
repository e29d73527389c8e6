package im.crisp.client.model.content;

import java.io.Serializable;

/**
 * Stand-in for the Crisp SDK's message content type (the SDK is not served): what every content
 * model of a message is.
 */
public interface MessageContent extends Serializable {
}
