/*
 * Holds one gallery entry, a bitmap array, a title and a subtitle, set once in the constructor and
 * read through getters by GalleryAdapter.
 */
package com.dalvenex.adapter;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 存储图片数组及标题的数据项
 */
public final class GalleryItem {
    private Context context;
    private Bitmap[] bitmaps;
    private String title;
    private String subtitle;
    
    public GalleryItem(Context context,Bitmap[] bitmaps, String title, String subtitle) {
        this.bitmaps = bitmaps;
        this.title = title;
        this.subtitle = subtitle;
        this.context = context;
    }
    
    /**
     * Returns the array the item holds, not a copy, so element changes show in later getView
     * calls.
     */
    public Bitmap[] getBitmaps() {
        return bitmaps;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getSubtitle() {
        return subtitle;
    }
}
