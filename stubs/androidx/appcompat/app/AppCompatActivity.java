// Stand-in for AndroidX's AppCompatActivity: the support action bar is the framework one, set from
// the Toolbar.
package androidx.appcompat.app;

import android.app.Activity;
import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public void setSupportActionBar(Toolbar t) {
        setActionBar(t);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar b = getActionBar();
        return b == null ? null : new ActionBar(b);
    }

    public static class ActionBar {
        private final android.app.ActionBar b;

        ActionBar(android.app.ActionBar b) {
            this.b = b;
        }

        public void setDisplayHomeAsUpEnabled(boolean v) {
            b.setDisplayHomeAsUpEnabled(v);
        }

        public void setDisplayShowTitleEnabled(boolean v) {
            b.setDisplayShowTitleEnabled(v);
        }
    }
}
