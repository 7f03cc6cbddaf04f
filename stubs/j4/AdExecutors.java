// Stand-in for the ads SDK's executors: Android's own background executors.
package j4;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor THREAD_POOL = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor SERIAL = AsyncTask.SERIAL_EXECUTOR;
}
