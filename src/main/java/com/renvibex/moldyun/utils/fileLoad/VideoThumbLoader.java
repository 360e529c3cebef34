/*
 * Loads small video thumbnails off the main thread and keeps them in a memory cache for a list
 * adapter. showThumbByAsynctack shows a cached bitmap or starts a background task. That task
 * extracts a frame, caches it under the same key, sets it on the ImageView if the view's tag still
 * matches, and asks the adapter to refresh. A per-key timestamp map stops the same video from
 * being requested again within 20 seconds.
 */
package com.renvibex.moldyun.utils.fileLoad;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class VideoThumbLoader {

    private LruCache<String, Bitmap> lruCache;
    private Map<String, Long> requestTimeGap;
    private BaseAdapter adapter;
    private RecyclerView.Adapter rvAdapter;
    private long gap = 20000;

    public VideoThumbLoader(BaseAdapter adapter) {
        // The cap keeps the cast from overflowing. Because sizeOf returns byte counts, the cache
        // holds up to a quarter of the maximum heap in bitmap bytes, e.g. 64 MB for a 256 MB heap.
        int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        int size = maxMemory / 4;
        this.adapter = adapter;
        lruCache = new LruCache<String, Bitmap>(size) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        requestTimeGap = new HashMap<>();
    }

    public VideoThumbLoader(RecyclerView.Adapter rvAdapter) {
        int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        int size = maxMemory / 4;
        this.rvAdapter = rvAdapter;
        lruCache = new LruCache<String, Bitmap>(size) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        requestTimeGap = new HashMap<>();
    }

    public void addVideoThumbToCache(String k, Bitmap b) {
        // The first bitmap stored for a key is kept; later ones are dropped.
        if (getVideoThumbToCache(k) == null) {
            lruCache.put(k, b);
        }
    }

    public Bitmap getVideoThumbToCache(String k) {
        return lruCache.get(k);
    }

    public void showThumbByAsynctack(String k, ImageView i) {
        long cureentTime = System.currentTimeMillis();
        Long fL = requestTimeGap.get(k);
        long startTime = StringUtil.removeLongNull(fL);
        // While a key's last request is younger than 20000 ms, the else branch sets whatever the
        // cache holds, which is null until the task finishes.
        if (getVideoThumbToCache(k) == null && cureentTime - startTime > gap) {
            requestTimeGap.put(k, cureentTime);
            new BobAsynctack(i, k).execute(k);
        } else {
            i.setImageBitmap(getVideoThumbToCache(k));
        }
    }

    class BobAsynctack extends AsyncTask<String, Void, Bitmap> {
        private ImageView imgView;
        private String path;

        public BobAsynctack(ImageView img, String path) {
            this.imgView = img;
            this.path = path;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            long startTime = System.currentTimeMillis();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap bitmap;
            try {
                retriever.setDataSource(strings[0]);
                // A time of -1 lets the retriever pick a representative frame, and the 50 x 50
                // thumbnail recycles the full frame.
                bitmap = retriever.getFrameAtTime(-1);
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, 50, 50, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            } finally {
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // strings[0] and path are both the key passed by showThumbByAsynctack, so the check
            // and the store use the same entry.
            if (bitmap != null && getVideoThumbToCache(strings[0]) == null) {
                addVideoThumbToCache(path, bitmap);
            }
            Logger.v("VideoThumbToCacheTime", path + "---->" + (System.currentTimeMillis() - startTime));
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            Logger.v("VideoThumbToCache", StringUtil.isNotNUllEmpty(bitmap));
            Logger.v("VideoThumbToCache", imgView.getTag());
            Logger.v("VideoThumbToCache", path);
            Logger.v("VideoThumbToCache", "<-------------------------------------------------------------------------------------------------->");

            // The ImageView's tag must be set to the path beforehand; a recycled view now bound to
            // another path keeps its current image.
            if (imgView.getTag().equals(path)) {
                imgView.setImageBitmap(bitmap);
            }
            // Refreshing the adapter lets rebinding views pick up the bitmap from the cache.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (rvAdapter != null) {
                rvAdapter.notifyDataSetChanged();
            }


        }

    }
}
