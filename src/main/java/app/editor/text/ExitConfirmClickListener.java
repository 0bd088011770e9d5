/*
 * Dialog button handler that saves the edited image through the activity's static saveImageFrom,
 * whichever button it is bound to.
 */
package app.editor.text;

import android.content.DialogInterface;

import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.EditImageActivity;

public class ExitConfirmClickListener implements DialogInterface.OnClickListener {
  public final EditImageActivity activity;

  public ExitConfirmClickListener(EditImageActivity editImageActivity) {
    this.activity = editImageActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    EditImageActivity.saveImageFrom(this.activity);
  }
}
