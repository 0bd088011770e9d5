/*
 * Supplies a fixed palette of twelve colors to a RecyclerView, one swatch per item. Colors are
 * resolved from resources once, in the constructor, and each bind paints the item view with the
 * color at that position. Each holder registers a ColorClickListener that reads the adapter's
 * listener field when tapped, so whoever assigns that field receives the color, and taps are
 * dropped while it is null.
 */
package app.editor.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import brarevo.clashofclans.cocmap.baselayout.links.R;

public class ColorPickerAdapter extends RecyclerView.Adapter {
  public LayoutInflater inflater;
  public List<Integer> colors;
  public OnColorSelectedListener listener;

  public ColorPickerAdapter(Context context) {
    // List order is swatch order: position i on screen shows colors.get(i), so the first swatch is
    // the blue entry and the twelfth the yellow-green one.
    ArrayList<Integer> list = new ArrayList<>();
    list.add(ContextCompat.getColor(context, R.color.blue_color_picker));
    list.add(ContextCompat.getColor(context, R.color.brown_color_picker));
    list.add(ContextCompat.getColor(context, R.color.green_color_picker));
    list.add(ContextCompat.getColor(context, R.color.orange_color_picker));
    list.add(ContextCompat.getColor(context, R.color.red_color_picker));
    list.add(ContextCompat.getColor(context, R.color.black));
    list.add(ContextCompat.getColor(context, R.color.red_orange_color_picker));
    list.add(ContextCompat.getColor(context, R.color.sky_blue_color_picker));
    list.add(ContextCompat.getColor(context, R.color.violet_color_picker));
    list.add(ContextCompat.getColor(context, R.color.white));
    list.add(ContextCompat.getColor(context, R.color.yellow_color_picker));
    list.add(ContextCompat.getColor(context, R.color.yellow_green_color_picker));
    this.inflater = LayoutInflater.from(context);
    this.colors = list;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    ((ColorViewHolder) viewHolder).colorView.setBackgroundColor(this.colors.get(i));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    // attachToRoot is false because RecyclerView attaches item views itself.
    return new ColorViewHolder(this.inflater.inflate(R.layout.color_picker_item_list, parent, false));
  }

  @Override
  public int getItemCount() {
    return this.colors.size();
  }

  /**
   * Kept non-static so each holder can reach the enclosing adapter's colors and listener.
   */
  class ColorViewHolder extends RecyclerView.ViewHolder {
    // owning adapter, read by the click listener
    final ColorPickerAdapter adapter = ColorPickerAdapter.this;
    public View colorView;

    public ColorViewHolder(View view) {
      super(view);
      this.colorView = view.findViewById(R.id.color_picker_view);
      // The listener is attached once per holder, not per bind, so it looks up the position when
      // tapped rather than holding one fixed at creation.
      view.setOnClickListener(new ColorClickListener(this, ColorPickerAdapter.this));
    }
  }

  /**
   * The color arrives as the packed ARGB int that ContextCompat.getColor returned.
   */
  public interface OnColorSelectedListener {
    void onColorSelected(int color);
  }
}
