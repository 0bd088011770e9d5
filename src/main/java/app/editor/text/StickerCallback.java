/*
 * Adds a single delivery method for fetched sticker lists to the LoadingView contract.
 */
package app.editor.text;

import app.api.model.AttackMapper;

import app.ui.base.LoadingView;

import java.util.ArrayList;

public interface StickerCallback extends LoadingView {
  void deliverStickers(ArrayList<AttackMapper> map);
}
