/*
 * Gathers share settings in a Builder and turns them into one ACTION_SEND intent in shareBySystem.
 * That intent goes straight to a named activity when a component is set, and otherwise through the
 * system chooser. The Share2 instance keeps the Builder and reads its fields only when
 * shareBySystem runs, so build is needed first.
 */
package com.renvibex.moldyun.utils.bsx;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

/**
 * Used by ShareUtil.wxWorkShare: shares text or a file through the
 * system's ACTION_SEND, to one given app's activity when a component is set.
 */
public class Share2 {
    private final Builder b;

    private Share2(Builder builder) {
        this.b = builder;
    }

    public void shareBySystem() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // With no content type set, the intent is typed as ShareContentType.TEXT.
        intent.setType(TextUtils.isEmpty(b.contentType) ? ShareContentType.TEXT : b.contentType);
        if (!TextUtils.isEmpty(b.title)) intent.putExtra(Intent.EXTRA_SUBJECT, b.title);
        if (!TextUtils.isEmpty(b.textContent)) intent.putExtra(Intent.EXTRA_TEXT, b.textContent);
        if (b.shareFileUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, b.shareFileUri);
            // Grants the receiving app read access to the content Uri; without it, the target may
            // fail to open a file shared through a provider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            // A set component skips the chooser. If that app or activity is not installed, the
            // exception below is logged and nothing reaches the caller.
            if (b.component != null) {
                intent.setComponent(b.component);
                b.activity.startActivity(intent);
            } else {
                // The chooser is titled with the subject, which may be null when no title was set.
                b.activity.startActivity(Intent.createChooser(intent, b.title));
            }
        } catch (ActivityNotFoundException e) {
            Log.e("Share2", "no app to share to", e);
        }
    }

    /**
     * Only the Activity is required; every other field is optional and may be left unset.
     */
    public static class Builder {
        private final Activity activity;
        private String contentType;
        private Uri shareFileUri;
        private String title;
        private String textContent;
        private ComponentName component;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        /**
         * Both names are used as given to build the explicit target; nothing checks that they
         * exist.
         */
        public Builder setShareToComponent(String packageName, String className) {
            this.component = new ComponentName(packageName, className);
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
