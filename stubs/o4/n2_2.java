// Stand-in for the Firebase Analytics client (no analytics service here): b runs a task on the
// calling thread; the tasks keep the logged events and the user id here.
package o4;

import java.util.ArrayList;
import java.util.List;

public final class n2_2 {
    public final List<a2_2> events = new ArrayList<>();
    public String userId;

    public void b(Runnable task) {
        task.run();
    }
}
