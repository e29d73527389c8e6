package im.crisp.client.model;

import java.util.Date;

/**
 * Represents an event and abstract realization of all other events.
 */
public abstract class Event {

    /**
     * ExcerptEvent and TimestampedEvent are nested classes, not subclasses of Event, and they
     * carry no type field.
     */
    public static final class ExcerptEvent {

        /**
         * Excerpt of the event.
         */
        @com.google.gson.annotations.SerializedName("excerpt")
        private String excerpt;

    }

    public static final class TimestampedEvent {

        /**
         * Event timestamp.
         */
        @com.google.gson.annotations.SerializedName("timestamp")
        private Date timestamp;

    }

    public enum EventType {

        /**
         * Start of event
         */
        @com.google.gson.annotations.SerializedName("start") START,

        /**
         * End of event
         */
        @com.google.gson.annotations.SerializedName("stop") STOP

    }

    /**
     * Event type: <i>start</i> or <i>stop</i>.
     */
    @com.google.gson.annotations.SerializedName("type")
    private Event.EventType type;

}
