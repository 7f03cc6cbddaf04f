// Stand-in for the Firebase Analytics client (no analytics service here): execute runs a task on
// the calling thread; the tasks keep the logged events and the user id here.
package o4;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsClient {
    public final List<LogEventTask> events = new ArrayList<>();
    public String userId;

    public void execute(Runnable task) {
        task.run();
    }
}
