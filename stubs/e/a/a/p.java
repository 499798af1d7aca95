package e.a.a;

import ja.burhanrashid52.photoeditor.R;

/**
 * Stand-in for the photo-editor library's view ids (shipped shortened as e.a.a.p): the ids of the
 * served photoeditor layouts.
 */
public class p {
    public static final int tvPhotoEditorText = R.id.tvPhotoEditorText;
    public static final int imgPhotoEditorClose = R.id.imgPhotoEditorClose;
    public static final int imgPhotoEditorImage = R.id.imgPhotoEditorImage;
    public static final int frmBorder = R.id.frmBorder;
}
