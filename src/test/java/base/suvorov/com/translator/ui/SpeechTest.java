/*
 * Tests for speech output and voice input on the main screen and for the AudioPlayer queue.
 * knowAudio gives every clip a one-second duration before each test, so playback ends after 1000
 * ms of looper time. recordSpeech, called only by the tests that need it, starts a local HTTP
 * server that records each /speak query and answers four bytes of audio, then points the api.url
 * property at it; stopSpeech shuts it down after each test. The voice tests drive the recognizer
 * intent by hand, with a cancelled result and a real one, and check the install hint when no
 * recognizer exists.
 */
package base.suvorov.com.translator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import res.R;
import util.AudioPlayer;

public class SpeechTest extends AppTest {
    /**
     * Queries in arrival order; synchronized because the server's handler thread adds while the
     * test thread reads.
     */
    private final List<String> asked = Collections.synchronizedList(new ArrayList<>());
    private HttpServer speech;

    @Before
    public void knowAudio() {
        // Every source gets a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Points api.url at a speech server that records what it is asked and answers a little audio. */
    private void recordSpeech() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 uses the system default.
        speech = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        speech.createContext("/speak", x -> {
            asked.add(x.getRequestURI().getQuery());
            // Length 4 matches the four bytes of "RIFF" written next; close ends the exchange so
            // the client gets its reply.
            x.sendResponseHeaders(200, 4);
            x.getResponseBody().write("RIFF".getBytes());
            x.close();
        });
        speech.start();
        // The port is read after binding, so the property holds the port actually chosen.
        System.setProperty("api.url", "http://127.0.0.1:" + speech.getAddress().getPort());
    }

    @After
    public void stopSpeech() {
        // Null when the test never started the server.
        if (speech != null) speech.stop(0);
    }

    @Test
    public void speaksInputAndOutputInTheirLanguagesUntilStopped() throws Exception {
        recordSpeech();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        a.<TextView>findViewById(R.id.etInput).setText("hallo");
        click(a, R.id.btnSpeak1);
        settle();
        assertTrue(AudioPlayer.getInstance(a).isPlaying());
        click(a, R.id.btnAction);
        // The action button stops what the first speak button started.
        assertFalse(AudioPlayer.getInstance(a).isPlaying());
        a.<TextView>findViewById(R.id.tvOutput).setText("bonjour");
        click(a, R.id.btnSpeak2);
        settle();
        // One query per speak button, in order, each with the language of its side: nl for the
        // Dutch input and fr for the French output.
        assertEquals(List.of("tl=nl&q=hallo", "tl=fr&q=bonjour"), asked);
        // Pausing and stopping the screen must also leave nothing playing.
        c.pause().stop();
        assertFalse(AudioPlayer.getInstance(a).isPlaying());
    }

    @Test
    public void queuedAudioPlaysAfterTheCurrentOne() {
        AudioPlayer player = AudioPlayer.getInstance(Robolectric.setupActivity(Activity.class));
        // The second clip waits behind the first: after 1000 ms the first has ended and the queued
        // one plays, and after another 1000 ms nothing plays.
        player.play(new byte[]{1});
        player.enqueue(new byte[]{2});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(player.isPlaying());
    }

    @Test
    public void dictionaryItemSpeaksThatItem() throws Exception {
        MainActivity a = start();
        translate(a, "huis");
        // Started after translating, so only the item's speak request reaches this server and is
        // recorded.
        recordSpeech();
        ListView list = a.findViewById(R.id.resultsList);
        // Row 2 is the third of the three dictionary rows for "huis", "domicile", so its speak
        // button asks for that word in French.
        list.getAdapter().getView(2, null, list).findViewById(R.id.itemSpeak).performClick();
        settle();
        assertEquals(List.of("tl=fr&q=domicile"), asked);
    }

    @Test
    public void voiceInputIsTranslated() throws Exception {
        MainActivity a = start();
        click(a, R.id.btnSpeechInput);
        Intent recognize = shadowOf(a).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognize.getAction());
        // A cancelled result with no data must leave the input empty.
        shadowOf(a).receiveResult(recognize, Activity.RESULT_CANCELED, null);
        assertEquals("", text(a, R.id.etInput));
        ArrayList<String> heard = new ArrayList<>(List.of("ik hou van jou"));
        // The recognised phrase becomes the input and is translated once settled.
        shadowOf(a).receiveResult(recognize, Activity.RESULT_OK, new Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        settle();
        assertEquals("je aime de toi", text(a, R.id.tvOutput));
    }

    @Test
    public void withoutRecognizerTheSearchAppIsOffered() {
        MainActivity a = start();
        // checkActivities(true) makes starting an intent fail when no activity resolves it, so
        // speech recognition is unavailable; only the market link to the search app is registered.
        shadowOf(a.getApplication()).checkActivities(true);
        Intent market = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=com.google.android.googlequicksearchbox"));
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(market, new android.content.pm.ResolveInfo());
        click(a, R.id.btnSpeechInput);
        assertEquals(a.getString(R.string.e_install_google_search), ShadowToast.getTextOfLatestToast());
        // The button then shows the install message and opens that market link.
        assertEquals(market.getData(), shadowOf(a).getNextStartedActivity().getData());
    }
}
