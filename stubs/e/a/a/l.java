package e.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.R;
import ja.burhanrashid52.photoeditor.ViewType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the photo-editor library's editor (shipped shortened as e.a.a.l): it lays a brush
 * view over the PhotoEditorView and keeps the views placed on it, for undo and redo.
 */
public class l implements e.a.a.b_2 {
    /** The PhotoEditorView that holds the photo and every placed view. */
    public PhotoEditorView c;
    /** The brush view laid over the photo. */
    public a f;
    /** Placed views and finished brush strokes, oldest first. */
    public List<View> g = new ArrayList<>();
    /** Undone views, the last undone at the end. */
    public List<View> h = new ArrayList<>();

    /** The second argument is unused; the caller passes null. */
    public l(b_2 builder, Object unused) {
        c = builder.b;
        f = new a(builder.a);
        f.m = this;
        c.addView(f, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /** Turns brush drawing on or off. */
    public void a(boolean brushMode) {
        f.setBrushDrawingMode(brushMode);
    }

    /** Inflates the photo-editor layout for a view of the given type. */
    public View a(ViewType type) {
        int layout = type == ViewType.IMAGE
                ? R.layout.view_photo_editor_image : R.layout.view_photo_editor_text;
        return LayoutInflater.from(c.getContext()).inflate(layout, c, false);
    }

    /** A new touch listener that moves, scales and rotates the view it is set on. */
    public g_2 a() {
        return new g_2(this);
    }

    /** Places a view in the middle of the photo. */
    public void a(View view, ViewType type) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setTag(type);
        c.addView(view, params);
        g.add(view);
    }

    /** Records a finished (or redone) brush stroke as an added view. */
    @Override
    public void a(a brushView) {
        h.remove(brushView);
        g.add(brushView);
    }

    public static class b_2 {
        public Context a;
        public PhotoEditorView b;

        public b_2(Context context, PhotoEditorView view) {
            a = context;
            b = view;
        }
    }
}
