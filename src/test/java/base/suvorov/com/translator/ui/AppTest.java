/*
 * Base for Robolectric tests of MainActivity. It starts an HTTP server once and points the api.url
 * property at it before each test. Its helpers start the activity, type and submit text, click
 * views and drawer items, and read texts and visibility. Background work runs on real threads, so
 * the helpers wait for it through settle().
 */
package base.suvorov.com.translator.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import res.R;
import server.TranslatorServer;

/** Starts the stand-in server, points api.url at it, and waits for the app's background work. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so one server serves every test in the JVM.
     */
    private static HttpServer server;

    @Before
    public void pointAtServer() throws Exception {
        if (server == null) server = TranslatorServer.start(0);
        // TranslatorApi reads the property on each request, so setting it here covers calls made
        // during the test.
        System.setProperty("api.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Waits until no background task runs, then runs what they posted to the main thread. */
    static void settle() throws InterruptedException {
        do {
            // Idling inside the loop runs posted steps that may start further tasks, and the final
            // idle runs what the last thread posted before ending.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        } while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("BackgroundTask")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Types the text into the input and presses Enter, then waits for the translation. */
    static void translate(MainActivity a, String text) throws InterruptedException {
        TextView input = a.findViewById(R.id.etInput);
        input.setText(text);
        // Only ACTION_DOWN is sent, with no key-up.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int visibility(MainActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    static void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Opens the drawer and taps its item with the title. */
    static void clickDrawer(MainActivity a, String title) {
        click(a, R.id.btnMenu);
        ArrayList<View> found = new ArrayList<>();
        a.findViewById(R.id.navigationView).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first matching view; no match throws IndexOutOfBoundsException.
        found.get(0).performClick();
    }
}
