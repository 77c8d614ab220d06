// Stand-in for Google's ad banner (a service not rebuilt here): no ad service runs, so every load
// fails at once through the listener's onAdFailedToLoad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context c) {
        super(c);
    }

    public AdView(Context c, AttributeSet a) {
        super(c, a);
    }

    public void setAdListener(AdListener l) {
        listener = l;
    }

    public void loadAd(AdRequest request) {
        // The callback runs at once on the calling thread, whereas the ads SDK reports load
        // results later.
        if (listener != null) listener.onAdFailedToLoad(new LoadAdError());
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
