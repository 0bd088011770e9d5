package app.editor.sort;

import android.content.Context;

import app.ui.base.PresenterHolder;

import coc.maps.base.app.shared.util.AppPreferences;

import brarevo.clashofclans.cocmap.baselayout.links.R;

/**
 * Holds the sort option API keys and restores the saved builder hall selection
 */
public class SortPresenter extends PresenterHolder<SortView> implements Sortable {

    public String[] sortOptions;

    public SortPresenter(Context context) {
        super(context);
        // The sort API keys are read from resources once, when the presenter is constructed.
        this.sortOptions = context.getResources().getStringArray(R.array.list_sort_api);
    }

    /**
     * Restore the last saved builder hall selection in the view
     */
    public void restoreBuilderHall() {
        // The saved index goes to the view unchanged, with no range check.
        int index = AppPreferences.getInstance().get("index_builder", Integer.class);
        this.view.showSelection(index);
    }
}
