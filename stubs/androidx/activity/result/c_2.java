// Stand-in for AndroidX's ActivityResultLauncher, under the name the app calls: a(intent) launches.
package androidx.activity.result;

import android.content.Intent;

public interface c_2 {
    void a(Intent intent);
}
