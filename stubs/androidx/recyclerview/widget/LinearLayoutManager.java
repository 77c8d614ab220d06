// Stand-in for AndroidX's LinearLayoutManager, under the names the app calls: I2 = setOrientation.
// The RecyclerView stand-in is a ListView, which is vertical only, so the orientation is not kept.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context c) {
    }

    public LinearLayoutManager(Context c, int orientation, boolean reverse) {
    }

    public void I2(int orientation) {
    }
}
