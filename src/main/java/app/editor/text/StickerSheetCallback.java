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
    // 5 is BottomSheetBehavior.STATE_HIDDEN: once the sheet is swiped away, the fragment is
    // dismissed too.
    if (newState == 5) {
      this.dialog.dismiss();
    }
  }
}
