package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for the cropper's image view: shows the image with a crop rectangle that the user drags
 * out with a finger, and cuts that part of the image.
 */
public class CropImageView extends ImageView {
    /** A crop result: the cropped image's Uri c, or the exception d. */
    public static class b_2 {
        public Uri c;
        public Exception d;
    }

    private final RectF crop = new RectF();
    private final Paint paint = new Paint();
    private final float padding;
    private float startX, startY;

    public CropImageView(Context context, d.j.a.a.h_2 options) {
        super(context);
        padding = options.b;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        crop.set(w * padding, h * padding, w * (1 - padding), h * (1 - padding));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(crop, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
        }
        crop.set(Math.min(startX, event.getX()), Math.min(startY, event.getY()),
                Math.max(startX, event.getX()), Math.max(startY, event.getY()));
        invalidate();
        return true;
    }

    /** The part of the image under the crop rectangle. */
    public Bitmap getCroppedImage() {
        Bitmap image = ((BitmapDrawable) getDrawable()).getBitmap();
        Matrix toImage = new Matrix();
        getImageMatrix().invert(toImage);
        RectF area = new RectF(crop);
        toImage.mapRect(area);
        if (!area.intersect(0, 0, image.getWidth(), image.getHeight())) {
            throw new IllegalArgumentException("The crop rectangle is outside the image");
        }
        return Bitmap.createBitmap(image, (int) area.left, (int) area.top,
                Math.max(1, (int) area.width()), Math.max(1, (int) area.height()));
    }
}
