/*
 * Shows town hall levels as RecyclerView rows, pairing each name with the icon at the same index.
 * Each holder built in onCreateViewHolder attaches a TownHallClickListener to its row, and that
 * listener reports taps to this adapter's listener field.
 */
package app.editor.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseRecyclerAdapter;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public class TownHallListAdapter extends BaseRecyclerAdapter {

    public ItemClickListener listener;

    /**
     * These are parallel arrays: row i shows names[i] with iconIds[i], so iconIds must be at least
     * as long as names or binding row i throws.
     */
    public int[] iconIds;
    public String[] names;

    /**
     * Constructor init instance of the list datasource
     *
     * @param names names of town hall levels
     */
    public TownHallListAdapter(Context context, int[] icons, String[] names, ItemClickListener listener) {
        super(context);
        this.listener = listener;
        this.iconIds = icons;
        this.names = names;
    }

    @Override
    public int getItemCount() {
        return this.names.length;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the adapter's context, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_town_hall, parent, false);
        return new TownHallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String item = this.names[position];
        ((TownHallViewHolder) holder).getLabel().setText(item);
        ((TownHallViewHolder) holder).getIcon().setImageResource(iconIds[position]);
    }

    public class TownHallViewHolder extends RecyclerView.ViewHolder {
        final TownHallListAdapter adapter;

        public TextView label;
        public ImageView icon;

        public TownHallViewHolder(View itemView) {
            super(itemView);
            // The holder keeps its adapter, so the click listener reads the adapter's listener at
            // click time rather than when the row was created.
            adapter = TownHallListAdapter.this;
            label = itemView.findViewById(R.id.text_town_hall);
            icon = itemView.findViewById(R.id.img_house);
            itemView.setOnClickListener(new TownHallClickListener(this, TownHallListAdapter.this));
        }

        TextView getLabel() {
            return label;
        }

        ImageView getIcon() {
            return icon;
        }
    }
}
