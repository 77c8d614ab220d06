/*
 * Shows a block of text passed in the intent extra "text" on its own screen, with the saved light
 * or dark theme applied and a back-arrow toolbar. The text size is read from and written back to
 * the shared AppSettings instance, so a size picked here persists between launches. The two size
 * menu items change it in 2 sp steps through adjustTextSize, which applies a change only while it
 * stays in range. A banner ad is requested at the end of onCreate and made visible once it has
 * loaded.
 */
package base.suvorov.com.translator.ui;

import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import res.ColorRes;
import res.IdRes;
import res.LayoutRes;
import res.MenuRes;
import res.StyleRes;

import util.AppSettings;

public class FullscreenActivity extends AppCompatActivity {

    private TextView contentText;

    /**
     * Adds delta to the stored size and, only if the result is strictly between 8 and 48 (so 9 to
     * 47 sp), both saves it and applies it in sp units. Out-of-range results are dropped without
     * any change: a stored 46 plus 2 gives 48 and is ignored, so 46 is the largest size a step up
     * reaches.
     */
    private void adjustTextSize(int delta) {
        int scaledSize = AppSettings.getInstance(FullscreenActivity.this).getTextSize() + delta;
        if ((scaledSize > 8) && (scaledSize<48)) {
            AppSettings.getInstance(FullscreenActivity.this).setTextSize(scaledSize);

            contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledSize);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme has to be set before setContentView inflates the layout, or the views would be
        // built with the manifest theme instead.
        if(AppSettings.getInstance(FullscreenActivity.this).isDefaultTheme())
        {
            setTheme(StyleRes.AppTheme);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(ContextCompat.getColor(FullscreenActivity.this, ColorRes.darkDarkBG));
            }
        } else
        {
            setTheme(StyleRes.AppThemeDark);
        }


        setContentView(LayoutRes.activity_fullscreen);

        contentText = findViewById(IdRes.contentText);


        Toolbar toolbar = findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        Bundle fromExtras = getIntent().getExtras();


        if (fromExtras != null) {


            String s = fromExtras.getString("text");

            contentText.setText(s);
        }


        // A zero delta re-applies the stored size to the freshly inflated view; a stored value
        // outside 9 to 47 fails the range check and leaves the layout's own size.
        adjustTextSize(0);

        // ads

        final AdView adView = findViewById(IdRes.adView);

        // The ad view is only made visible from this callback, so nothing is shown for it until an
        // ad has actually loaded.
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
        inflater.inflate(MenuRes.menu_text, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home closes this activity and returns true; the size items break out of the switch, so
        // their result comes from the superclass call.
        switch (item.getItemId())
        {
            case android.R.id.home :
                // сам навигацию обрабатываю
                finish();
                return true;

            case IdRes.textSizeup:
                adjustTextSize(2);
                break;

            case IdRes.textSizedown:
                adjustTextSize(-2);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
