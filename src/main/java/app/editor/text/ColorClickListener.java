/*
 * Turns a tap on a color swatch into a color choice: it reaches the holder's owning adapter and,
 * only when that adapter has a listener, passes on the color at the holder's current position.
 */
package app.editor.text;

import android.view.View;

public class ColorClickListener implements View.OnClickListener {
  public final ColorPickerAdapter.ColorViewHolder holder;

  public ColorClickListener(ColorPickerAdapter.ColorViewHolder colorViewHolder, ColorPickerAdapter colorPickerAdapter) {
    this.holder = colorViewHolder;
  }

  @Override
  public void onClick(View view) {
    ColorPickerAdapter colorPickerAdapter = holder.adapter;
    if (colorPickerAdapter.listener != null) {
      colorPickerAdapter.listener.onColorSelected(colorPickerAdapter.colors.get(this.holder.getAdapterPosition()));
    }
  }
}
