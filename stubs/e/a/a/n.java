package e.a.a;

/**
 * Stand-in for the photo-editor library's array ids (shipped shortened as e.a.a.n): the emoji list
 * is the app's own array.
 */
public class n {
    public static final int photo_editor_emoji = com.ixvifen.manbeardphotoeditor.R.array.photo_editor_emoji;
}
