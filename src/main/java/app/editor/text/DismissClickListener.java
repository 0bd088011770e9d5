/*
 * Closes the dialog whose button was pressed, whichever button it was; the activity passed in is
 * not kept.
 */
package app.editor.text;

import android.content.DialogInterface;

import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.EditImageActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
  public DismissClickListener(EditImageActivity editImageActivity) {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
