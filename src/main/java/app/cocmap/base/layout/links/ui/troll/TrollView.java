/*
 * View contract for the troll screen; MapsLoadListener calls showMaps and then hideLoading on it.
 */
package app.cocmap.base.layout.links.ui.troll;

import java.util.ArrayList;

import app.api.model.MapEntry;
import app.ui.base.LoadingView;

/**
 * The troll screen: it shows the loaded maps, an empty list when loading fails.
 */
public interface TrollView extends LoadingView {

    void showMaps(ArrayList<MapEntry> maps);
}
