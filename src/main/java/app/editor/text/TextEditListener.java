/*
 * Applies the text dialog's result to an existing text item in the image editor: the entered
 * string and colour replace that item's content and style, and the tool title is reset.
 */
package app.editor.text;

import android.view.View;

import ja.burhanrashid52.photoeditor.TextStyleBuilder;

import brarevo.clashofclans.cocmap.baselayout.links.R;
import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.EditImageActivity;

public class TextEditListener implements InputDialog.OnTextDoneListener {
  public final EditImageActivity activity;
  /**
   * The text item on the editor canvas that this edit replaces.
   */
  public final View view;

  public TextEditListener(EditImageActivity editImageActivity, View view) {
    this.activity = editImageActivity;
    this.view = view;
  }

  @Override
  public void onTextDone(String value, int color) {
    TextStyleBuilder textStyleBuilder = new TextStyleBuilder();
    // The style carries only the color from the dialog; other style keys stay unset.
    textStyleBuilder.withTextColor(color);
    // Uses the activity's photoEditor field, so the activity must have created it before the
    // dialog finishes.
    this.activity.photoEditor.editText(this.view, value, textStyleBuilder);
    // The tool title goes back to the text label after each edit.
    this.activity.toolTitle.setText(R.string.label_text);
  }
}
