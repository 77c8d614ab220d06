// Stand-in for AndroidX's ActivityResult, under the name the app calls: e() result code, d() data.
package androidx.activity.result;

import android.content.Intent;

public class a_2 {
    private final int code;
    private final Intent data;

    public a_2(int code, Intent data) {
        this.code = code;
        this.data = data;
    }

    public int e() {
        return code;
    }

    public Intent d() {
        return data;
    }
}
