/*
 * Presenter for the troll screen; its only state is the sort key array, read from resources once
 * when the presenter is built.
 */
package app.cocmap.base.layout.links.ui.troll;

import android.content.Context;

import app.ui.base.PresenterHolder;

import brarevo.clashofclans.cocmap.baselayout.links.R;

/**
 * Holds the sort option API keys, in the order of R.array.list_option.
 */
public class TrollPresenter extends PresenterHolder<TrollView> {

    public String[] sortOptions;

    public TrollPresenter(Context context) {
        super(context);
        this.sortOptions = context.getResources().getStringArray(R.array.list_sort_api);
    }
}
