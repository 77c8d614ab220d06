// Stand-in for AndroidX's AppCompatActivity: the support action bar is the framework one, set from
// the Toolbar; registerForActivityResult delivers the result through onActivityResult.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    private static final int REQUEST = 0x5a1;
    private ActivityResultCallback<ActivityResult> callback;

    public void setSupportActionBar(Toolbar t) {
        setActionBar(t);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar b = getActionBar();
        return b == null ? null : new ActionBar(b);
    }

    public ActivityResultLauncher<Intent> registerForActivityResult(
            ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback<ActivityResult> callback) {
        // Only the last registered callback is kept, unlike AndroidX, where each registration has
        // its own launcher and callback.
        this.callback = callback;
        return i -> startActivityForResult(i, REQUEST);
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        if (request == REQUEST && callback != null) callback.onActivityResult(new ActivityResult(result, data));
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
