/*
 * Base RecyclerView adapter that keeps the Context passed at construction in a final field and
 * declares a position-based click callback.
 */
package app.ui.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    public final Context context;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
