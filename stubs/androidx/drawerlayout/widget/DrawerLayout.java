// Stand-in for AndroidX's DrawerLayout, under the names the app calls: the last child is the
// drawer, shown or hidden at once; J opens, d closes, C is open, a adds a listener.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    private final List<e_2> listeners = new ArrayList<>();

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
        if (open == (v.getVisibility() == VISIBLE)) return;
        v.setVisibility(open ? VISIBLE : GONE);
        for (e_2 l : listeners) {
            if (open) l.c(v);
            else l.d(v);
        }
    }

    public void J(int gravity) {
        show(true);
    }

    public void d(int gravity) {
        show(false);
    }

    public boolean C(int gravity) {
        return drawer().getVisibility() == VISIBLE;
    }

    public void a(e_2 l) {
        listeners.add(l);
    }

    public interface e_2 {
        void a(int state);
        void b(View drawer, float offset);
        void c(View drawer);
        void d(View drawer);
    }
}
