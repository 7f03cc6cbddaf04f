// Stand-in for the data transport's logger.
package transport;

public final class EventLog {
}
