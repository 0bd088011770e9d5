package app.editor.text;

import app.api.model.AttackMapper;

import j.K;

import java.util.ArrayList;

/**
 * Always hands the view a list, empty on failure or when response.a() is false, so the view never
 * waits on a null.
 */
public class StickerFetchCallback implements j.d_2<ArrayList<AttackMapper>> {
  public final StickerPresenter presenter;

  public StickerFetchCallback(StickerPresenter stickerPresenter) {
    this.presenter = stickerPresenter;
  }

  /**
   * Here the stickers are delivered before hideLoading; in the other callback the order is
   * reversed.
   */
  @Override
  public void a(j.b_2<ArrayList<AttackMapper>> call, Throwable th) {
    ((StickerCallback)presenter.view).deliverStickers(new ArrayList<>());
    presenter.view.hideLoading();
  }

  @Override
  public void a(j.b_2<ArrayList<AttackMapper>> call, K<ArrayList<AttackMapper>> response) {
    presenter.view.hideLoading();
    if (!response.a()) {
      ((StickerCallback)presenter.view).deliverStickers(new ArrayList<>());
      return;
    }
    ArrayList<AttackMapper> list = response.b;
    // Cleared before refilling so repeated responses don't accumulate; the view receives this same
    // list instance.
    presenter.filteredStickers.clear();
    for (int i = 0; i < list.size(); i++) {
      AttackMapper sticker = list.get(i);
      // keep stickers of the known categories, minus the excluded names
      if (presenter.categories.contains(sticker.typeId) && !presenter.excludedNames.contains(sticker.name)) {
        presenter.filteredStickers.add(sticker);
      }
    }
    ((StickerCallback)presenter.view).deliverStickers(presenter.filteredStickers);
  }
}
