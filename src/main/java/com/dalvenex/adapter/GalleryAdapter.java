/*
 * Shows a list of GalleryItem entries, building for each position a vertical LinearLayout with the
 * title, the subtitle and then one ImageView per bitmap. The list is held by reference, so
 * getCount follows its current size. getView builds a new layout on every call and does not reuse
 * convertView.
 */
package com.dalvenex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 图片Adapter
 */
public final class GalleryAdapter extends BaseAdapter {
    private List<GalleryItem> items;
    private Context context;
    
    public GalleryAdapter(Context context,List<GalleryItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so items can only be read through the list given to the
        // constructor.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout linearLayout = new LinearLayout(context);
        // Every ImageView shares these params: wrap content with weight 1, so images split spare
        // height evenly in the vertical layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                                            1.0f);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        Bitmap[] bitmap; // 图片数组
        GalleryItem galleryItem = items.get(position);

        // 获得标题
        TextView view = new TextView(context);
        view.setText(galleryItem.getTitle());
        linearLayout.addView(view);
        // 获得副标题
        view = new TextView(context);
        view.setText(galleryItem.getSubtitle());
        linearLayout.addView(view);
        // 获得图片数组
        bitmap = galleryItem.getBitmaps();
        // A null array adds no images; a null element still adds a blank ImageView, so an array of
        // 3 with the middle one null gives 3 views, the middle empty.
        if (bitmap != null) {
            for (int j = 0; j < bitmap.length; j++) {
                ImageView imageView = new ImageView(context);
                if (bitmap[j] != null) {
                    imageView.setImageBitmap(bitmap[j]);
                }
                linearLayout.addView(imageView, layoutParams);
            }
        }
        return linearLayout;
    }
}
