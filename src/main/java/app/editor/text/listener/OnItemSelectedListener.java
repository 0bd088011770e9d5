package app.editor.text.listener;

import ja.burhanrashid52.photoeditor.PhotoFilter;

/**
 * Receives the second element of the clicked row's pair from FilterAdapter.
 */
public interface OnItemSelectedListener {
    void onItemSelected(PhotoFilter item);
}
