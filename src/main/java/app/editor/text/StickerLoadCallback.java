package app.editor.text;

import com.squareup.picasso.Callback;

public class StickerLoadCallback implements Callback {
  public final StickerDialogFragment.StickerAdapter adapter;
  public final int position;

  public StickerLoadCallback(StickerDialogFragment.StickerAdapter adapter2, int i) {
    this.adapter = adapter2;
    this.position = i;
  }

  @Override
  public void onSuccess() {
  }

  /**
   * Drops a sticker whose image failed to load from both the cached group and the shown list. Both
   * lists hold the same order, so one position removes the same sticker from each.
   */
  @Override
  public void onError(Exception e) {
    // Any exception, such as a -1 selectedIndex or a position past the end, is swallowed and
    // nothing is removed.
    try {
      StickerDialogFragment.getStickerGroups(this.adapter.dialog)
          .get(StickerDialogFragment.getSelectedIndex(this.adapter.dialog))
          .remove(this.position);
      StickerDialogFragment.getCurrentStickers(this.adapter.dialog).remove(this.position);
      this.adapter.notifyItemRemoved(this.position);
      this.adapter.notifyItemRangeChanged(this.position, StickerDialogFragment.getCurrentStickers(this.adapter.dialog).size());
    } catch (Exception unused) {
    }
  }
}
