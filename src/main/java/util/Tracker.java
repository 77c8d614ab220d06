/*
 * Logs one info line tagged Tracker, naming the given activity's simple class name.
 */
package util;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the analytics service, which is not rebuilt here: it logs the screen it is given. */
public class Tracker {

    public Tracker(Activity activity) {
        Log.i("Tracker", "screen " + activity.getClass().getSimpleName());
    }
}
