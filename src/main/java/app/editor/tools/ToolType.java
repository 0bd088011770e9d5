package app.editor.tools;

/**
 * Custom enumeration class of the types for tools in editing activity
 */
public enum ToolType {
    /**
     * The ToolsAdapter constructor gives each constant one toolbar entry. A new constant shows
     * only with a matching entry there.
     */
    BRUSH,
    TEXT,
    FILTER,
    VILLAGE,
    BASE,
    TMP,
    ERASER,
    EMOJI
}
