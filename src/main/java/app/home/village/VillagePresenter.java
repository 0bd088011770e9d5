/*
 * Reads the saved town hall index from app preferences and passes it to the attached view as the
 * tab to select.
 */
package app.home.village;

import android.content.Context;

import coc.maps.base.app.shared.util.AppPreferences;
import app.ui.base.PresenterHolder;

public class VillagePresenter extends PresenterHolder<VillageTabView> {
    public VillagePresenter(Context ctx) {
        super(ctx);
    }
    public void updateTownHall(){
        int index = AppPreferences.getInstance().get("index_town_hall",Integer.class);
        view.setCurrentTab(index);
    }
}
