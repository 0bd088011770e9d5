/*
 * Reads and writes the two spinner indices in AppPreferences under index_town_hall and
 * index_builder, and reports back to UserView.
 */
package app.usersettings;

import android.content.Context;

import app.ui.base.PresenterHolder;
import coc.maps.base.app.shared.util.AppPreferences;

public class UserPresenter extends PresenterHolder<UserView> {

    public UserPresenter(Context context) {
        super(context);
    }

    public void loadSelections() {
        final int townHallIndex = AppPreferences.getInstance().get("index_town_hall", Integer.class);
        final int builderIndex = AppPreferences.getInstance().get("index_builder", Integer.class);
        view.setSelectedIndices(townHallIndex, builderIndex);
    }

    /**
     * Writes to the same keys that loadSelections reads, so a saved pair is what the next visit
     * restores.
     */
    public void saveSelections(int townHallIndex, int builderIndex) {
        // Both keys are written before showSuccess, so the toast appears only after both writes.
        AppPreferences.getInstance().put("index_town_hall", townHallIndex);
        AppPreferences.getInstance().put("index_builder", builderIndex);
        view.showSuccess();
    }
}
