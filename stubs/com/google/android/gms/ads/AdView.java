// Stand-in for Google's ad banner (a service not rebuilt here): no ad service runs, so every load
// fails at once through the listener's e(error).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private v1.c_2 listener;

    public AdView(Context c) {
        super(c);
    }

    public AdView(Context c, AttributeSet a) {
        super(c, a);
    }

    public void setAdListener(v1.c_2 l) {
        listener = l;
    }

    public void b(v1.f_2 request) {
        if (listener != null) listener.e(new v1.k_2());
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }
}
