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
        @if_.c_2("excerpt")
        private String excerpt;

    }

    public static final class TimestampedEvent {

        /**
         * Event timestamp.
         */
        @if_.c_2("timestamp")
        private Date timestamp;

    }

    public enum EventType {

        /**
         * Start of event
         */
        @if_.c_2("start") START,

        /**
         * End of event
         */
        @if_.c_2("stop") STOP

    }

    /**
     * Event type: <i>start</i> or <i>stop</i>.
     */
    @if_.c_2("type")
    private Event.EventType type;

}
