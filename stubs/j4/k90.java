// Stand-in for the ads SDK's executors: Android's own background executors.
package j4;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class k90 {
    public static final Executor a = AsyncTask.THREAD_POOL_EXECUTOR;
    public static final Executor b = AsyncTask.SERIAL_EXECUTOR;
}
