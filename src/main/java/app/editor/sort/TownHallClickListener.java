/*
 * Forwards a tap on a town hall row to the adapter's item listener, with the row's current adapter
 * position.
 */
package app.editor.sort;

import android.view.View;

import app.ui.base.BaseRecyclerAdapter;

public class TownHallClickListener implements View.OnClickListener {

    public final TownHallListAdapter.TownHallViewHolder holder;

    public TownHallClickListener(TownHallListAdapter.TownHallViewHolder holder, TownHallListAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        BaseRecyclerAdapter.ItemClickListener listener = holder.adapter.listener;
        // The listener is a public, nullable field, so taps are ignored while none is set.
        if (listener != null) {
            listener.onItemClick(holder.getAdapterPosition());
        }
    }
}
