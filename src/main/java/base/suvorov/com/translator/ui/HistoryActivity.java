/*
 * Lists either history or favorite entries from HistoryRepository, chosen by the "isHistory"
 * intent extra. Each change of sort order, search text or contents goes through reloadHistory,
 * which builds a new HistoryAdapter from the repository and refreshes the count label and the
 * clear item. The sort spinner's position is stored in AppSettings so the chosen order persists.
 * The clear item opens a confirmation dialog and wipes only the list on screen. The menu must be
 * created before the clear item and search field exist, so onCreateOptionsMenu also performs a
 * full load.
 */
package base.suvorov.com.translator.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import res.ColorRes;
import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.MenuRes;
import res.StringRes;
import res.StyleRes;

import adapter.HistoryAdapter;
import adapter.SortSpinnerAdapter;

import model.SortOption;

import data.HistoryRepository;

import util.AppSettings;
import util.ThemeColors;

public class HistoryActivity extends AppCompatActivity {
    /**
     * Replaced by a new instance on every reload instead of being updated in place.
     */
    private HistoryAdapter adapter;
    private RecyclerView historyList;
    private Spinner sortSpinner;
    private TextView countText;
    private MenuItem clearMenuItem;
    private MenuItem searchMenuItem;
    /**
     * Search text handed to the repository on each reload; it stays empty until the search field
     * reports text.
     */
    private String query = "";
    private SearchView searchView;
    /**
     * True shows history and false shows favorites; it also decides which list the clear action
     * wipes.
     */
    private boolean isHisory = true;

    /**
     * The position in this list is what gets saved as the sort index, so reordering these four
     * entries would change what a saved index means. Name and date each appear twice with opposite
     * keys, and the boolean differs between the two.
     */
    private List buildSortOptions() {
        List options = new ArrayList();
        options.add(new SortOption(getString(StringRes.sort_name), SortOption.SortKey.NameDown, true));
        options.add(new SortOption(getString(StringRes.sort_name), SortOption.SortKey.NameUp, false));
        options.add(new SortOption(getString(StringRes.sort_date), SortOption.SortKey.DateDown, true));
        options.add(new SortOption(getString(StringRes.sort_date), SortOption.SortKey.DateUp, false));
        return options;
    }

    /**
     * Clears the list matching the current mode, then reloads so the adapter, count label and
     * clear item reflect the empty result.
     */
    private void onClearConfirmed(DialogInterface dialog, int which) {

        // проверь какое меню
        if (isHisory) {
            HistoryRepository.getInstance(this).clearHistory();
        } else {
            HistoryRepository.getInstance(this).clearFavorites();
        }

        reloadHistory();

        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs from the dialog's show listener because AlertDialog creates its buttons only when it is
     * shown; before that getButton returns null. Both buttons get the brand color resolved for the
     * current theme.
     */
    private void applyDialogButtonColors(AlertDialog dialog, DialogInterface dialogInterface) {
        int startColor = ThemeColors.getColor(this, ColorRes.brand_primary);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(startColor);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(startColor);
    }

    private void resetAdapter() {
        adapter.reset();
    }

    /**
     * Reads the selected SortOption from the spinner, so the spinner needs an adapter and a
     * selection first. The count label is updated before the new adapter is attached to the list.
     */
    private void reloadHistory() {
        adapter = new HistoryAdapter(HistoryRepository.getInstance(this)
                .getItems(((SortOption) sortSpinner.getSelectedItem())
                        .getSortKey(), query, isHisory), this, isHisory);
        updateCountLabel();
        historyList.setAdapter(adapter);
    }

    private void setupSearch() {
        searchView = ((SearchView) searchMenuItem.getActionView());
        SearchManager searchManager = (SearchManager) getSystemService(
                Context.SEARCH_SERVICE);
        if (searchManager != null) {
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getComponentName()));
        }
        // Typing and submitting both reload with the new text, so the list filters on every
        // keystroke; submit also takes focus off the search field.
        SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String text) {
                applyQuery(text);
                return true;
            }

            public boolean onQueryTextSubmit(String text) {
                applyQuery(text);
                searchView.clearFocus();
                return true;
            }

            private void applyQuery(String text) {
                query = text;
                reloadHistory();
            }
        };

        searchView.setOnQueryTextListener(listener);
    }

    /**
     * Falls back to a count of 0 when no adapter exists yet. The clear item exists only after
     * onCreateOptionsMenu; once it does, it is hidden whenever the current list is empty.
     */
    public void updateCountLabel() {
        String items;
        if (adapter != null) {
            items = getString(StringRes.history_menu_count) + ": " + adapter
                    .getItemCount();
        } else {
            items = getString(StringRes.history_menu_count) + ": " + 0;
        }

        countText.setText(items);
        if (clearMenuItem != null) {
            clearMenuItem.setVisible(adapter.getItemCount() > 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppSettings.getInstance(HistoryActivity.this).isDefaultTheme()) {
            setTheme(StyleRes.AppTheme);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow()
                        .setNavigationBarColor(ContextCompat
                                .getColor(
                                        HistoryActivity.this, ColorRes.darkDarkBG));
            }
        } else {
            setTheme((StyleRes.AppThemeDark));
        }

        setContentView(LayoutRes.activity_history);

        Toolbar toolbar = findViewById(IdRes.historyToolbar);
        Bundle extras = getIntent().getExtras();


        if (extras != null) {
            // Bundle.getBoolean yields false for a missing key, so an intent that carries other
            // extras but no "isHistory" opens favorites; an intent with no extras at all keeps the
            // default of history.
            isHisory = extras.getBoolean("isHistory");
        }

        if (isHisory) {
            toolbar.setLogo(DrawableRes.ic_history_white);
            toolbar.setTitle(getString(StringRes.text_history));
        } else {
            toolbar.setLogo(DrawableRes.ic_star);
            toolbar.setTitle(getString(StringRes.text_favorites));
        }




        setSupportActionBar(toolbar);


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        countText = findViewById(IdRes.countText);
        historyList = findViewById(IdRes.historyList);
        sortSpinner = findViewById(IdRes.sortSpinner);
        SortSpinnerAdapter sortAdapter = new SortSpinnerAdapter(this, buildSortOptions());

        sortSpinner.setAdapter(sortAdapter);
        // Restores the saved sort position; a change made by the user is written back through the
        // listener below before the list is reloaded.
        sortSpinner.setSelection(AppSettings.getInstance(HistoryActivity.this).getSortIndex());
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                AppSettings.getInstance(HistoryActivity.this).setSortIndex(position);
                resetAdapter();
                reloadHistory();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        historyList.setLayoutManager(layoutManager);


        // ads

        final com.google.android.gms.ads.AdView adView = findViewById(IdRes.adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                try {

                    adView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });


        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(MenuRes.history_menu, menu);
        // The clear and search items are looked up here because they exist only once the menu is
        // inflated; the search field must be wired up before the list is loaded.
        clearMenuItem = menu.findItem(IdRes.clearHistory);
        searchMenuItem = menu.findItem(IdRes.search);
        setupSearch();
        reloadHistory();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {



        switch (item.getItemId()) {

            case android.R.id.home:
                // сам навигацию обрабатываю
                finish();
                return true;

            case IdRes.clearHistory:

                // The dialog title and buttons are the same in both modes; only onClearConfirmed
                // looks at which list to clear.
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle(getString(StringRes.report_history));

                builder
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                onClearConfirmed(dialog, which);
                            }
                        });
                builder
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog(dialog, which);
                            }
                        });
                final AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    public void onShow(DialogInterface dialogInterface) {
                        applyDialogButtonColors(dialog, dialogInterface);
                    }
                });
                dialog.show();
                break;

        }

        // The clear item breaks out of the switch instead of returning true, so after the dialog
        // is shown the superclass result is returned.
        return super.onOptionsItemSelected(item);
    }
}
