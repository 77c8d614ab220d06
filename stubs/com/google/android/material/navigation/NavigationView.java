// Stand-in for Material's NavigationView: a vertical list of the app:menu items (one TextView
// each), with the header view on top; the listener hears a tap.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context c, AttributeSet a) {
        super(c, a);
        setOrientation(VERTICAL);
        for (int i = 0; i < a.getAttributeCount(); i++) {
            if ("menu".equals(a.getAttributeName(i))) {
                Menu m = new PopupMenu(c, this).getMenu();
                new MenuInflater(c).inflate(a.getAttributeResourceValue(i, 0), m);
                addItems(m);
            }
        }
    }

    /**
     * Only top-level items become rows, as plain text without icons; items inside submenus are not
     * listed, unlike Material.
     */
    private void addItems(Menu m) {
        for (int i = 0; i < m.size(); i++) {
            MenuItem item = m.getItem(i);
            TextView t = new TextView(getContext());
            t.setText(item.getTitle());
            t.setOnClickListener(v -> {
                // The listener's boolean result is ignored, whereas in Material it decides whether
                // the tapped item is shown as checked.
                if (listener != null) listener.onNavigationItemSelected(item);
            });
            addView(t);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener l) {
        listener = l;
    }

    public View inflateHeaderView(int layout) {
        View v = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(v, 0);
        return v;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
