/*
 * Shows each CodedLabel's code as its icon resource and its text as its label. A tap passes that
 * text, such as "Crop", to onToolSelected.
 */
package app.photo.editing.adapter;

import android.content.Context;

import app.holder.CodedLabel;

import java.util.ArrayList;

/**
 * The edit menu's tools.
 */
public class ToolAdapter extends LabelAdapter<CodedLabel> {

    public ToolAdapter(Context context, ArrayList<CodedLabel> tools) {
        super(tools);
    }

    @Override
    public int icon(CodedLabel tool) {
        return tool.code;
    }

    @Override
    public String label(CodedLabel tool) {
        return tool.text;
    }
}
