/*
 * Dialog button handler that finishes the editor activity, with no save step, whichever button it
 * is attached to.
 */
package app.editor.text;

import android.content.DialogInterface;

import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.EditImageActivity;

public class FinishClickListener implements DialogInterface.OnClickListener {
  public final EditImageActivity activity;

  public FinishClickListener(EditImageActivity editImageActivity) {
    this.activity = editImageActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.activity.finish();
  }
}
