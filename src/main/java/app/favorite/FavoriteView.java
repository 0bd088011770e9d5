/*
 * Lets the presenter hand a list of favorite maps to the screen for display.
 */
package app.favorite;

import java.util.ArrayList;

import app.api.model.MapEntry;
import app.ui.base.LoadingView;

public interface FavoriteView extends LoadingView {
    void showFavorites(ArrayList<MapEntry> maps);
}
