package app.editor.text;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.EditImageActivity;

/**
 * Keeps the activity and the relative name of the target file; either outcome hides the loading
 * dialog and reports through a snackbar.
 */
public class ImageSaveListener implements PhotoEditor.OnSaveListener {
  public final EditImageActivity activity;
  public final String path;

  public ImageSaveListener(EditImageActivity editImageActivity, String path) {
    this.activity = editImageActivity;
    this.path = path;
  }

  @Override
  public void onSuccess(String imagePath) {
    activity.hideLoading();
    activity.showSnackbar("Image saved to " + path);
  }

  @Override
  public void onFailure(Exception exception) {
    activity.hideLoading();
    activity.showSnackbar("Failed to save image: " + exception.getMessage());
  }
}
