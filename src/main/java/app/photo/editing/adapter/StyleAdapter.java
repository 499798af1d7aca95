/*
 * Shows each CodedText's code as its icon resource and its text as its label. A tap sends that
 * text, such as "Beard", to onToolSelected.
 */
package app.photo.editing.adapter;

import android.content.Context;

import app.holder.CodedText;

import java.util.ArrayList;

/**
 * The sticker menu's categories.
 */
public class StyleAdapter extends LabelAdapter<CodedText> {

    public StyleAdapter(Context context, ArrayList<CodedText> styles) {
        super(styles);
    }

    @Override
    public int icon(CodedText style) {
        return style.code;
    }

    @Override
    public String label(CodedText style) {
        return style.text;
    }
}
