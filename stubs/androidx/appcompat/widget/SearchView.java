// Stand-in for AndroidX's SearchView: the framework SearchView, with AndroidX's query listener type.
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

    public interface OnQueryTextListener extends android.widget.SearchView.OnQueryTextListener {
    }
}
