package app.editor.text;

import ja.burhanrashid52.photoeditor.TextStyleBuilder;

import brarevo.clashofclans.cocmap.baselayout.links.R;
import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.EditImageActivity;

public class AddTextListener implements InputDialog.OnTextDoneListener {
  public final EditImageActivity activity;

  public AddTextListener(EditImageActivity editImageActivity) {
    this.activity = editImageActivity;
  }

  /**
   * Adds a new text view to the editor in the chosen color, then resets the tool title.
   */
  @Override
  public void onTextDone(String value, int color) {
    TextStyleBuilder textStyleBuilder = new TextStyleBuilder();
    textStyleBuilder.withTextColor(color);
    this.activity.photoEditor.setBrushDrawingMode(false);
    this.activity.photoEditor.addText(value, textStyleBuilder);
    this.activity.toolTitle.setText(R.string.label_text);
  }
}
