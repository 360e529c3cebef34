/*
 * Builds a single shared Picasso the first time with is called and returns that same instance on
 * every later call. Its downloader opens each connection as usual and then adds every header from
 * PostRequest.getAuthHeaders before the image is fetched.
 */
package com.renvibex.moldyun.utils.img;

import android.content.Context;
import android.net.Uri;

import com.renvibex.moldyun.utils.vollynet.PostRequest;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * One Picasso whose downloads carry the same token headers as
 * the app's requests, so images behind the backend's file endpoint load.
 */
public class PicassoaddHeader {
    /**
     * The field is volatile so the double-checked locking in with is sound: another thread never
     * sees a Picasso that is only partly built.
     */
    private static volatile Picasso picasso;

    public static Picasso with(Context context) {
        if (picasso == null) {
            synchronized (PicassoaddHeader.class) {
                if (picasso == null) {
                    // Prefers the application context, so the long-lived singleton does not keep
                    // an Activity alive; it falls back to the given context when that is null.
                    Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
                    picasso = new Picasso.Builder(app).downloader(new UrlConnectionDownloader(app) {
                        @Override
                        protected HttpURLConnection openConnection(Uri path) throws IOException {
                            HttpURLConnection connection = super.openConnection(path);
                            // Headers are read again for each connection, so a token that changes
                            // after the build still reaches later downloads.
                            for (Map.Entry<String, String> e : PostRequest.getAuthHeaders(null, true).entrySet()) {
                                connection.setRequestProperty(e.getKey(), e.getValue());
                            }
                            return connection;
                        }
                    }).build();
                }
            }
        }
        return picasso;
    }
}
