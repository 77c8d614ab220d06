/*
 * Tests for HistoryActivity, which lists either history or favorites depending on its "isHistory"
 * extra and reads its rows from HistoryRepository. open builds a fully set-up screen, add writes
 * history entries straight into the repository, and rows reads back each source text the adapter
 * binds, in list order. Entries written after a screen was built are seen only after a reopen, a
 * sort change or a search, so the tests reopen the screen where they need fresh data. Sort choice,
 * list contents and the clear action are checked along with opening both lists from the main
 * screen's drawer.
 */
package base.suvorov.com.translator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import data.HistoryRepository;
import model.FavoriteEntry;
import model.Text;
import res.R;
import util.AppSettings;

public class HistoryTest extends AppTest {

    /**
     * True opens history and false opens favorites, as the title and content checks below show;
     * the activity goes through create, start and resume before it is returned.
     */
    static HistoryActivity open(boolean isHistory) {
        return Robolectric.buildActivity(HistoryActivity.class, new Intent().putExtra("isHistory", isHistory)).setup().get();
    }

    /** The source texts that the screen lists, in order. */
    static List<String> rows(HistoryActivity h) {
        // Each row is built fresh through getView with no recycled view, so the text read is what
        // the adapter binds for that position right now.
        ListView list = h.findViewById(R.id.historyList);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            rows.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.itemSource)).getText().toString());
        return rows;
    }

    /**
     * Bypasses the main screen: each entry's translation is the source plus "!", and the source
     * Text always gets "0" as its second argument.
     */
    static void add(HistoryActivity h, String... sources) {
        for (String s : sources)
            HistoryRepository.getInstance(h).addHistory(new FavoriteEntry(new Text(s, "0"), new Text(s + "!", "")));
    }

    @Test
    public void addToFavoritesIsListedInFavorites() throws Exception {
        MainActivity a = start();
        translate(a, "kat");
        click(a, R.id.btnAddToFav);
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        // The same word is translated again without a second click, and favorites must still list
        // "kat" only once.
        translate(a, "kat");
        assertEquals(List.of("kat"), rows(open(false)));
    }

    @Test
    public void finishedTranslationsAreListedInHistoryNewestFirst() throws Exception {
        MainActivity a = start();
        translate(a, "kat");
        translate(a, "hond");
        // The sort index is stored before the screen opens, so the screen must read it at
        // creation; index 2 puts the newer "hond" first.
        AppSettings.getInstance(a).setSortIndex(2);
        assertEquals(List.of("hond", "kat"), rows(open(true)));
    }

    @Test
    public void drawerOpensHistoryAndFavorites() {
        MainActivity a = start();
        clickDrawer(a, "History");
        HistoryActivity h = Robolectric.buildActivity(HistoryActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("History", h.<Toolbar>findViewById(R.id.historyToolbar).getTitle());
        clickDrawer(a, "Favorites");
        h = Robolectric.buildActivity(HistoryActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("Favorites", h.<Toolbar>findViewById(R.id.historyToolbar).getTitle());
    }

    @Test
    public void sortOptionsOrderAsNamedAndAreKept() {
        HistoryActivity h = open(true);
        add(h, "b", "c", "a", "b");
        Spinner sort = h.findViewById(R.id.sortSpinner);
        // Entries were added b, c, a, b, yet each order has three rows, so the repeated "b"
        // appears once and ranks by its latest add: index 0 gives c, b, a; 1 gives a, b, c; 2
        // newest first gives b, a, c; 3 oldest first gives c, a, b.
        List<List<String>> orders = List.of(List.of("c", "b", "a"), List.of("a", "b", "c"), List.of("b", "a", "c"), List.of("c", "a", "b"));
        for (int i = 0; i < 4; i++) {
            sort.setSelection(i);
            // Idling the main looper runs the work the selection change queued, so the list is
            // re-sorted before it is read.
            shadowOf(h.getMainLooper()).idle();
            assertEquals(orders.get(i), rows(h));
        }
        // A newly opened screen starts on index 3, the last one picked above, so the choice is
        // stored and not kept per screen.
        assertEquals(3, open(true).<Spinner>findViewById(R.id.sortSpinner).getSelectedItemPosition());
    }

    @Test
    public void searchFiltersListAndCount() {
        HistoryActivity h = open(true);
        add(h, "Kat", "hond");
        // The search box is the action view of the toolbar's search item; setQuery with submit
        // false still filters, and "KAT" finding "Kat" shows the match ignores case.
        SearchView search = (SearchView) h.<Toolbar>findViewById(R.id.historyToolbar).getMenu().findItem(R.id.search).getActionView();
        search.setQuery("KAT", false);
        assertEquals(List.of("Kat"), rows(h));
        assertEquals("Count: 1", h.<TextView>findViewById(R.id.countText).getText().toString());
    }

    @Test
    public void clearAsksFirstAndEmptiesOnlyTheListShown() {
        HistoryActivity h = open(true);
        add(h, "kat");
        // "hond" goes to favorites only, so the last check can prove that clearing history leaves
        // favorites alone.
        HistoryRepository.getInstance(h).addFavorite(new FavoriteEntry(new Text("hond", "0"), new Text("chien", "")));
        // Reopening after the writes gives a screen built with "kat" already in the repository.
        h = open(true);
        shadowOf(h).clickMenuItem(R.id.clearHistory);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(h.getMainLooper()).idle();
        assertEquals(List.of("kat"), rows(h));
        shadowOf(h).clickMenuItem(R.id.clearHistory);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(h.getMainLooper()).idle();
        assertEquals(List.of(), rows(h));
        // Once the shown list is empty, the clear item is hidden from the toolbar menu.
        assertFalse(h.<Toolbar>findViewById(R.id.historyToolbar).getMenu().findItem(R.id.clearHistory).isVisible());
        assertEquals(List.of("hond"), rows(open(false)));
    }

    @Test
    public void tappingAnEntryReopensItWithoutTranslating() throws Exception {
        HistoryActivity h = open(true);
        // "poes" is not what the translator returns for "kat" ("chat"), so seeing it in the output
        // proves the entry is reopened as stored and not translated again; the source carries "1"
        // here, and the last check expects the second language marker.
        HistoryRepository.getInstance(h).addHistory(new FavoriteEntry(new Text("kat", "1"), new Text("poes", "")));
        h = open(true);
        ListView list = h.findViewById(R.id.historyList);
        list.getAdapter().getView(0, null, list).performClick();
        // The intent the tap started is fed to a new main screen to see what it restores.
        MainActivity a = Robolectric.buildActivity(MainActivity.class, shadowOf(h).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("kat", text(a, R.id.etInput));
        assertEquals("poes", text(a, R.id.tvOutput));
        assertEquals(android.view.View.VISIBLE, visibility(a, R.id.ivLanguage2));
    }
}
