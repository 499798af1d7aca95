package app.photo.editing.util;

import com.ixvifen.manbeardphotoeditor.Activities.PhotoEditor;

/**
 * Change Bg's colour wheel: each colour tapped becomes the editor's background.
 */
public class DialogCallback implements d.e.a.d_2 {

    public static final DialogCallback INSTANCE = new DialogCallback();

    @Override
    public void a(int color) {
        PhotoEditor.photoEditorView.setBackgroundColor(color);
    }
}
