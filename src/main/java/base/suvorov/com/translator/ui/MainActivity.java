/*
 * Runs the main screen of a two-way translator between the language codes "nl" and "fr". The
 * direction field picks the pair and is persisted through AppSettings. Text arrives by typing with
 * Enter, paste, speech recognition, share and process-text intents, or saved extras and state. The
 * first five sources go through translateInput, which stops audio and starts a cancellable
 * BackgroundTask whose chunks are appended to the output view by showTranslation. Output carrying
 * a "###dict" marker is also listed in a RecyclerView, and its raw text is kept in the output
 * view's tag for history, favorites and saved state. A second cancellable task reads input or
 * output aloud through AudioPlayer, while banner and interstitial ads come from the Mobile Ads
 * SDK.
 */
package base.suvorov.com.translator.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Locale;

import model.FavoriteEntry;
import model.ResultItem;
import model.Text;

import data.HistoryRepository;

import res.R;

import util.AppMenu;
import util.AppSettings;
import util.AudioPlayer;
import util.BackgroundTask;
import util.Notifier;
import util.Tracker;
import util.Utils;

import api.SpeechSynthesizer;
import api.TextChunker;
import api.TranslatorApi;

import adapter.ResultAdapter;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Counts translations started. onPreExecute increments it and offers an interstitial once it
     * reaches 10, then resets it to 0. Starting at 4, the first offer comes on the sixth
     * translation (5, 6, 7, 8, 9, 10), and later offers come every tenth.
     */
    int interstitialCounter = 4;
    private AdView adView;
    private InterstitialAd interstitialAd;

    private EditText inputEdit;
    private TextView outputView;
    private ScrollView resultScroll;
    private ActivityResultLauncher<Intent> speechLauncher;
    private RecyclerView resultsList;
    private ProgressBar progressBar;

    private FloatingActionButton copyOutputButton,
            shareButton, speakInputButton,
            speakOutputButton, addFavoriteButton,
            copyInputButton, fullscreenButton,
            actionButton; // Handles input clear and paste
    private ImageView firstFlag, secondFlag;
    private DrawerLayout drawerLayout;
    /**
     * 0 means "nl" to "fr" and 1 means "fr" to "nl". It selects the language codes for
     * translation, speech input, speech output and result items, and is saved through AppSettings.
     */
    private int direction;

    InputMethodManager inputMethodManager;
    /**
     * Holds only the latest task, so a new request or a clear can cancel it. Each start replaces
     * the reference.
     */
    private BackgroundTask translateTask;
    private BackgroundTask speakTask;

    /**
     * Selects direction 0, persists it and shows the first flag. Any existing input is translated
     * again so the output matches the new direction. onClick calls this from the second language
     * button.
     */
    public void setDirection1() {

        direction = 0;
        AppSettings.getInstance(this).setDirection(direction);
        firstFlag.setVisibility(View.VISIBLE);
        secondFlag.setVisibility(View.INVISIBLE);

        if (inputEdit.getText().toString().length() != 0)
            translateInput();
    }

    /**
     * Same as setDirection1, but for direction 1. onClick calls it from the first language button.
     */
    public void setDirection2() {

        direction = 1;
        AppSettings.getInstance(this).setDirection(direction);
        firstFlag.setVisibility(View.INVISIBLE);
        secondFlag.setVisibility(View.VISIBLE);

        if (inputEdit.getText().toString().length() != 0)
            translateInput();
    }

    /**
     * Takes the text from the input when id is 0 and from the output for any other id. Input
     * speech is "fr" when direction is 1 and "nl" otherwise; output speech uses the opposite code.
     */
    private void speakText(int id) { // 0 - input, 1 - output

        String language = "nl";

        try {
            String text = "";

            if (id == 0) {
                text = inputEdit.getText().toString();
                language = direction == 1 ? "fr" : "nl";
            } else {
                text = outputView.getText().toString();
                language = direction == 1 ? "nl" : "fr";
            }

            // Speech is requested in pieces split by TextChunker with a limit of 200, one
            // synthesis call per piece.
            ArrayList<String> chunks = TextChunker.split(text, 200);
            String finalLanguage = language;
            // Stopping the player and cancelling the previous speech task first keeps two readings
            // from mixing in the AudioPlayer queue.
            stopPlayback();

            speakTask = new BackgroundTask() {
                @Override
                public void doInBackground() {
                    for (String chunk : chunks) {
                        // Cancellation is checked both before and after the synthesis call. A task
                        // cancelled while waiting for audio fetches no more pieces and plays
                        // nothing it already received.
                        if (isCancelled()) break;
                        byte[] speech = SpeechSynthesizer.synthesize(finalLanguage, chunk);
                        if (isCancelled()) break;

                        // The first piece starts playback, and later pieces are queued behind it
                        // while the player is busy, so they play in text order.
                        if (AudioPlayer.getInstance(MainActivity.this).isPlaying())
                            AudioPlayer.getInstance(MainActivity.this).enqueue(speech);
                        else
                            AudioPlayer.getInstance(MainActivity.this).play(speech);
                    }
                }

                @Override
                public void onPostExecute() {

                }

                @Override
                public void onPreExecute() {

                }
            };

            speakTask.execute();
        } catch (Exception e) {
            // A failure while preparing the task is only printed, and nothing is spoken.
            e.printStackTrace();
        }
    }

    private void cancelSpeakTask() {
        if (speakTask != null) speakTask.cancel();
    }

    private void stopPlayback() {
        AudioPlayer.getInstance(this).stop();
        cancelSpeakTask();
    }

    /**
     * Starts the speech recognizer for the current source language, "fr" for direction 1 and "nl"
     * otherwise. The result comes back through speechLauncher to onSpeechResult.
     */
    public void startVoiceInput() {

        String lang = direction == 1 ? "fr" : "nl";
        Intent subIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        subIntent.putExtra(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, lang);
        subIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        subIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, lang);
        subIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, lang);
        subIntent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, lang);

        try {
            if (speechLauncher != null) speechLauncher.launch(subIntent);
        } catch (ActivityNotFoundException e) {
            // When no activity handles the recognize-speech intent, the user sees a message and a
            // store page for a speech-recognition app is opened.
            e.printStackTrace();
            Utils.showMessage(this, getString(R.string.e_install_google_search));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.google.android.googlequicksearchbox"));
            startActivity(intent);
        }
    }

    private void cancelTranslateTask() {
        if (translateTask != null) translateTask.cancel();
    }

    /**
     * Each call cancels the old task before replacing translateTask, so its late chunks are
     * dropped.
     */
    private void startTranslation() {
        cancelTranslateTask();

        // Input text and direction are read on the UI thread when the task is created.
        String text = inputEdit.getText().toString();
        String lang1 = direction == 1 ? "fr" : "nl";
        String lang2 = direction == 1 ? "nl" : "fr";

        translateTask = new BackgroundTask() {

            // Runs on the UI thread and checks cancellation again there. A chunk posted just
            // before the task was cancelled is therefore dropped. The first delivered chunk
            // already hides the progress bar and shows the result buttons.
            private void showResult(String data) {
                if (!isCancelled()) {
                    progressBar.setVisibility(View.INVISIBLE);

                    updateButtons();
                    showTranslation(data);
                }
            }

            @Override
            public void doInBackground() {
                // The input is translated in pieces split by TextChunker with a limit of 300, one
                // translate call per piece, in order.
                ArrayList<String> chunks = TextChunker.split(text, 300);

                for (String chunk : chunks) {
                    if (isCancelled()) break;
                    String translation = TranslatorApi.translate(chunk, lang1, lang2);
                    if (isCancelled()) break;

                    // Empty translations are not posted, so progress and buttons stay unchanged
                    // until some text arrives.
                    if (translation.length() > 0) {
                        try {
                            // Each piece is handed over separately, and showTranslation appends
                            // it. The output grows as pieces arrive instead of waiting for the
                            // whole text.
                            runOnUiThread(() -> showResult(translation));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onPostExecute() {
                // Runs once the task finishes, with the output already filled, and records the
                // current input/translation pair in history.
                addToHistory();
                // The progress bar is hidden here as well, which covers a run where no piece
                // produced text.
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPreExecute() {
                // Clears the screen for a fresh result. The output text and tag are emptied
                // because showTranslation appends to whatever is there. The dictionary list stays
                // hidden until a marker arrives.
                Utils.hideKeyboard(MainActivity.this, inputEdit);
                progressBar.setVisibility(View.VISIBLE);
                hideResultButtons();
                outputView.setText("");
                outputView.setTag(null);
                resultsList.setVisibility(View.GONE);

                interstitialCounter++;

                // The counter resets even when no interstitial is loaded yet, so a missed chance
                // waits another ten translations.
                if (interstitialCounter >= 10) {
                    showInterstitialAd();
                    interstitialCounter = 0;
                }
            }
        };

        translateTask.execute();
    }

    /**
     * Shared entry for every translate trigger. It stops any reading first so audio never
     * continues for text that is being replaced.
     */
    private void translateInput() {
        stopPlayback();

        startTranslation();
    }

    /**
     * Acts only on RESULT_OK with non-null data and a result list. It takes the first candidate,
     * writes it into the input and translates it, and ignores an empty string.
     */
    private void onSpeechResult(ActivityResult result) {

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();

            if (data != null) {
                ArrayList<String> questionArray = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                if (questionArray != null) {
                    String question = questionArray.get(0);

                    if (question.length() > 0) {
                        inputEdit.setText(question);
                        translateInput();
                    }
                }
            }
        }
    }

    /**
     * Only non-empty clipboard text replaces the input. The cursor is moved to its end before
     * translation starts.
     */
    private void pasteFromClipboard() {
        String text = Utils.getClipboardText(this);

        if (text.length() > 0) {
            inputEdit.setText(text);
            inputEdit.setSelection(inputEdit.getText().length());
            translateInput();
        }
    }

    /**
     * On API 23 and above, text chosen through the system process-text action arrives as
     * EXTRA_PROCESS_TEXT and is translated at once. Older versions skip this.
     */
    private void handleProcessText() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CharSequence selectedText = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);

            if (selectedText != null) {

                inputEdit.setText(selectedText.toString());
                translateInput();
            }
        }
    }

    /**
     * onCreate calls this for ACTION_SEND intents of type text/plain. A missing EXTRA_TEXT leaves
     * the screen unchanged.
     */
    void handleSharedText(Intent intent) {

        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText != null) {

            inputEdit.setText(sharedText);
            translateInput();
        }
    }

    /**
     * AndroidX requires result callbacks to be registered before the activity is started, which is
     * why onCreate calls this.
     */
    private void registerSpeechLauncher() {
        speechLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onSpeechResult(result));
    }

    /**
     * Prefers the output tag over the displayed text; the tag holds the raw translation with its
     * "###dict" marker when one was received. Nothing is saved unless both input and translation
     * are non-empty. The direction is stored as the string "0" or "1" in the first Text.
     */
    private void addToFavorites() {
        String input = inputEdit.getText().toString();

        String trans;
        if (outputView.getTag() != null)
            trans = outputView.getTag().toString();
        else
            trans = outputView.getText().toString();

        if (input.length() > 0 && trans.length() > 0) {

            Text t1 = new Text(input, direction + "");
            Text t2 = new Text(trans, "");

            HistoryRepository.getInstance(this).addFavorite(new FavoriteEntry(t1, t2));
            Utils.showMessage(this, getString(R.string.msg_added_to_favorites));
        }
    }

    /**
     * The pair is built exactly as in addToFavorites.
     */
    private void addToHistory() {
        String input = inputEdit.getText().toString();

        String trans;
        if (outputView.getTag() != null)
            trans = outputView.getTag().toString();
        else
            trans = outputView.getText().toString();


        if (input.length() > 0 && trans.length() > 0) {

            Text t1 = new Text(input, direction + "");
            Text t2 = new Text(trans, "");

            // onPostExecute calls this after each finished translation. Unlike favorites, it shows
            // no message.
            HistoryRepository.getInstance(this).addHistory(new FavoriteEntry(t1, t2));
        }
    }

    /**
     * Looks up a string resource by its name; onCreate uses it to label the language buttons from
     * the codes "nl" and "fr". getIdentifier returns 0 when no resource matches, and getString
     * then throws Resources.NotFoundException.
     */
    private String getStringByName(String n) {

        final String PACKAGE_NAME = getPackageName();
        int id = getResources().getIdentifier(n,
                "string",
                PACKAGE_NAME);
        return getString(id);
    }

    private boolean onInputKey(View view, int keyCode, KeyEvent event) {

        boolean rc = false;
        // With translate-on-enter enabled, an Enter key-down is consumed so no newline is
        // inserted. Translation starts only for non-empty input. Other keys, and Enter when the
        // setting is off, pass through.
        if (AppSettings.getInstance(this).isTranslateOnEnter() && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            rc = true;

            if (inputEdit.getText().toString().length() != 0) {
                translateInput();
            }
        }

        return rc;
    }

    /**
     * Hides the seven result buttons. updateButtons is the counterpart, and onSaveInstanceState
     * and restoreState carry the same seven visibilities.
     */
    private void hideResultButtons() {

        shareButton.hide();
        copyInputButton.hide();
        addFavoriteButton.hide();
        copyOutputButton.hide();
        speakInputButton.hide();
        speakOutputButton.hide();
        fullscreenButton.hide();
    }

    /**
     * Focus is requested before the keyboard call so the keyboard attaches to the input field.
     */
    private void showKeyboard() {
        inputEdit.requestFocus();
        Utils.showKeyboard(this, inputEdit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The theme is chosen before setContentView so the layout is inflated with it. The
        // navigation bar color call exists only from Lollipop on.
        if (AppSettings.getInstance(this).useSolidTheme()) {
            setTheme(R.style.AppTheme);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.bg));
        } else {
            setTheme(R.style.AppThemeTranslucent);
        }
        setContentView(R.layout.activity_main);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        inputEdit = findViewById(R.id.etInput);
        copyOutputButton = findViewById(R.id.btnCopyOutput);
        actionButton = findViewById(R.id.btnAction);
        shareButton = findViewById(R.id.btnShare);
        // The speech, menu and language buttons are locals because after setup only their click
        // listeners are needed.
        FloatingActionButton speechButton = findViewById(R.id.btnSpeechInput);
        speakInputButton = findViewById(R.id.btnSpeak1);
        speakOutputButton = findViewById(R.id.btnSpeak2);
        fullscreenButton = findViewById(R.id.btnFullScreen);
        secondFlag = findViewById(R.id.ivLanguage2);
        firstFlag = findViewById(R.id.ivLanguage1);
        ImageButton menuButton = findViewById(R.id.btnMenu);
        addFavoriteButton = findViewById(R.id.btnAddToFav);
        copyInputButton = findViewById(R.id.btnCopyInput);
        resultsList = findViewById(R.id.resultsList);
        resultScroll = findViewById(R.id.scrollView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        resultsList.setLayoutManager(layoutManager);

        Button firstLangButton = findViewById(R.id.btnLang1);
        Button secondLangButton = findViewById(R.id.btnLang2);
        outputView = findViewById(R.id.tvOutput);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.INVISIBLE);

        firstLangButton.setText(getStringByName("nl"));
        secondLangButton.setText(getStringByName("fr"));

        copyOutputButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        speechButton.setOnClickListener(this);
        firstLangButton.setOnClickListener(this);
        secondLangButton.setOnClickListener(this);
        speakInputButton.setOnClickListener(this);
        speakOutputButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        addFavoriteButton.setOnClickListener(this);
        copyInputButton.setOnClickListener(this);

        // Both flags start hidden. The stored direction read below decides which one becomes
        // visible.
        firstFlag.setVisibility(View.INVISIBLE);
        secondFlag.setVisibility(View.INVISIBLE);

        direction = AppSettings.getInstance(this).getDirection();

        adView = findViewById(R.id.adView);
        drawerLayout = findViewById(R.id.drawer_layout);

        // Hides the banner ad while the drawer is open and shows it again when it closes, so it
        // never sits on top of the open menu.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

                if (adView != null)
                    adView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

                if (adView != null)
                    adView.setVisibility(View.VISIBLE);
            }
        });

        // The banner stays GONE until its first ad loads.
        adView.setVisibility(View.GONE);

        try {
            // Both a failed and a successful banner load start loading the interstitial, so the
            // interstitial request follows the banner result either way. onAdOpened hides the
            // banner once it is tapped.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.i("GoogleAds", "onAdFailedToLoad");
                    loadInterstitialAd();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.i("GoogleAds", "onAdLoaded");

                    adView.setVisibility(View.VISIBLE);
                    loadInterstitialAd();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    Log.i("GoogleAds", "onAdOpened");

                    adView.setVisibility(View.GONE);
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (direction == 0) {
            firstFlag.setVisibility(View.VISIBLE);
            secondFlag.setVisibility(View.INVISIBLE);
        } else {
            firstFlag.setVisibility(View.INVISIBLE);
            secondFlag.setVisibility(View.VISIBLE);
        }

        hideResultButtons();

        inputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the icon in step with btnAction in onClick: paste when the input is empty,
                // clear otherwise.
                int id = inputEdit.getText().toString().length() == 0 ? R.drawable.ic_paste : R.drawable.ic_clear;
                actionButton.setImageResource(id);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        inputEdit.setOnKeyListener((v, keyCode, event) -> onInputKey(v, keyCode, event));
        registerSpeechLauncher();

        // Get intent, action and MIME type
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only plain-text shares are handled; other MIME types are ignored.
        if (Intent.ACTION_SEND.equals(action) && type != null) {

            if ("text/plain".equals(type)) {

                handleSharedText(intent);
            }
        }

        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        View headView = navigationView.inflateHeaderView(R.layout.nav_header);
        TextView hTitle = headView.findViewById(R.id.tvAppName);

        // Tapping the app name in the drawer header opens the store page built by openAppStore.
        hTitle.setOnClickListener((v) -> openAppStore(v));

        new AppMenu(this);

        // The 200 ms delay gives the layout time to attach before the keyboard is requested.
        if (AppSettings.getInstance(this).isShowKeyboardOnStart())
            inputEdit.postDelayed(() -> showKeyboard(), 200);

        int textSize = AppSettings.getInstance(this).getTextSize();
        inputEdit.setTextSize(textSize);
        outputView.setTextSize(textSize);
        Bundle extras = getIntent().getExtras();

        // The extras "text1" and "text2" carry a stored input and translation, which are shown
        // without a new request. The current direction is then applied to the flags.
        if (extras != null && extras.containsKey("text1")) {

            inputEdit.setText(extras.getString("text1"));
            String t = extras.getString("text2");
            outputView.setText("");
            showTranslation(t);

            updateButtons();

            AppSettings.getInstance(this).setDirection(direction);
            if (direction == 1) {
                firstFlag.setVisibility(View.INVISIBLE);
                secondFlag.setVisibility(View.VISIBLE);
            } else {
                firstFlag.setVisibility(View.VISIBLE);
                secondFlag.setVisibility(View.INVISIBLE);
            }
        }

        // Pasting on start goes through translateInput like a manual paste.
        if (AppSettings.getInstance(this).isPasteOnStart())
            pasteFromClipboard();

        // Restoring after these steps lets saved state replace text set by paste or extras when
        // the activity is recreated. Process-text handling runs after it and can start a
        // translation again.
        restoreState(savedInstanceState);
        handleProcessText();

        new Tracker(this);
        new Notifier(this);
    }

    /**
     * Loads an interstitial using the ad unit id from resources. The ad is kept in interstitialAd
     * until it is shown, dismissed or fails.
     */
    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {

                            }

                            // Dismissing drops the used ad and loads the next one right away.
                            // After a show error, nothing is reloaded.
                            @Override
                            public void onAdDismissedFullScreenContent() {

                                interstitialAd = null;
                                loadInterstitialAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError showError) {

                                interstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // A failed load leaves interstitialAd null, so showInterstitialAd only
                        // logs until a later banner event triggers another load.
                        interstitialAd = null;
                    }
                });
    }

    private void showInterstitialAd() {

        // Shows the ad only when one is loaded. Errors from show are printed, not rethrown.
        try {
            if (interstitialAd != null)
                interstitialAd.show(this);
            else
                Log.d("AdmobTag", "The interstitial ad wasn't ready yet.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openAppStore(View v) {

        String PACKAGE_NAME = getPackageName();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The store link is this package name plus a one-letter suffix: "g" when the name equals
        // one fixed id, "b" otherwise.
        intent.setData(Uri.parse("market://details?id=" + PACKAGE_NAME + (PACKAGE_NAME.equals("com.suvorov.mn_en") ? "g" : "b")));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Forwards the lifecycle to the banner so it releases resources; onPause and onResume
        // below pause and resume it the same way.
        if (adView != null) adView.destroy();
    }

    @Override
    public void onPause() {

        super.onPause();
        if (adView != null) adView.pause();
    }

    @Override
    public void onResume() {

        super.onResume();
        if (adView != null) adView.resume();
    }

    private void restoreState(Bundle savedInstanceState) {

        // Restores only when "etInput" was saved. The output is cleared before showTranslation
        // because that method appends, and saved tag text with its marker rebuilds the dictionary
        // list. The saved visibility ints are applied to the buttons directly.
        if (savedInstanceState != null && savedInstanceState.containsKey("etInput")) {

            inputEdit.setText(savedInstanceState.getCharSequence("etInput"));
            String t = savedInstanceState.getString("etOutput");
            outputView.setText("");
            showTranslation(t);

            addFavoriteButton.setVisibility(savedInstanceState.getInt("btnAddToFav"));
            copyOutputButton.setVisibility(savedInstanceState.getInt("btnCopyOutput"));
            shareButton.setVisibility(savedInstanceState.getInt("btnShare"));
            speakInputButton.setVisibility(savedInstanceState.getInt("btnSpeak1"));
            speakOutputButton.setVisibility(savedInstanceState.getInt("btnSpeak2"));
            fullscreenButton.setVisibility(savedInstanceState.getInt("btnFullScreen"));

            copyInputButton.setVisibility(savedInstanceState.getInt("btnCopyInput"));
        }
    }

    /**
     * Shows the result buttons once a translation arrives. Each speak button appears only when
     * Utils.isTtsSupported accepts its direction: the input button uses the source direction, the
     * output button the other one.
     */
    private void updateButtons() {

        shareButton.show();
        copyInputButton.show();
        addFavoriteButton.show();
        copyOutputButton.show();

        fullscreenButton.show();

        if (Utils.isTtsSupported(direction))
            speakInputButton.show();

        if (Utils.isTtsSupported(Utils.otherDirection(direction)))
            speakOutputButton.show();
    }

    /**
     * Appends one translated piece to the output view; null or empty data changes nothing. Result
     * items are tagged with "nl" for direction 1 and "fr" otherwise, the output language.
     */
    private void showTranslation(String data) {

        String lang = direction == 1 ? "nl" : "fr";

        if (data != null && data.length() > 0) {
            // For example, "maison\n\n###dictmaison\nfoyer" splits into "maison" and
            // "maison\nfoyer", giving list items "maison", "maison" and "foyer". Text after a
            // second marker is not listed.
            String[] tmp = data.split("\n\n###dict");

            if (tmp.length > 1) {
                resultsList.setVisibility(View.VISIBLE);
                resultScroll.setVisibility(View.GONE);

                ArrayList<ResultItem> resultItems = new ArrayList<>();
                resultItems.add(new ResultItem(tmp[0], lang));

                String[] list = tmp[1].split("\n");

                for (String s : list)
                    resultItems.add(new ResultItem(s, lang));

                ResultAdapter adapter = new ResultAdapter(resultItems, Utils.isTtsSupported(Utils.otherDirection(direction)), this);
                // The old adapter is detached before the new one is set, so the list is rebuilt
                // from the latest piece only.
                resultsList.setAdapter(null);
                resultsList.setAdapter(adapter);

                // The raw piece with its marker is kept in the tag for history, favorites and
                // saved state. A later piece with a marker overwrites it.
                outputView.setTag(data);
            } else {
                resultScroll.setVisibility(View.VISIBLE);
            }

            // The marker becomes a blank line in the displayed text, and the piece is appended to
            // what is shown. For example, "Bonjour." followed by " Salut." gives "Bonjour.
            // Salut.".
            String s = data.replace("\n\n###dict", "\n\n");
            s = outputView.getText() + s;

            // Capitalize first letter
            if (inputEdit.getText().length() > 0 &&
                    inputEdit.getText().toString().substring(0, 1).toUpperCase(Locale.getDefault()).
                            equals(inputEdit.getText().toString().substring(0, 1))) {
                s = Character.toString(s.charAt(0)).toUpperCase(Locale.getDefault()) + s.substring(1);
            }

            outputView.setText(s);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putCharSequence("etInput", inputEdit.getText());
        // The tag is saved in preference to the displayed text so the marker survives and
        // restoreState can rebuild the list.
        outState.putString("etOutput", outputView.getTag() != null ? outputView.getTag().toString() : outputView.getText().toString());

        // Save top 7 buttons visibility states
        outState.putInt("btnAddToFav", addFavoriteButton.getVisibility());
        outState.putInt("btnCopyOutput", copyOutputButton.getVisibility());
        outState.putInt("btnShare", shareButton.getVisibility());
        outState.putInt("btnSpeak1", speakInputButton.getVisibility());
        outState.putInt("btnSpeak2", speakOutputButton.getVisibility());
        outState.putInt("btnFullScreen", fullscreenButton.getVisibility());

        outState.putInt("btnCopyInput", copyInputButton.getVisibility());
    }

    @Override
    public void onClick(View v) {
        // The two copy buttons set s and fall through to copyToClipboard at the end. Every other
        // id returns early.
        int id = v.getId();
        String s;

        if (id == R.id.btnCopyOutput)
            s = outputView.getText().toString();
        else if (id == R.id.btnCopyInput)
            s = inputEdit.getText().toString();
        else if (id == R.id.btnShare) {
            s = outputView.getText().toString();

            if (s.length() > 0) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, s);
                startActivity(Intent.createChooser(shareIntent, ""));
            }

            return;
        } else if (id == R.id.btnSpeechInput) {
            startVoiceInput();
            return;
        } else if (id == R.id.btnLang1) {
            // The first language button selects direction 1 and the second one direction 0.
            setDirection2();
            return;
        } else if (id == R.id.btnLang2) {
            setDirection1();
            return;
        } else if (id == R.id.btnSpeak1) {
            speakText(0);
            return;
        } else if (id == R.id.btnSpeak2) {
            speakText(1);
            return;
        } else if (id == R.id.btnMenu) {
            drawerLayout.openDrawer(Gravity.START);
            return;
        } else if (id == R.id.btnAddToFav) {
            addToFavorites();
            return;
        } else if (id == R.id.btnAction) {
            // Audio stops first. With input present, everything is cleared and the keyboard is
            // shown; with empty input, the clipboard is pasted instead.
            stopPlayback();

            if (inputEdit.getText().toString().length() > 0) {

                inputEdit.setText("");
                outputView.setText("");
                outputView.setTag(null);
                resultsList.setVisibility(View.GONE);
                hideResultButtons();
                // Cancelling the task means pieces still in flight are dropped by showResult
                // instead of refilling the cleared output.
                cancelTranslateTask();

                inputEdit.requestFocus();
                if (inputMethodManager != null)
                    inputMethodManager.showSoftInput(inputEdit, 0);
            } else
                pasteFromClipboard();

            return;
        } else if (id == R.id.btnFullScreen) {

            String text = outputView.getText().toString();

            if (!text.isEmpty()) {
                Intent intent = new Intent(this, FullscreenActivity.class);
                intent.putExtra("text", text);
                startActivity(intent);
            }

            return;
        } else
            return; // Don't do the code below

        Utils.copyToClipboard(this, s);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // History and favorites open the same HistoryActivity, told apart by the "isHistory"
        // extra. Every item closes the drawer, and the method returns true.
        int id = item.getItemId();
        if (id == R.id.settings) {
            AppMenu.show(this);
        } else if (id == R.id.history) {
            Intent intent = new Intent(this, HistoryActivity.class);
            intent.putExtra("isHistory", true);
            startActivity(intent);
        } else if (id == R.id.favorites) {
            Intent intent = new Intent(this, HistoryActivity.class);
            intent.putExtra("isHistory", false);
            startActivity(intent);
        } else if (id == R.id.settings_other) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else if (id == R.id.share) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            String PACKAGE_NAME = getPackageName();
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.msg_tell_friends));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Download this useful translator:\nhttps://play.google.com/store/apps/details?id=" + PACKAGE_NAME + "\n\n");
            shareIntent = Intent.createChooser(shareIntent, "");
            startActivity(shareIntent);
        } else if (id == R.id.feedback) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getString(R.string.link_feedback)));
            startActivity(i);
        }

        drawerLayout.closeDrawer(Gravity.START);

        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when the drawer is closed.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else
            super.onBackPressed();
    }

    @Override
    public void onStop() {

        super.onStop();
        // Stopping playback here keeps the speech task and audio from running after the screen is
        // no longer visible.
        stopPlayback();
    }
}
