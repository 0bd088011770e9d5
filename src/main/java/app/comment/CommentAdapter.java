/*
 * Feeds a RecyclerView one row per string in comments, inflating item_comment_layout for each row
 * and wrapping it in CommentViewHolder. The row count is read straight from the list, so the
 * adapter must be notified after the list changes.
 */
package app.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.base.BaseRecyclerAdapter;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public class CommentAdapter extends BaseRecyclerAdapter {

    /**
     * Holds the caller's list by reference rather than a copy, so getItemCount and
     * onBindViewHolder read its current contents.
     */
    public ArrayList<String> comments;

    public CommentAdapter(Context context, ArrayList<String> comments) {
        super(context);
        this.comments = comments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_layout, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        final String comment = comments.get(position);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public CommentViewHolder(View itemView) {
            super(itemView);
        }

    }

}
