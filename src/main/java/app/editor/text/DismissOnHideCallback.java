/*
 * Bottom-sheet callback installed by the emoji fragment; slide offsets are ignored, and every
 * state other than hidden leaves the fragment showing.
 */
package app.editor.text;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class DismissOnHideCallback extends BottomSheetBehavior.BottomSheetCallback {
  public final EmojiDialogFragment dialog;

  public DismissOnHideCallback(EmojiDialogFragment emojiDialogFragment) {
    this.dialog = emojiDialogFragment;
  }

  @Override
  public void onSlide(View bottomSheet, float slideOffset) {
  }

  @Override
  public void onStateChanged(View bottomSheet, int newState) {
    // Once the sheet is swiped away, the fragment is dismissed too.
    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
      this.dialog.dismiss();
    }
  }
}
