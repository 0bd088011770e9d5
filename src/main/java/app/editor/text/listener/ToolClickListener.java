package app.editor.text.listener;

import android.view.View;

public class ToolClickListener implements View.OnClickListener {

    public final ItemListAdapter.ItemViewHolder owner;

    // The adapter that owns the clicked view holder
    private final ItemListAdapter adapter;

    public ToolClickListener(ItemListAdapter.ItemViewHolder holder, ItemListAdapter adapter) {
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
