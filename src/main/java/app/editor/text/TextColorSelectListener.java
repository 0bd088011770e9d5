/*
 * Applies a chosen swatch to the text-input dialog: it stores the color in the dialog and recolors
 * its text view at once.
 */
package app.editor.text;

public class TextColorSelectListener implements ColorPickerAdapter.OnColorSelectedListener {
  public final InputDialog dialog;

  public TextColorSelectListener(InputDialog inputDialog) {
    this.dialog = inputDialog;
  }

  @Override
  public void onColorSelected(int color) {
    InputDialog.setColor(this.dialog, color);
    InputDialog.getTextView(this.dialog).setTextColor(color);
  }
}
