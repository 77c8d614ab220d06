// Stand-in for AndroidX's LinearLayoutManager, under the names the app calls: I2 = setOrientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    private int orientation;

    public LinearLayoutManager(Context c) {
        this(c, VERTICAL, false);
    }

    public LinearLayoutManager(Context c, int orientation, boolean reverse) {
        this.orientation = orientation;
    }

    public void I2(int orientation) {
        this.orientation = orientation;
    }
}
