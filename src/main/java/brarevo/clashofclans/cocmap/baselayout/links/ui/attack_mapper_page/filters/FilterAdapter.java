/*
 * Recycler adapter that lists every PhotoFilter value as a text row. Each holder gets one click
 * handler, which looks up its row's filter in items and reports it to listener.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import ja.burhanrashid52.photoeditor.PhotoFilter;

import app.editor.text.listener.FilterClickListener;
import app.editor.text.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import brarevo.clashofclans.cocmap.baselayout.links.R;

/**
 * Filter list: one row of (label, filter) per PhotoFilter; a tapped row's filter goes to listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    public final OnItemSelectedListener listener;
    /**
     * Filled once in the constructor in PhotoFilter.values() order, so row i holds the i-th
     * constant, labelled with its name.
     */
    public final List<Pair<String, PhotoFilter>> items = new ArrayList<>();

    public FilterAdapter(OnItemSelectedListener listener) {
        this.listener = listener;
        for (PhotoFilter filter : PhotoFilter.values()) {
            items.add(new Pair<>(filter.name(), filter));
        }
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, because RecyclerView attaches the row
        // itself.
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_view, parent, false));
    }

    /**
     * The row layout's root must be a TextView, or binding throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).first);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner class rather than a static one, so it can pass FilterAdapter.this to the click
     * handler.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public FilterViewHolder(View itemView) {
            super(itemView);
            // Set once per holder, not on each bind; the handler reads the position at click time,
            // so a reused holder reports its current row.
            itemView.setOnClickListener(new FilterClickListener(this, FilterAdapter.this));
        }
    }
}
