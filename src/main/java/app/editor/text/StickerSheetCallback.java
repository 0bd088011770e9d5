/*
 * Bottom-sheet callback set by StickerDialogFragment; slide offsets are ignored, and every state
 * other than hidden leaves the fragment showing.
 */
package app.editor.text;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class StickerSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
  public final StickerDialogFragment dialog;

  public StickerSheetCallback(StickerDialogFragment stickerDialogFragment) {
    this.dialog = stickerDialogFragment;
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
