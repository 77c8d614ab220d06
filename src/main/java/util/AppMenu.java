/*
 * Opens a multi-choice dialog over three input options and writes each change to AppSettings the
 * moment it is ticked.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;

import res.R;

/** The settings dialog with the input options, saved as they are ticked. */
public class AppMenu {

    /** Made at start; nothing is kept, since show() reads the settings anew each time. */
    public AppMenu(Activity activity) {
    }

    public static void show(Activity activity) {
        AppSettings settings = AppSettings.getInstance(activity);
        // The order has to match R.array.input_options and the which branches below: 0 is
        // translate on Enter, 1 is keyboard on start, 2 is paste on start.
        boolean[] checked = {settings.isTranslateOnEnter(), settings.isShowKeyboardOnStart(), settings.isPasteOnStart()};
        new AlertDialog.Builder(activity)
                .setTitle(R.string.settings)
                .setMultiChoiceItems(R.array.input_options, checked, (dialog, which, isChecked) -> {
                    // Every index above 1 goes to paste on start; OK only dismisses, since each
                    // tick is already saved.
                    if (which == 0) settings.setTranslateOnEnter(isChecked);
                    else if (which == 1) settings.setShowKeyboardOnStart(isChecked);
                    else settings.setPasteOnStart(isChecked);
                })
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
