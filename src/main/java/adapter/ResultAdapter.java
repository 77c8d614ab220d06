/*
 * Lists result lines and lets the user hear each one. The one ttsSupported flag shows or hides the
 * speak view for every row alike. A tap starts a BackgroundTask that fetches audio through
 * SpeechSynthesizer off the main thread and hands it to the shared AudioPlayer.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import api.SpeechSynthesizer;
import model.ResultItem;
import res.R;
import util.AudioPlayer;
import util.BackgroundTask;

/** The lines of a dictionary result, each with a speak button when its language can be spoken. */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.Holder> {
    private final List<ResultItem> items;
    /**
     * One value for the whole list, fixed at construction, so rows can't differ.
     */
    private final boolean ttsSupported;
    private final Context context;

    public ResultAdapter(List<ResultItem> items, boolean ttsSupported, Context context) {
        this.items = items;
        this.ttsSupported = ttsSupported;
        this.context = context;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;
        final View speak;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.itemText);
            speak = itemView.findViewById(R.id.itemSpeak);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_result, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ResultItem item = items.get(position);
        holder.text.setText(item.getText());
        // GONE rather than INVISIBLE, so the row takes no space for the button.
        holder.speak.setVisibility(ttsSupported ? View.VISIBLE : View.GONE);
        holder.speak.setOnClickListener(v -> speak(item));
    }

    /** Speaks the item in its language, stopping what plays. */
    private void speak(ResultItem item) {
        // The network call has to stay off the main thread, so only doInBackground does work; the
        // pre and post steps are empty.
        new BackgroundTask() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void doInBackground() {
                // A failed fetch yields an empty array, which AudioPlayer skips, but play() has
                // still stopped and cleared whatever was playing.
                AudioPlayer.getInstance(context).play(SpeechSynthesizer.synthesize(item.getLang(), item.getText()));
            }

            @Override
            public void onPostExecute() {
            }
        }.execute();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
