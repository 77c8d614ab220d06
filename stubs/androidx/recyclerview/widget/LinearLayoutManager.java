// Stand-in for AndroidX's LinearLayoutManager.
// The RecyclerView stand-in is a ListView, which is vertical only, so the orientation is not kept.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context c) {
    }

    public LinearLayoutManager(Context c, int orientation, boolean reverse) {
    }

    public void setOrientation(int orientation) {
    }
}
