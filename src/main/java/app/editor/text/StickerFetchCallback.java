package app.editor.text;

import app.api.model.AttackMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Always hands the view a list, empty on failure or when response.isSuccessful() is false, so the view never
 * waits on a null.
 */
public class StickerFetchCallback implements Callback<ArrayList<AttackMapper>> {
  public final StickerPresenter presenter;

  public StickerFetchCallback(StickerPresenter stickerPresenter) {
    this.presenter = stickerPresenter;
  }

  /**
   * Here the stickers are delivered before hideLoading; in the other callback the order is
   * reversed.
   */
  @Override
  public void onFailure(Call<ArrayList<AttackMapper>> call, Throwable th) {
    presenter.view.deliverStickers(new ArrayList<>());
    presenter.view.hideLoading();
  }

  @Override
  public void onResponse(Call<ArrayList<AttackMapper>> call, Response<ArrayList<AttackMapper>> response) {
    presenter.view.hideLoading();
    if (!response.isSuccessful()) {
      presenter.view.deliverStickers(new ArrayList<>());
      return;
    }
    ArrayList<AttackMapper> list = response.body();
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
    presenter.view.deliverStickers(presenter.filteredStickers);
  }
}
