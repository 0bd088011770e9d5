/*
 * Row click handler for the filter list: it resolves the tapped row to its filter and passes that
 * filter to the adapter's listener.
 */
package app.editor.text.listener;

import android.view.View;

import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.filters.FilterAdapter;

public class FilterClickListener implements View.OnClickListener {

    /**
     * The view holder whose row carries this handler.
     */
    public final FilterAdapter.FilterViewHolder owner;

    // The adapter that owns the clicked view holder
    private final FilterAdapter adapter;

    public FilterClickListener(FilterAdapter.FilterViewHolder holder, FilterAdapter adapter) {
        this.owner = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The item is looked up by layout position at click time, so the row as currently drawn is
        // reported.
        adapter.listener.onItemSelected(adapter.items.get(owner.getLayoutPosition()).second);
    }
}
