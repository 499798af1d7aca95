/*
 * Fills the sticker grid from boxed drawable ids and, through PlacingAdapter, places a tapped one
 * on the photo as an IMAGE view. The same resource is loaded into the sticker_item cell root and
 * into the placed view's imgPhotoEditorImage.
 */
package app.photo.editing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvifen.manbeardphotoeditor.R;

import app.holder.IntegerBox;
import e.a.a.l;
import ja.burhanrashid52.photoeditor.ViewType;

import java.util.ArrayList;

/**
 * The sticker grid; each item is a drawable id.
 */
public class StickerAdapter extends PlacingAdapter<IntegerBox> {

    public StickerAdapter(Context context, ArrayList<IntegerBox> stickers, l editor, RecyclerView grid) {
        super(stickers, editor, R.layout.sticker_item, ViewType.IMAGE, R.id.imgPhotoEditorImage);
    }

    /**
     * The cell root and imgPhotoEditorImage must both be ImageViews for this cast to hold.
     */
    @Override
    public void show(View view, IntegerBox sticker) {
        ((ImageView) view).setImageResource(sticker.value);
    }
}
