/*
 * Hands one Glide request chain out through an eagerly created singleton. glideLoad passes its
 * context to Glide.with, so the request follows that context's lifecycle.
 */
package com.ralravel.calendar.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a network image into a view, showing the default image while loading and on failure.
 */
public class GlideLoadUtils {

    private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

    public static GlideLoadUtils getInstance() {
        return INSTANCE;
    }

    public void glideLoad(Context context, String url, ImageView imageView, int defaultRes) {
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }
}
