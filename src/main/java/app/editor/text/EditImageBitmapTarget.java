/*
 * Picasso target that puts a loaded bitmap into the activity's photo editor view as its source
 * image. Failed loads and the placeholder step do nothing, so the editor keeps whatever source it
 * already had.
 */
package app.editor.text;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.EditImageActivity;

public class EditImageBitmapTarget implements Target {
  public final EditImageActivity activity;

  public EditImageBitmapTarget(EditImageActivity editImageActivity) {
    this.activity = editImageActivity;
  }

  @Override
  public void onBitmapFailed(Exception exc, Drawable errorDrawable) {}

  @Override
  public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    this.activity.photoEditorView.getSource().setImageBitmap(bitmap);
  }

  @Override
  public void onPrepareLoad(Drawable placeHolderDrawable) {}
}
