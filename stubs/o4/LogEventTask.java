// Stand-in for the Firebase Analytics task that logs an event (no analytics service here): the
// event is kept in the client and written to the log.
package o4;

import android.os.Bundle;
import android.util.Log;

public final class LogEventTask implements Runnable {
    public final AnalyticsClient client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromApp;

    public LogEventTask(AnalyticsClient client, String origin, String name, Bundle params, boolean fromApp) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromApp = fromApp;
    }

    @Override
    public void run() {
        client.events.add(this);
        Log.i("Analytics", "event " + name + " " + params);
    }
}
