// Stand-in for AndroidX's ActivityResult: the result code and data of a finished activity.
package androidx.activity.result;

import android.content.Intent;

public class ActivityResult {
    private final int code;
    private final Intent data;

    public ActivityResult(int code, Intent data) {
        this.code = code;
        this.data = data;
    }

    public int getResultCode() {
        return code;
    }

    public Intent getData() {
        return data;
    }
}
