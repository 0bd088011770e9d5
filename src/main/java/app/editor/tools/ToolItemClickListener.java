/*
 * Sends the ToolType of the item at the tapped row's layout position to the adapter's listener.
 */
package app.editor.tools;

import android.view.View;

public class ToolItemClickListener implements View.OnClickListener {

    public final ToolsAdapter.ToolViewHolder holder;

    public ToolItemClickListener(ToolsAdapter.ToolViewHolder holder, ToolsAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ToolsAdapter adapter = holder.adapter;
        adapter.listener.onToolSelected(adapter.items.get(holder.getLayoutPosition()).type);
    }
}
