// Stand-in for AndroidX's SearchView: the framework SearchView, with the query listener under the
// names the app calls (a = text changed, b = submitted).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context c) {
        super(c);
    }

    public SearchView(Context c, AttributeSet a) {
        super(c, a);
    }

    public void setOnQueryTextListener(final OnQueryTextListener l) {
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String text) {
                return l.a(text);
            }

            public boolean onQueryTextSubmit(String query) {
                return l.b(query);
            }
        });
    }

    public interface OnQueryTextListener {
        boolean a(String newText);
        boolean b(String query);
    }
}
