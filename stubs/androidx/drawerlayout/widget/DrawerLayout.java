// Stand-in for AndroidX's DrawerLayout: the last child is the drawer, shown or hidden at once.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context c) {
        super(c);
    }

    public DrawerLayout(Context c, AttributeSet a) {
        super(c, a);
    }

    private View drawer() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(GONE);
    }

    private void show(boolean open) {
        View v = drawer();
        // Shows or hides at once with only open and close callbacks; AndroidX animates and also
        // reports slide and state.
        if (open == (v.getVisibility() == VISIBLE)) return;
        v.setVisibility(open ? VISIBLE : GONE);
        for (DrawerListener l : listeners) {
            if (open) l.onDrawerOpened(v);
            else l.onDrawerClosed(v);
        }
    }

    /**
     * Gravity is ignored; AndroidX opens the drawer with that gravity.
     */
    public void openDrawer(int gravity) {
        show(true);
    }

    public void closeDrawer(int gravity) {
        show(false);
    }

    public boolean isDrawerOpen(int gravity) {
        return drawer().getVisibility() == VISIBLE;
    }

    public void addDrawerListener(DrawerListener l) {
        listeners.add(l);
    }

    public interface DrawerListener {
        void onDrawerStateChanged(int newState);
        void onDrawerSlide(View drawerView, float slideOffset);
        void onDrawerOpened(View drawerView);
        void onDrawerClosed(View drawerView);
    }
}
