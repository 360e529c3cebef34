/*
 * Implements PictureSelector's ImageEngine by loading every image through Picasso, using one
 * shared instance. Each request is tagged with its Context, which lets pauseRequests and
 * resumeRequests hold and restart just that Context's requests.
 */
package com.renvibex.moldyun.utils.DICM;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * Used by DCFileUtils: PictureSelector's image loader. Glide is not
 * on the class path, so it loads through Picasso, which the app already uses.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    /**
     * Created lazily on first use; synchronized so concurrent first calls share a single instance.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) instance = new GlideEngine();
        return instance;
    }

    private RequestCreator load(Context context, String url) {
        Picasso picasso = Picasso.with(context);
        if (url == null || url.contains("://")) return picasso.load(url == null ? null : Uri.parse(url)).tag(context);
        return picasso.load(new File(url)).tag(context);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        load(context, url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // Fits the image inside maxWidth×maxHeight keeping its aspect ratio; onlyScaleDown leaves
        // smaller images at their own size.
        load(context, url).resize(maxWidth, maxHeight).centerInside().onlyScaleDown().into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // A fixed 180×180 pixel square cropped from the centre; grid thumbnails below use 200×200.
        load(context, url).resize(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        load(context, url).resize(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Picasso.with(context).pauseTag(context);
    }

    @Override
    public void resumeRequests(Context context) {
        Picasso.with(context).resumeTag(context);
    }
}
