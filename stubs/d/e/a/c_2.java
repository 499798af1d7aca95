package d.e.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the colour picker's wheel view (shipped shortened as d.e.a.c_2): a flower of
 * `density` colour petals around the centre; a tap selects the nearest petal.
 */
public class c_2 extends View {
    public enum b_2 {FLOWER}

    public d_2 listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selected;

    public c_2(Context context) {
        super(context);
        setMinimumHeight(400);
    }

    public void setDensity(int petals) {
        density = petals;
        invalidate();
    }

    public int getColor(int petal) {
        return Color.HSVToColor(new float[]{360f * petal / density, 1f, 1f});
    }

    public int getSelectedColor() {
        return getColor(selected);
    }

    public Integer[] getAllColors() {
        Integer[] colors = new Integer[density];
        for (int i = 0; i < density; i++) {
            colors[i] = getColor(i);
        }
        return colors;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float petalX(int petal) {
        return getWidth() / 2f + radius() * 0.6f * (float) Math.cos(2 * Math.PI * petal / density);
    }

    private float petalY(int petal) {
        return getHeight() / 2f + radius() * 0.6f * (float) Math.sin(2 * Math.PI * petal / density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float petalRadius = radius() * 0.3f;
        for (int i = 0; i < density; i++) {
            paint.setColor(getColor(i));
            canvas.drawCircle(petalX(i), petalY(i), i == selected ? petalRadius * 1.3f : petalRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lifted finger picks a petal here, unlike the library's wheel, which already moves
        // the selection while the finger is down or dragging and tells the listener once the
        // finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            double best = Double.MAX_VALUE;
            for (int i = 0; i < density; i++) {
                double distance = Math.hypot(event.getX() - petalX(i), event.getY() - petalY(i));
                if (distance < best) {
                    best = distance;
                    selected = i;
                }
            }
            invalidate();
            if (listener != null) {
                listener.a(getSelectedColor());
            }
        }
        return true;
    }
}
