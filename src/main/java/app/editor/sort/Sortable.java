package app.editor.sort;

/**
 * Marker interface implemented by the sort presenter
 */
public interface Sortable {
}
