package app.photo.editing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvifen.manbeardphotoeditor.R;

import e.a.a.g_2;
import e.a.a.j_2;
import e.a.a.l;
import ja.burhanrashid52.photoeditor.ViewType;

import java.util.List;

/**
 * A grid of items. Tapping one puts it on the photo through the editor, movable, scalable and
 * rotatable like text, with a close icon that removes it.
 */
public abstract class PlacingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> items;
    public l editor;
    public int itemLayout;
    public ViewType viewType;
    /** The view in the placed layout that shows the item. */
    public int contentId;

    public PlacingAdapter(List<T> items, l editor, int itemLayout, ViewType viewType, int contentId) {
        this.items = items;
        this.editor = editor;
        this.itemLayout = itemLayout;
        this.viewType = viewType;
        this.contentId = contentId;
    }

    /** Shows the item in a grid cell or in its placed view. */
    public abstract void show(View view, T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        show(holder.itemView, item);
        holder.itemView.setOnClickListener(v -> place(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void place(T item) {
        View rootView = editor.a(viewType);
        show(rootView.findViewById(contentId), item);
        g_2 multiTouchListener = editor.a();
        multiTouchListener.p = new j_2(editor, rootView.findViewById(R.id.frmBorder),
                rootView.findViewById(R.id.imgPhotoEditorClose),
                rootView.findViewById(R.id.tvPhotoEditorText), rootView);
        rootView.setOnTouchListener(multiTouchListener);
        editor.a(rootView, viewType);
    }
}
