package e.a.a;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ja.burhanrashid52.photoeditor.MultiTouchListener;
import ja.burhanrashid52.photoeditor.R;

/**
 * Stand-in for the photo-editor library's tap handler for placed views (shipped shortened as
 * e.a.a.j_2): a tap shows the view's border and close icon, and the close icon removes the view.
 */
public class j_2 implements MultiTouchListener.OnGestureControl {
    private final FrameLayout border;
    private final ImageView close;

    /** The text view is not used: a tap does not edit the text. */
    public j_2(l editor, FrameLayout border, ImageView close, TextView text, View root) {
        this.border = border;
        this.close = close;
        close.setOnClickListener(v -> {
            editor.c.removeView(root);
            editor.g.remove(root);
        });
    }

    @Override
    public void onClick() {
        border.setBackgroundResource(R.drawable.rounded_border_tv);
        close.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLongClick() {
    }
}
