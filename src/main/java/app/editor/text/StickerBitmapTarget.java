/*
 * Picasso target for the full-size sticker fetched on tap: it hands the loaded bitmap to the
 * sticker fragment's listener, reached through holder, then adapter, then fragment. Failures and
 * the placeholder step are ignored.
 */
package app.editor.text;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class StickerBitmapTarget implements Target {
  public final StickerDialogFragment.StickerAdapter.StickerViewHolder holder;

  public StickerBitmapTarget(StickerDialogFragment.StickerAdapter.StickerViewHolder stickerViewHolder) {
    this.holder = stickerViewHolder;
  }

  @Override
  public void onBitmapFailed(Exception exc, Drawable errorDrawable) {}

  @Override
  public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    StickerDialogFragment.getListener(holder.adapter.dialog).onStickerBitmap(bitmap);
  }

  @Override
  public void onPrepareLoad(Drawable placeHolderDrawable) {}
}
