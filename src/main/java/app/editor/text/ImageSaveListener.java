package app.editor.text;

import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.EditImageActivity;

/**
 * Keeps the activity and target path; declares no methods of its own.
 */
public class ImageSaveListener implements e.a.a.o.b_2 {
  public final EditImageActivity activity;
  public final String path;

  public ImageSaveListener(EditImageActivity editImageActivity, String str) {
    this.activity = editImageActivity;
    this.path = str;
  }
}
