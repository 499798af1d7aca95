package e.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

/**
 * Stand-in for the photo-editor library's brush view (shipped shortened as e.a.a.a): while brush
 * mode is on, a finger draws strokes in the set colour and size.
 */
public class a extends View {
    /** Drawn strokes, the newest on top. */
    public Stack<Pair<Path, Paint>> e = new Stack<>();
    /** Undone strokes. */
    public Stack<Pair<Path, Paint>> f = new Stack<>();
    /** Told when a stroke is finished. */
    public b_2 m;
    private boolean drawing;
    private int color = Color.BLACK;
    private float size = 25;

    public a(Context context) {
        super(context);
    }

    public void setBrushDrawingMode(boolean on) {
        drawing = on;
    }

    public void setBrushColor(int brushColor) {
        color = brushColor;
    }

    public void setBrushSize(float brushSize) {
        size = brushSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Pair<Path, Paint> stroke : e) {
            canvas.drawPath(stroke.first, stroke.second);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawing) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(color);
                paint.setStrokeWidth(size);
                Path path = new Path();
                path.moveTo(x, y);
                e.push(new Pair<>(path, paint));
                f.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move adds a straight segment to the newest stroke, unlike the library's
                // brush, which smooths the stroke with quadratic curves and skips moves shorter
                // than a small touch tolerance.
                e.peek().first.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (m != null) {
                    m.a(this);
                }
                break;
        }
        invalidate();
        return true;
    }
}
