// Stand-in for AndroidX's Toolbar: the framework Toolbar under the name the app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context c) {
        super(c);
    }

    public Toolbar(Context c, AttributeSet a) {
        super(c, a);
    }
}
