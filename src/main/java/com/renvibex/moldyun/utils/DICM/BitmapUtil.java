/*
 * Converts images between forms: it draws a view into a bitmap, reads image files with
 * power-of-two downsampling, encodes a bitmap as size-capped JPEG Base64 and decodes Base64 back.
 * All methods are static and independent, and pathToBitmap calls decodeSampledBitmapFromFd with a
 * fixed bound of 1280.
 */
package com.renvibex.moldyun.utils.DICM;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;

/**
 * Bitmaps from files, views and Base64 text, and back.
 */
public class BitmapUtil {

    /** 整个View（ScrollView取其全部内容）画成Bitmap */
    public static Bitmap getBitmapByView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        // For a ViewGroup with children, the height is the sum of the child heights, so a
        // ScrollView yields its whole content height; children of 300 and 500 px give 800.
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            h = 0;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                h += ((ViewGroup) view).getChildAt(i).getHeight();
            }
        }
        // Each side is at least 1 because Bitmap.createBitmap rejects a zero size, as with a view
        // not yet laid out. RGB_565 has no alpha, which is why the canvas is filled white first.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** JPEG压缩到不超过maxKb后的Base64 */
    public static String BitmapToString(Bitmap bitmap, int maxKb) {
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // KB is computed with integer division, so 200.9 KB passes for maxKb 200. Quality steps
        // from 100 down to 10, giving at most ten compress passes, and the last result may still
        // exceed maxKb.
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** 按目标宽高取样读图 */
    public static Bitmap decodeSampledBitmapFromFd(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample only while both halved sides stay at or above the target. For
        // example, 4000x3000 with a target of 1280 gives sample 2 and a 2000x1500 bitmap.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** 本地图片，边长大于1280时取样 */
    public static Bitmap pathToBitmap(String path) {
        // Sampling starts only when both sides are at least 2560, so a 3000x2000 image loads at
        // full size.
        return decodeSampledBitmapFromFd(path, 1280, 1280);
    }

    /** Base64（可带data:前缀）转Bitmap，失败为null */
    public static Bitmap getStringtoBitmap(String string) {
        if (string == null) return null;
        try {
            int comma = string.indexOf(',');
            if (string.startsWith("data:") && comma > 0) string = string.substring(comma + 1);
            // Base64.decode throws IllegalArgumentException on bad input, which is caught below;
            // bytes that are not an image make decodeByteArray return null.
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
