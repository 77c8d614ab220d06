package util;

import android.content.Context;

public class ThemeColors {

    /** The colour resolved with the context's theme. */
    public static int getColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }
}
