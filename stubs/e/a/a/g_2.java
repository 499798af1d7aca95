package e.a.a;

import android.view.MotionEvent;
import android.view.View;

import ja.burhanrashid52.photoeditor.MultiTouchListener;
import ja.burhanrashid52.photoeditor.PhotoEditorViewState;

/**
 * Stand-in for the photo-editor library's touch listener (shipped shortened as e.a.a.g_2). It
 * hands on to the served library's MultiTouchListener, which moves, scales and rotates the touched
 * view, and calls the tap handler p.
 */
public class g_2 implements View.OnTouchListener {
    /** The tap handler. */
    public MultiTouchListener.OnGestureControl p;
    private final PhotoEditorViewState state = new PhotoEditorViewState();
    private final MultiTouchListener touch;

    public g_2(l editor) {
        touch = new MultiTouchListener(null, editor.c, editor.c.getSource(), true, null, state);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // MultiTouchListener moves only the selected view.
        state.setCurrentSelectedView(view);
        touch.setOnGestureControl(p);
        return touch.onTouch(view, event);
    }
}
