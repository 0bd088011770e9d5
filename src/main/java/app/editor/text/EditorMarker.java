package app.editor.text;

/**
 * Empty marker interface with no methods; StickerPresenter implements it.
 */
public interface EditorMarker {}
