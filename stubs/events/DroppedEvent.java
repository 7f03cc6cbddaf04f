// Stand-in for the data transport's dropped event.
package events;

public final class DroppedEvent {
    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
