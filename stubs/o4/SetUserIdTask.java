// Stand-in for the Firebase Analytics task that sets the user id (no analytics service here).
package o4;

import android.util.Log;

public final class SetUserIdTask implements Runnable {
    public final AnalyticsClient client;
    public final String userId;

    public SetUserIdTask(AnalyticsClient client, String userId) {
        this.client = client;
        this.userId = userId;
    }

    @Override
    public void run() {
        client.userId = userId;
        Log.i("Analytics", "user id " + userId);
    }
}
