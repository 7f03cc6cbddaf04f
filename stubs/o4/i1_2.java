// Stand-in for the Firebase Analytics task that sets the user id (no analytics service here).
package o4;

import android.util.Log;

public final class i1_2 implements Runnable {
    public final n2_2 client;
    public final String userId;

    public i1_2(n2_2 client, String userId) {
        this.client = client;
        this.userId = userId;
    }

    @Override
    public void run() {
        client.userId = userId;
        Log.i("Analytics", "user id " + userId);
    }
}
