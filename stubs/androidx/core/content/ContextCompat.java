// Stand-in for AndroidX's ContextCompat: getColor is the framework Context.getColor.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context c, int id) {
        return c.getColor(id);
    }
}
