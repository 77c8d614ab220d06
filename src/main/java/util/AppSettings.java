/*
 * Wraps the private "settings" SharedPreferences file with typed getters and setters, each with
 * its own default. Every setter writes one key through apply(), so readers see the value at once
 * while the disk write happens later.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's options, kept in SharedPreferences. */
public class AppSettings {
    private final SharedPreferences prefs;

    private AppSettings(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on every call; all of them read the same named file, so they see the
     * same values.
     */
    public static AppSettings getInstance(Context context) {
        return new AppSettings(context);
    }

    private void put(String key, boolean value) {
        // apply() updates the in-memory values now and writes to disk asynchronously, without
        // reporting failure.
        prefs.edit().putBoolean(key, value).apply();
    }

    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getTextSize() {
        // The key strings are what is stored on the device; renaming one drops the saved value
        // back to its default, such as 18 here.
        return prefs.getInt("textSize", 18);
    }

    public void setTextSize(int size) {
        put("textSize", size);
    }

    public int getSortIndex() {
        return prefs.getInt("sortIndex", 0);
    }

    public void setSortIndex(int index) {
        put("sortIndex", index);
    }

    public int getDirection() {
        // Defaults to 0; Utils.otherDirection flips between 0 and 1.
        return prefs.getInt("direction", 0);
    }

    public void setDirection(int direction) {
        put("direction", direction);
    }

    public boolean isDefaultTheme() {
        return prefs.getBoolean("defaultTheme", true);
    }

    public void setDefaultTheme(boolean value) {
        put("defaultTheme", value);
    }

    public boolean useSolidTheme() {
        return prefs.getBoolean("solidTheme", true);
    }

    public void setSolidTheme(boolean value) {
        put("solidTheme", value);
    }

    public boolean isTranslateOnEnter() {
        return prefs.getBoolean("translateOnEnter", true);
    }

    public void setTranslateOnEnter(boolean value) {
        put("translateOnEnter", value);
    }

    public boolean isShowKeyboardOnStart() {
        return prefs.getBoolean("keyboardOnStart", true);
    }

    public void setShowKeyboardOnStart(boolean value) {
        put("keyboardOnStart", value);
    }

    public boolean isPasteOnStart() {
        return prefs.getBoolean("pasteOnStart", false);
    }

    public void setPasteOnStart(boolean value) {
        put("pasteOnStart", value);
    }
}
