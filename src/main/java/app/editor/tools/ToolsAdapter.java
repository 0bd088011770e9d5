/*
 * Lists the editing tools as icon-and-label rows from eight ToolItems built in the constructor.
 * Each holder attaches a ToolItemClickListener, which maps the tapped row back to its ToolItem and
 * sends that item's ToolType to the OnToolSelectedListener.
 */
package app.editor.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brarevo.clashofclans.cocmap.baselayout.links.R;

/**
 * Item adapter used in editing activity
 */
public class ToolsAdapter extends RecyclerView.Adapter {

    /**
     * Receives the ToolType of the tapped row. It is called without a null check, so the adapter
     * needs a non-null listener before any tap.
     */
    public interface OnToolSelectedListener {
        void onToolSelected(ToolType type);
    }

    class ToolItem {
        public String title;
        public int iconRes;
        public ToolType type;

        public ToolItem(String title, int iconRes, ToolType type) {
            this.title = title;
            this.iconRes = iconRes;
            this.type = type;
        }
    }

    public OnToolSelectedListener listener;
    /**
     * List order sets row order, and the row position indexes this list in both binding and click
     * handling.
     */
    public List<ToolItem> items = new ArrayList<>();

    public ToolsAdapter(OnToolSelectedListener listener) {
        this.listener = listener;

        // Each entry ties a row's label and icon to the ToolType that is sent on a tap, so
        // reordering entries reorders the rows.
        items.add(new ToolItem("Brush", R.drawable.ic_brush, ToolType.BRUSH));
        items.add(new ToolItem("Text", R.drawable.ic_text, ToolType.TEXT));
        items.add(new ToolItem("Filter", R.drawable.ic_photo_filter, ToolType.FILTER));
        items.add(new ToolItem("H.Village", R.drawable.ic_village, ToolType.VILLAGE));
        items.add(new ToolItem("B.Base", R.drawable.ic_base, ToolType.BASE));
        items.add(new ToolItem("Tmp", R.drawable.ic_tmp, ToolType.TMP));
        items.add(new ToolItem("Eraser", R.drawable.ic_eraser, ToolType.ERASER));
        items.add(new ToolItem("Emoji", R.drawable.ic_insert_emoticon, ToolType.EMOJI));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater takes the parent's context, since this adapter keeps no context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_editing_tools, parent, false);
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ToolViewHolder toolHolder = (ToolViewHolder) holder;
        ToolItem item = items.get(position);
        toolHolder.label.setText(item.title);
        toolHolder.icon.setImageResource(item.iconRes);
    }

    class ToolViewHolder extends RecyclerView.ViewHolder {
        final ToolsAdapter adapter;

        public ImageView icon;
        public TextView label;

        public ToolViewHolder(final View itemView) {
            super(itemView);
            // Storing the outer adapter lets ToolItemClickListener reach items and listener
            // through the holder.
            adapter = ToolsAdapter.this;
            icon = itemView.findViewById(R.id.imgToolIcon);
            label = itemView.findViewById(R.id.txtTool);
            itemView.setOnClickListener(new ToolItemClickListener(this, ToolsAdapter.this));
        }
    }
}
