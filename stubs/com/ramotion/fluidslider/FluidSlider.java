/*
 * The position moves in steps of 1/1000 (progress 250 reports 0.25), not continuously as in the
 * fluid slider library.
 */
package com.ramotion.fluidslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the fluid slider, handing on to SeekBar: tells its position listener each new
 * position from 0 to 1.
 */
public class FluidSlider extends SeekBar {
    public FluidSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(1000);
    }

    public void setPositionListener(Function1<? super Float, Unit> listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.invoke(progress / (float) getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
