/*
 * Loads images with Glide through static helpers that take a Context, a source (a drawable
 * resource id or a string URI) and either an ImageView or a Bitmap callback. Each overload builds
 * one request from Glide.with(context), adds its own mix of placeholder, error image, size
 * override, centre crop or circle crop, and starts it with into(). No state is kept between calls,
 * so the overloads can be used in any order.
 */
package com.evvania.job.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideUtils {
    /**
     * Receives the decoded Bitmap in the callback overload; it is called only from
     * onResourceReady, so a failed load never reaches it.
     */
    public interface ImageLoadCallback {
        void onResourceReady(Bitmap resource);
    }

    public static void displayImage(Context mContext, int resourceId, ImageView imageView) {
        Glide.with(mContext)
                .load(resourceId)
                .into(imageView);
    }

    public static void displayImage(Context mContext, int resourceId, int placeholder, ImageView imageView) {
        Glide.with(mContext)
                .load(resourceId)
                .placeholder(placeholder)
                .into(imageView);
    }

    public static void displayImage(Context mContext, String uri, ImageView imageView) {
        Glide.with(mContext)
                .load(uri)
                .centerCrop()
                .into(imageView);
    }

    /**
     * override asks Glide to decode at width by height pixels, for example 200 by 200, before
     * centerCrop scales and trims the image to fill the view.
     */
    public static void displayImage(Context mContext, String uri, ImageView imageView, int width, int height) {
        Glide.with(mContext)
                .load(uri)
                .override(width, height)
                .centerCrop()
                .into(imageView);
    }

    public static void displayImage(Context mContext, String uri, int placeholder, ImageView imageView) {
        Glide.with(mContext)
                .load(uri)
                .placeholder(placeholder)
                .into(imageView);
    }

    public static void displayImage(Context mContext, String uri, int placeholder, int error, ImageView imageView) {
        Glide.with(mContext)
                .load(uri)
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }

    public static void displayImage(Context mContext, final String uri, final int placeholder, final ImageLoadCallback callback) {
        Glide.with(mContext)
                .asBitmap()
                .load(uri)
                .placeholder(placeholder)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        callback.onResourceReady(resource);
                    }

                    // Nothing happens when Glide clears this target, and the callback is not told.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    public static void displayRoundImage(Context mContext, String uri, int placeholder, ImageView imageView) {
        // DiskCacheStrategy.ALL keeps both the fetched data and the transformed result on disk,
        // and dontAnimate shows the circular image without a fade.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .transform(new CircleCrop())
                .placeholder(placeholder)
                .dontAnimate();
        Glide.with(mContext).load(uri).apply(options).into(imageView);
    }
}
