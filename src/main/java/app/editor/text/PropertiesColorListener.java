/*
 * Relays a swatch choice from the properties sheet: with a listener set, it dismisses the sheet
 * first and then passes the color on; without one, the tap does nothing.
 */
package app.editor.text;

public class PropertiesColorListener implements ColorPickerAdapter.OnColorSelectedListener {
  public final PropertiesDialogFragment dialog;

  public PropertiesColorListener(PropertiesDialogFragment propertiesDialogFragment) {
    this.dialog = propertiesDialogFragment;
  }

  @Override
  public void onColorSelected(int color) {
    if (PropertiesDialogFragment.getListener(this.dialog) != null) {
      this.dialog.dismiss();
      PropertiesDialogFragment.getListener(this.dialog).onColorChanged(color);
    }
  }
}
