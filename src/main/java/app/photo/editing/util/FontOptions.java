package app.photo.editing.util;

/**
 * The font chosen in the text panel's spinner.
 */
public class FontOptions {

    /**
     * The spinner position, an index into PhotoEditor.fontFiles.
     */
    public int selectedFont;
}
