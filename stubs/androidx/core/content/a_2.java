// Stand-in for AndroidX's ContextCompat under the other name the app calls: c = getColor.
package androidx.core.content;

import android.content.Context;

public class a_2 {
    public static int c(Context c, int id) {
        return ContextCompat.getColor(c, id);
    }
}
