// Stand-in for the ads InterstitialAd: with no ad service, b(...) load always fails.
package f2;

import android.app.Activity;
import android.content.Context;

public abstract class a_2 {
    public static void b(Context c, String adUnitId, v1.f_2 request, b_2 callback) {
        callback.a(new v1.k_2());
    }

    public abstract void c(v1.j_2 callback);

    public abstract void e(Activity activity);
}
