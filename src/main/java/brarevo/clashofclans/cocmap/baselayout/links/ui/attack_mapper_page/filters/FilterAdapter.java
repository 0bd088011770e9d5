package brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page.filters;

import app.editor.text.listener.ItemListAdapter;
import app.editor.text.listener.OnItemSelectedListener;

/**
 * The editor's filter list under the name EditImageActivity uses; the adapter is ItemListAdapter.
 */
public class FilterAdapter extends ItemListAdapter {

    public FilterAdapter(OnItemSelectedListener listener) {
        super(listener);
    }
}
