/*
 * Shows saved translation pairs in a RecyclerView and reopens a tapped pair on the main screen.
 * Each bound row shows the source and a cleaned-up translation. The row's click goes to open(),
 * which stores the entry's direction in AppSettings before starting MainActivity with the two
 * texts as extras. The list is the caller's own object, so reset() empties it for both sides.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import base.suvorov.com.translator.ui.MainActivity;
import model.FavoriteEntry;
import res.R;
import util.AppSettings;

/** The entries of history or favorites; a tap reopens the entry in MainActivity. */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    /**
     * Kept as given, not copied; rows index straight into it, so changes made elsewhere show only
     * after a notify call.
     */
    private final List<FavoriteEntry> items;
    private final Context context;

    public HistoryAdapter(List<FavoriteEntry> items, Context context, boolean isHistory) {
        this.items = items;
        this.context = context;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView source;
        final TextView translation;

        Holder(View itemView) {
            super(itemView);
            source = itemView.findViewById(R.id.itemSource);
            translation = itemView.findViewById(R.id.itemTranslation);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FavoriteEntry entry = items.get(position);
        holder.source.setText(entry.getSource().getText());
        // The marker line becomes a blank line only on screen; open() still sends the unchanged
        // text.
        holder.translation.setText(entry.getTranslation().getText().replace("\n\n###dict", "\n\n"));
        holder.itemView.setOnClickListener(v -> open(entry));
    }

    /** Opens the entry in its direction, with its raw translation. */
    private void open(FavoriteEntry entry) {
        // The source language holds the direction as digits, so a non-numeric value throws
        // NumberFormatException here.
        AppSettings.getInstance(context).setDirection(Integer.parseInt(entry.getSource().getLang()));
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("text1", entry.getSource().getText());
        intent.putExtra("text2", entry.getTranslation().getText());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void reset() {
        items.clear();
        notifyDataSetChanged();
    }
}
