/*
 * Logs one info line tagged Notifier with the given activity's simple class name; nothing is kept.
 */
package util;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the push-message service, which is not rebuilt here: it logs the screen it is given. */
public class Notifier {

    public Notifier(Activity activity) {
        Log.i("Notifier", "registered for " + activity.getClass().getSimpleName());
    }
}
