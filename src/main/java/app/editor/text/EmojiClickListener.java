/*
 * Handles a tap on an emoji cell: it takes the emoji at the holder's layout position, gives it to
 * the fragment's listener when one is set, and closes the sheet in every case.
 */
package app.editor.text;

import android.view.View;

public class EmojiClickListener implements View.OnClickListener {
  public final EmojiDialogFragment.EmojiAdapter.EmojiViewHolder holder;

  public EmojiClickListener(EmojiDialogFragment.EmojiAdapter.EmojiViewHolder emojiViewHolder, EmojiDialogFragment.EmojiAdapter emojiAdapter) {
    this.holder = emojiViewHolder;
  }

  @Override
  public void onClick(View view) {
    if (EmojiDialogFragment.getListener(this.holder.adapter.dialog) != null) {
      EmojiDialogFragment.getListener(this.holder.adapter.dialog)
          .onEmojiSelected(this.holder.adapter.emojis.get(this.holder.getLayoutPosition()));
    }
    this.holder.adapter.dialog.dismiss();
  }
}
