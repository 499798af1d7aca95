/*
 * Supplies the home slider's pages. Each position gets a fresh center-cropped ImageView showing
 * the drawable id stored at that index in items. The view is added to the pager's container and
 * returned as the page's key, so isViewFromObject is an identity check and destroyItem removes
 * that same view. items starts empty and getCount follows it, so filling it later needs
 * notifyDataSetChanged.
 */
package app.photo.editor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.holder.IntBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the home slider, one image per item; items holds drawable ids.
 */
public class SliderAdapter extends PagerAdapter {

    public List<IntBox> items = new ArrayList<>();
    public Context context;

    public SliderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(items.get(position).value);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
