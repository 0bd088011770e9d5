package app.editor.text.listener;

import e.a.a.r;

/**
 * Receives the second element of the clicked row's pair from ItemListAdapter.
 */
public interface OnItemSelectedListener {
    void onItemSelected(r item);
}
