/*
 * Subclasses choose the icon resource and label text for each item, and onBindViewHolder fills a
 * tool_item cell with them and wires its tap. The label is both the text shown and the key sent to
 * onToolSelected, so changing a label in the data changes which tool runs. Items are read live
 * from the list, so a caller that changes it must notify the adapter.
 */
package app.photo.editing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvifen.manbeardphotoeditor.Activities.PhotoEditor;
import com.ixvifen.manbeardphotoeditor.R;

import java.util.List;

/**
 * A row of icons with labels. Tapping one runs PhotoEditor.onToolSelected with its label; the
 * screen is reached through the row's own context, as the adapters are given the application's.
 */
public abstract class LabelAdapter<T> extends RecyclerView.Adapter<LabelAdapter.Holder> {

    public List<T> items;

    public LabelAdapter(List<T> items) {
        this.items = items;
    }

    public abstract int icon(T item);

    public abstract String label(T item);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        T item = items.get(position);
        holder.icon.setImageResource(icon(item));
        holder.label.setText(label(item));
        // The cast needs the row's context to be a PhotoEditor, and a list hosted anywhere else
        // would throw ClassCastException on tap. label(item) is worked out again at tap time.
        holder.itemView.setOnClickListener(v -> ((PhotoEditor) v.getContext()).onToolSelected(label(item)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;

        public Holder(View itemView) {
            super(itemView);
            // Both ids must exist in tool_item; findViewById would give null and binding would
            // then fail.
            icon = itemView.findViewById(R.id.icon);
            label = itemView.findViewById(R.id.label);
        }
    }
}
