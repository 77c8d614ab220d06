/*
 * Shows each sort option with a direction arrow in both the closed spinner and its drop-down list.
 * ArrayAdapter builds the standard view, and label() then overwrites its text.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import model.SortOption;

/** The sort options, each shown as its name with an arrow: down where its flag is set. */
public class SortSpinnerAdapter extends ArrayAdapter<SortOption> {

    public SortSpinnerAdapter(Context context, List<SortOption> options) {
        super(context, android.R.layout.simple_spinner_item, options);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * The standard spinner layouts are single TextViews, which is why the cast holds; for example,
     * name "Date" with flag true shows "Date" followed by a down arrow.
     */
    private View label(View view, int position) {
        SortOption option = getItem(position);
        ((TextView) view).setText(option.getName() + (option.getFlag() ? " \u2193" : " \u2191"));
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }
}
