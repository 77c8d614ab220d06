/*
 * Tests that the AppSettings values drive the screens and that the screens write changes back.
 * settings() reads the settings for the application context, so a value set here before a screen
 * starts is what that screen sees, and a change a screen makes is read back here. Covered are the
 * fullscreen text-size menu and its bounds, translate-on-enter, paste-on-start with the soft
 * keyboard, theme and text size per screen, and the drawer's settings dialog and settings screen.
 */
package base.suvorov.com.translator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import res.R;
import util.AppSettings;
import util.Utils;

public class SettingsTest extends AppTest {

    /**
     * The same settings the activities use, since all share the application context.
     */
    static AppSettings settings() {
        return AppSettings.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void fullscreenTextSizeStepsWithinBoundsAndHomeCloses() {
        FullscreenActivity f = Robolectric.buildActivity(FullscreenActivity.class, new Intent().putExtra("text", "chat")).setup().get();
        TextView content = f.findViewById(R.id.contentText);
        assertEquals("chat", content.getText().toString());
        shadowOf(f).clickMenuItem(R.id.textSizeup);
        // After one step up the stored size is 20, and the view shows 20 sp: its pixel size
        // divided by scaledDensity.
        assertEquals(20, settings().getTextSize());
        assertEquals(20f, content.getTextSize() / f.getResources().getDisplayMetrics().scaledDensity, 0.01);
        // At 46 a step up leaves 46, and at 10 a step down leaves 10, so these are the bounds the
        // menu keeps.
        settings().setTextSize(46);
        shadowOf(f).clickMenuItem(R.id.textSizeup);
        assertEquals(46, settings().getTextSize());
        settings().setTextSize(10);
        shadowOf(f).clickMenuItem(R.id.textSizedown);
        assertEquals(10, settings().getTextSize());
        // The home (up) item finishes the screen.
        shadowOf(f).clickMenuItem(android.R.id.home);
        assertTrue(f.isFinishing());
    }

    @Test
    public void translateOnEnterOffLeavesEnterAlone() throws Exception {
        // With the setting off, the same input path other tests use to translate leaves the output
        // empty.
        settings().setTranslateOnEnter(false);
        MainActivity a = start();
        translate(a, "kat");
        assertEquals("", text(a, R.id.tvOutput));
    }

    @Test
    public void pasteAndKeyboardOnStart() throws Exception {
        settings().setPasteOnStart(true);
        // The clipboard holds "hond" before the screen starts, so with paste-on-start on, the
        // screen pastes it and, once settled, shows its translation "chien".
        Utils.copyToClipboard(RuntimeEnvironment.getApplication(), "hond");
        MainActivity a = start();
        settle();
        assertEquals("chien", text(a, R.id.tvOutput));
        // Advancing the main looper by 300 ms runs delayed work before the soft keyboard is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shadowOf(a.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }

    @Test
    public void themesAndTextSizeFollowTheSettings() {
        // With neither the default nor the solid theme, history and fullscreen use AppThemeDark
        // and the main screen AppThemeTranslucent; size 30 shows as 30 sp output text.
        settings().setDefaultTheme(false);
        settings().setSolidTheme(false);
        settings().setTextSize(30);
        assertEquals(R.style.AppThemeDark, Robolectric.setupActivity(HistoryActivity.class).getThemeResId());
        assertEquals(R.style.AppThemeDark, Robolectric.setupActivity(FullscreenActivity.class).getThemeResId());
        MainActivity a = start();
        assertEquals(R.style.AppThemeTranslucent, a.getThemeResId());
        assertEquals(30f, a.<TextView>findViewById(R.id.tvOutput).getTextSize() / a.getResources().getDisplayMetrics().scaledDensity, 0.01);
    }

    @Test
    public void drawerOpensSettingsDialogAndScreen() {
        MainActivity a = start();
        clickDrawer(a, "Settings");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking item 2 of the dialog's list turns paste-on-start on.
        dialog.getListView().performItemClick(null, 2, 2);
        assertTrue(settings().isPasteOnStart());
        clickDrawer(a, "Other settings");
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Clicking the darkTheme checkbox on the settings screen clears the default-theme setting.
        s.<CheckBox>findViewById(R.id.darkTheme).performClick();
        assertEquals(false, settings().isDefaultTheme());
    }
}
