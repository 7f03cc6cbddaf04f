// Stand-in for the data transport's event store (no transport service here): it keeps the count of
// dropped events by source and reason.
package eventstore;

import java.util.HashMap;
import java.util.Map;

import events.DroppedEvent;

public class MessageHistoryLoader {
    public interface CursorFunction {
        Object apply(Object cursor);
    }

    public final Map<String, Map<DroppedEvent.Reason, Long>> droppedEvents = new HashMap<>();

    public void recordDroppedEvent(long count, DroppedEvent.Reason reason, String source) {
        droppedEvents.computeIfAbsent(source, s -> new HashMap<>()).merge(reason, count, Long::sum);
    }
}
