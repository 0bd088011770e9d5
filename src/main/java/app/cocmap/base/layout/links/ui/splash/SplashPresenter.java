/*
 * Presenter between the splash screen and the preference store. checkSavedSelection tells the view
 * whether a choice exists, loadSavedSelection hands back the two stored indices, and saveSelection
 * stores them and then opens the home page.
 */
package app.cocmap.base.layout.links.ui.splash;

import android.content.Context;

import app.ui.base.PresenterHolder;
import coc.maps.base.app.shared.util.AppPreferences;

public class SplashPresenter extends PresenterHolder<SplashView> {

    public SplashPresenter(Context context) {
        super(context);
    }

    public void checkSavedSelection() {
        // An index of 0 is a valid choice, so a separate flag tells whether one was stored.
        view.onDataReady(AppPreferences.getInstance().get("selection_saved", Boolean.class));
    }

    public void loadSavedSelection() {
        // A key never stored reads as 0, so without an earlier save both indices come back as 0.
        final int townHallIndex = AppPreferences.getInstance().get("index_town_hall", Integer.class);
        final int builderIndex = AppPreferences.getInstance().get("index_builder", Integer.class);
        view.restoreSelection(townHallIndex, builderIndex);
    }

    public void saveSelection(int townHallIndex, int builderIndex) {
        AppPreferences.getInstance().put("index_town_hall", townHallIndex);
        AppPreferences.getInstance().put("index_builder", builderIndex);
        // The flag is written only here, so checkSavedSelection reports true from the first save
        // on.
        AppPreferences.getInstance().put("selection_saved", true);
        view.openHomePage();
    }
}
