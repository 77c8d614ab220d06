/*
 * Smoke tests for the main, history and fullscreen screens under Robolectric. They check the main
 * screen's starting state: Dutch and French on the language buttons, only the first language
 * marker shown, and share and copy-output gone. They also check that the menu button shows the
 * navigation view over the ad and back hides it again, and that six translations in a row still
 * end with the right output and an AdmobTag log. The last test passes as long as each screen gets
 * through setup, with and without its extra, without throwing.
 */
package base.suvorov.com.translator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import res.R;

public class BuildTest extends AppTest {

    @Test
    public void mainStartsWithDefaultSettings() {
        MainActivity a = start();
        assertEquals(View.VISIBLE, visibility(a, R.id.etInput));
        assertEquals("Dutch", text(a, R.id.btnLang1));
        assertEquals("French", text(a, R.id.btnLang2));
        assertEquals(View.VISIBLE, visibility(a, R.id.ivLanguage1));
        assertEquals(View.INVISIBLE, visibility(a, R.id.ivLanguage2));
        assertEquals(View.GONE, visibility(a, R.id.btnShare));
        assertEquals(View.GONE, visibility(a, R.id.btnCopyOutput));
    }

    @Test
    public void menuButtonOpensDrawerAndBackClosesIt() {
        MainActivity a = start();
        click(a, R.id.btnMenu);
        assertEquals(View.VISIBLE, visibility(a, R.id.navigationView));
        assertEquals(View.INVISIBLE, visibility(a, R.id.adView));
        // With the drawer open, back must only close it and bring the ad back; the activity keeps
        // running.
        a.onBackPressed();
        assertEquals(View.GONE, visibility(a, R.id.navigationView));
        assertEquals(View.VISIBLE, visibility(a, R.id.adView));
        assertFalse(a.isFinishing());
    }

    @Test
    public void sixTranslationsRunWithTheAdStandIn() throws Exception {
        MainActivity a = start();
        for (int i = 0; i < 6; i++) translate(a, "kat");
        assertEquals("chat", text(a, R.id.tvOutput));
        // get(0) requires this to be the first message logged under AdmobTag during the whole
        // test.
        assertEquals("The interstitial ad wasn't ready yet.", ShadowLog.getLogsForTag("AdmobTag").get(0).msg);
    }

    @Test
    public void otherScreensStartWithAndWithoutExtras() {
        Robolectric.buildActivity(HistoryActivity.class).setup();
        Robolectric.buildActivity(HistoryActivity.class, new Intent().putExtra("isHistory", true)).setup();
        Robolectric.buildActivity(FullscreenActivity.class).setup();
        Robolectric.buildActivity(FullscreenActivity.class, new Intent().putExtra("text", "chat")).setup();
    }
}
