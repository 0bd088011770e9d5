package app.editor.sort;

import java.util.ArrayList;

import app.api.model.MapEntry;
import app.ui.base.LoadingView;

/**
 * The screen for sorted map entries. It receives an empty list, not an error, when loading fails.
 */
public interface SortView extends LoadingView {

    /**
     * Show the selected builder hall
     *
     * @param index selected builder hall index
     */
    void showSelection(int index);

    /**
     * Display the loaded items
     *
     * @param items loaded items, empty when loading failed
     */
    void showItems(ArrayList<MapEntry> items);
}
