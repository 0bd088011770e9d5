package app.editor.text;

import com.squareup.picasso.Callback;

import app.api.model.AttackMapper;

public class StickerLoadCallback implements Callback {
  public final StickerDialogFragment.StickerAdapter adapter;
  // The sticker bound at index i; its position is looked up on failure, as earlier removals
  // shift it.
  public final AttackMapper sticker;

  public StickerLoadCallback(StickerDialogFragment.StickerAdapter adapter, int i) {
    this.adapter = adapter;
    this.sticker = StickerDialogFragment.getCurrentStickers(adapter.dialog).get(i);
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
    // Any exception, such as a -1 selectedIndex or a sticker no longer shown, is swallowed and
    // nothing is removed.
    try {
      int position = StickerDialogFragment.getCurrentStickers(this.adapter.dialog).indexOf(this.sticker);
      StickerDialogFragment.getStickerGroups(this.adapter.dialog)
          .get(StickerDialogFragment.getSelectedIndex(this.adapter.dialog))
          .remove(position);
      StickerDialogFragment.getCurrentStickers(this.adapter.dialog).remove(position);
      this.adapter.notifyItemRemoved(position);
      this.adapter.notifyItemRangeChanged(position, StickerDialogFragment.getCurrentStickers(this.adapter.dialog).size());
    } catch (Exception unused) {
    }
  }
}
