/*
 * Runs a three-step task whose middle step runs on a fresh thread and whose last step is posted to
 * the main looper.
 */
package util;

import android.os.Handler;
import android.os.Looper;

/**
 * Work off the main thread: execute() runs onPreExecute on the calling thread, doInBackground on a
 * background thread, then onPostExecute on the main thread unless the task was cancelled.
 */
public abstract class BackgroundTask {
    /**
     * Volatile because cancel() and the main-thread check can run on different threads.
     */
    private volatile boolean cancelled;

    public abstract void onPreExecute();

    public abstract void doInBackground();

    public abstract void onPostExecute();

    public void execute() {
        onPreExecute();
        Handler main = new Handler(Looper.getMainLooper());
        // The thread is named "BackgroundTask", the name that AppTest.settle() waits on.
        new Thread(() -> {
            doInBackground();
            main.post(() -> {
                if (!cancelled) onPostExecute();
            });
        }, "BackgroundTask").start();
    }

    public void cancel() {
        // Doesn't stop doInBackground; it only skips onPostExecute if set before the posted step
        // runs.
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
