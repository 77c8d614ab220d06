/*
 * Lets the user switch the dark theme and the solid background, and writes each tick to
 * AppSettings at once. The theme is applied only in onCreate, so a change shows when an activity
 * is next created.
 */
package base.suvorov.com.translator.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import res.R;

import util.AppSettings;

/** The look options: the dark theme and the solid background. */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettings settings = AppSettings.getInstance(this);
        // setTheme has to come before setContentView, or the layout inflates without it.
        setTheme(settings.isDefaultTheme() ? R.style.AppTheme : R.style.AppThemeDark);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        CheckBox darkTheme = findViewById(R.id.darkTheme);
        // Stored inverted: checked means dark, which is saved as defaultTheme false.
        darkTheme.setChecked(!settings.isDefaultTheme());
        darkTheme.setOnCheckedChangeListener((v, checked) -> settings.setDefaultTheme(!checked));

        CheckBox solidTheme = findViewById(R.id.solidTheme);
        solidTheme.setChecked(settings.useSolidTheme());
        solidTheme.setOnCheckedChangeListener((v, checked) -> settings.setSolidTheme(checked));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just finishes, returning to whichever screen started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
