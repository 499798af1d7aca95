/*
 * The dot indicator is always a worm and pages always slide with the pager's own animation,
 * whatever setIndicatorAnimation or setSliderTransformAnimation is given; the library applies the
 * chosen indicator animation and page transformer.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import d.i.a.a.d.d.e_2;
import d.i.a.d_2;

/**
 * Stand-in for the auto image slider: a ViewPager that turns its pages every f ms (run() is one
 * turn, posted again on b) with a worm dot indicator along its bottom edge.
 */
public class SliderView extends FrameLayout implements Runnable {
    public interface a {
        void a(int position);
    }

    /** Runs the auto-cycle turns. */
    public Handler b = new Handler(Looper.getMainLooper());
    /** Delay between two turns, in ms. */
    public long f = 2000;
    private final ViewPager pager;
    private final Indicator indicator;
    private int direction;
    private int step = 1;
    private boolean autoCycle;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private a indicatorClickListener;
    /** The page position plus the offset of the slide under way. */
    private float scroll;

    public SliderView(Context context, AttributeSet attrs) {
        // Reads none of the slider's own XML attributes, such as auto cycle, scroll time or
        // indicator settings, which the library applies from attrs, so they take effect only
        // through the setters.
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (24 * getResources().getDisplayMetrics().density), Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                scroll = position + offset;
                indicator.invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                onPageScrolled(position, 0, 0);
            }
        });
    }

    public void setSliderAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
    }

    /** The worm is the only indicator animation. */
    public void setIndicatorAnimation(e_2 animation) {
    }

    /** The simple transformation is the pager's own slide. */
    public void setSliderTransformAnimation(d_2 transformation) {
    }

    /** 0 turns right, 1 left, 2 back and forth. */
    public void setAutoCycleDirection(int autoCycleDirection) {
        direction = autoCycleDirection;
        step = direction == 1 ? -1 : 1;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
    }

    public void setScrollTimeInSec(int seconds) {
        f = seconds * 1000L;
    }

    public void setAutoCycle(boolean on) {
        autoCycle = on;
        b.removeCallbacks(this);
        if (on) {
            b.postDelayed(this, f);
        }
    }

    public void setOnIndicatorClickListener(a listener) {
        indicatorClickListener = listener;
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    private int count() {
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Override
    public void run() {
        int count = count();
        if (count > 1) {
            int next = pager.getCurrentItem() + step;
            if (next < 0 || next >= count) {
                if (direction == 2) {
                    step = -step;
                    next = pager.getCurrentItem() + step;
                } else {
                    next = (next + count) % count;
                }
            }
            pager.setCurrentItem(next, true);
        }
        if (autoCycle) {
            b.postDelayed(this, f);
        }
    }

    private class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Indicator(Context context) {
            super(context);
        }

        private float dotX(float dot) {
            float spacing = getHeight();
            return getWidth() / 2f + (dot - (count() - 1) / 2f) * spacing;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = getHeight() / 5f, y = getHeight() / 2f;
            paint.setColor(unselectedColor);
            for (int dot = 0; dot < count(); dot++) {
                canvas.drawCircle(dotX(dot), y, radius, paint);
            }
            // The worm: its head reaches the next dot in the first half of a slide, its tail
            // follows in the second half.
            int page = (int) scroll;
            float offset = scroll - page;
            float head = dotX(page + Math.min(1, offset * 2)), tail = dotX(page + Math.max(0, offset * 2 - 1));
            paint.setColor(selectedColor);
            canvas.drawRoundRect(tail - radius, y - radius, head + radius, y + radius, radius, radius, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && count() > 0) {
                int dot = Math.round((event.getX() - dotX(0)) / getHeight());
                dot = Math.max(0, Math.min(count() - 1, dot));
                pager.setCurrentItem(dot);
                if (indicatorClickListener != null) {
                    indicatorClickListener.a(dot);
                }
            }
            return true;
        }
    }
}
