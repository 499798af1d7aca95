/*
 * Fills the emoji grid from a list of strings and, through PlacingAdapter, places a tapped one on
 * the photo as an EMOJI view, shown in that view's tvPhotoEditorText.
 */
package app.photo.editing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvifen.manbeardphotoeditor.R;

import e.a.a.l;
import ja.burhanrashid52.photoeditor.ViewType;

import java.util.ArrayList;

/**
 * The emoji grid; each item is an emoji string.
 */
public class EmojiAdapter extends PlacingAdapter<String> {

    public EmojiAdapter(Context context, ArrayList<String> emojis, l editor, RecyclerView grid) {
        super(emojis, editor, R.layout.emoji_item, ViewType.EMOJI, R.id.tvPhotoEditorText);
    }

    /**
     * Both callers pass a view that must be a TextView: a grid cell's root, and the placed view's
     * tvPhotoEditorText.
     */
    @Override
    public void show(View view, String emoji) {
        ((TextView) view).setText(emoji);
    }
}
