/*
 * Tests for translating on the main screen. They cover capitals carried into the output, direction
 * switches from the language buttons, long text returned whole, a newer request winning over one
 * still running, an unreachable server, and the dictionary list for a word with several meanings.
 * Also covered: copying, the action button that clears or pastes, sharing and drawer links, text
 * arriving through send or process-text intents, and what survives recreating the activity.
 */
package base.suvorov.com.translator.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import res.R;
import util.Utils;

public class TranslateTest extends AppTest {

    @Test
    public void enterTranslatesAndCapitalises() throws Exception {
        MainActivity a = start();
        translate(a, "Ik hou van jou");
        // The capital of "Ik" carries over to "Je"; the share button shows and the progress bar
        // hides once a result is in.
        assertEquals("Je aime de toi", text(a, R.id.tvOutput));
        assertEquals(View.VISIBLE, visibility(a, R.id.btnShare));
        assertEquals(View.INVISIBLE, visibility(a, R.id.progressBar));
    }

    @Test
    public void languageButtonsSwitchDirectionAndTranslateAgain() throws Exception {
        MainActivity a = start();
        a.<android.widget.EditText>findViewById(R.id.etInput).setText("je aime le chat");
        // The first language button reverses the direction: the second marker shows, and the
        // French input comes back in Dutch.
        click(a, R.id.btnLang1);
        settle();
        assertEquals(View.VISIBLE, visibility(a, R.id.ivLanguage2));
        assertEquals(View.INVISIBLE, visibility(a, R.id.ivLanguage1));
        assertEquals("ik hou het kat", text(a, R.id.tvOutput));
        // The second button turns it back, so the same text is translated to French again and
        // comes out as typed.
        click(a, R.id.btnLang2);
        settle();
        assertEquals(View.VISIBLE, visibility(a, R.id.ivLanguage1));
        assertEquals("je aime le chat", text(a, R.id.tvOutput));
    }

    @Test
    public void longTextComesBackWholeInChunks() throws Exception {
        MainActivity a = start();
        // Thirty repeats of 16 characters, 480 in all, must come back as thirty translated
        // repeats, whole and in order.
        translate(a, "ik hou van jou. ".repeat(30));
        assertEquals("je aime de toi. ".repeat(30), text(a, R.id.tvOutput));
    }

    @Test
    public void newTranslationCancelsTheOneStillRunning() throws Exception {
        MainActivity a = start();
        a.<android.widget.EditText>findViewById(R.id.etInput).setText("ik hou van jou. ".repeat(30));
        // The long text starts translating, then "kat" follows; the output must be "chat" alone,
        // so the earlier result never overwrites it.
        click(a, R.id.btnLang2);
        translate(a, "kat");
        assertEquals("chat", text(a, R.id.tvOutput));
    }

    @Test
    public void unreachableServerLeavesOutputEmpty() throws Exception {
        // Nothing listens on port 1 of loopback, so the request fails, the output stays empty and
        // the progress bar is hidden again.
        System.setProperty("api.url", "http://127.0.0.1:1");
        MainActivity a = start();
        translate(a, "ik");
        assertEquals("", text(a, R.id.tvOutput));
        assertEquals(View.INVISIBLE, visibility(a, R.id.progressBar));
    }

    @Test
    public void wordWithSeveralTranslationsShowsDictionary() throws Exception {
        MainActivity a = start();
        translate(a, "huis");
        // A word with several meanings shows the result list in place of the scroll view, here
        // with three rows.
        assertEquals(View.VISIBLE, visibility(a, R.id.resultsList));
        assertEquals(View.GONE, visibility(a, R.id.scrollView));
        assertEquals(3, a.<ListView>findViewById(R.id.resultsList).getAdapter().getCount());
    }

    @Test
    public void copyAndActionButton() throws Exception {
        MainActivity a = start();
        translate(a, "kat");
        click(a, R.id.btnCopyInput);
        assertEquals("kat", Utils.getClipboardText(a));
        click(a, R.id.btnCopyOutput);
        assertEquals("chat", Utils.getClipboardText(a));
        // With input present the action button clears the input and hides share.
        click(a, R.id.btnAction);
        assertEquals("", text(a, R.id.etInput));
        assertEquals(View.GONE, visibility(a, R.id.btnShare));
        Utils.copyToClipboard(a, "hond");
        // With the input empty the same button pastes the clipboard text and translates it.
        click(a, R.id.btnAction);
        settle();
        assertEquals("hond", text(a, R.id.etInput));
        assertEquals("chien", text(a, R.id.tvOutput));
    }

    @Test
    public void shareAndDrawerLinks() throws Exception {
        MainActivity a = start();
        translate(a, "kat");
        click(a, R.id.btnShare);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // Sharing goes through a chooser that wraps a plain-text ACTION_SEND carrying the output.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("chat", share.getStringExtra(Intent.EXTRA_TEXT));
        // The app name opens the market listing of the package base.suvorov.com.translatorb.
        click(a, R.id.tvAppName);
        assertEquals("market://details?id=base.suvorov.com.translatorb", shadowOf(a).getNextStartedActivity().getDataString());
        clickDrawer(a, "Share");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        clickDrawer(a, "Feedback");
        assertEquals(a.getString(R.string.link_feedback), shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void sharedOrSelectedTextIsTranslated() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hond");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, send).setup().get();
        settle();
        assertEquals("chien", text(a, R.id.tvOutput));
        // Selected text arrives as ACTION_PROCESS_TEXT with EXTRA_PROCESS_TEXT, not EXTRA_TEXT.
        Intent select = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "kat");
        a = Robolectric.buildActivity(MainActivity.class, select).setup().get();
        settle();
        assertEquals("chat", text(a, R.id.tvOutput));
    }

    @Test
    public void recreationKeepsInputOutputAndButtons() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        translate(c.get(), "huis");
        MainActivity a = c.recreate().get();
        assertEquals("huis", text(a, R.id.etInput));
        // Output keeps the main translation, a blank line, then the dictionary entries, and the
        // list and add-to-favorites button stay visible.
        assertEquals("maison\n\nmaison\ndomicile", text(a, R.id.tvOutput));
        assertEquals(View.VISIBLE, visibility(a, R.id.resultsList));
        assertEquals(View.VISIBLE, visibility(a, R.id.btnAddToFav));
        click(a, R.id.btnAction);
        assertEquals(View.GONE, visibility(a, R.id.resultsList));
        // After clearing, a second recreation must not bring the old output back.
        a = c.recreate().get();
        assertEquals("", text(a, R.id.tvOutput));
    }
}
