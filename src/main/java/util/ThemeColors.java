/*
 * Passes a context and a color id to ContextCompat.getColor and returns the resulting color int.
 */
package util;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ThemeColors {

    /** The colour resolved with the context's theme. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
