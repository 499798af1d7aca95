package app.photo.editing.util;

import android.content.DialogInterface;

import com.ixvifen.manbeardphotoeditor.Activities.PhotoEditor;

/**
 * Change Bg's OK: the chosen colour becomes the editor's background.
 */
public class ColorPickListener implements d.e.a.k.a {

    public static final ColorPickListener INSTANCE = new ColorPickListener();

    @Override
    public void a(DialogInterface dialog, int color, Integer[] colors) {
        PhotoEditor.photoEditorView.setBackgroundColor(color);
    }
}
