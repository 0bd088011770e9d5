/*
 * Presenter for the sticker sheet that holds the filter applied to fetched stickers: only the four
 * listed type ids are kept, and the three listed names are dropped. StickerFetchCallback clears
 * and refills filteredStickers on each successful response.
 */
package app.editor.text;

import android.content.Context;

import app.api.model.AttackMapper;

import app.ui.base.PresenterHolder;

import java.util.ArrayList;

public class StickerPresenter extends PresenterHolder<StickerCallback> implements EditorMarker {
  public ArrayList<String> categories;
  public ArrayList<String> excludedNames;
  public ArrayList<AttackMapper> filteredStickers = new ArrayList<>();

  public StickerPresenter(Context context) {
    super(context);
    categories = new ArrayList<>();
    categories.add("troops");
    categories.add("spells");
    categories.add("siege_machines");
    categories.add("heroes");
    this.excludedNames = new ArrayList<>();
    excludedNames.add("Battle Ram");
    excludedNames.add("Pumpkin Barbarian");
    excludedNames.add("/");
  }
}
