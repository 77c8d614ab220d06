// Stand-in for AndroidX's ComponentActivity result API, under the names the app calls: L registers
// for an activity result, delivered through onActivityResult.
package androidx.appcompat.app;

import android.content.Intent;
import androidx.activity.result.a_2;
import androidx.activity.result.b_2;

public class c_2 extends AppCompatActivity {
    private static final int REQUEST = 0x5a1;
    private b_2 callback;

    public androidx.activity.result.c_2 L(c.c_2 contract, b_2 callback) {
        this.callback = callback;
        return i -> startActivityForResult(i, REQUEST);
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        if (request == REQUEST && callback != null) callback.a(new a_2(result, data));
    }
}
