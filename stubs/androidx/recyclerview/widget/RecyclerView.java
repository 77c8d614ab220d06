// Stand-in for AndroidX's RecyclerView: a ListView whose Adapter/ViewHolder keep the names the
// app's adapters use.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * RecyclerView here is a ListView subclass, while AndroidX's RecyclerView extends ViewGroup
 * directly.
 */
public class RecyclerView extends ListView {
    public static final int VERTICAL = 1;

    public RecyclerView(Context c) {
        super(c);
    }

    public RecyclerView(Context c, AttributeSet a) {
        super(c, a);
    }

    /** A ListView always lays its rows out vertically. */
    public void setLayoutManager(LinearLayoutManager m) {
    }

    public abstract static class Adapter<VH extends ViewHolder> extends BaseAdapter {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();

        public int getCount() {
            return getItemCount();
        }

        public Object getItem(int position) {
            return null;
        }

        /**
         * Item ids equal positions in this stub, whereas AndroidX's Adapter.getItemId returns
         * RecyclerView.NO_ID by default.
         */
        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("unchecked")
        public View getView(int position, View old, ViewGroup parent) {
            VH h = old != null && old.getTag() instanceof ViewHolder ? (VH) old.getTag()
                    : onCreateViewHolder(parent, 0);
            h.itemView.setTag(h);
            onBindViewHolder(h, position);
            return h.itemView;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        /**
         * A null itemView is accepted in this stub, whereas AndroidX's ViewHolder throws
         * IllegalArgumentException for one.
         */
        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
