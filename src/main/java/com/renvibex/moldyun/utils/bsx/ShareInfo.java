/*
 * Carries the data for one share action: a bitmap, a title, text content and a MIME type string.
 * Each setter returns the same instance, so calls can be chained, and no field is checked, so any
 * value stays null until set.
 */
package com.renvibex.moldyun.utils.bsx;

import android.graphics.Bitmap;

public class ShareInfo {
    private Bitmap bitmap;
    private String shareTitle;
    private String shareTextContent;
    /**
     * Nothing limits this to the ShareContentType constants; any string is stored as given.
     */
    private String shareContentType;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public ShareInfo setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public ShareInfo setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public String getShareTextContent() {
        return shareTextContent;
    }

    public ShareInfo setShareTextContent(String shareTextContent) {
        this.shareTextContent = shareTextContent;
        return this;
    }

    public String getShareContentType() {
        return shareContentType;
    }

    public ShareInfo setShareContentType(String shareContentType) {
        this.shareContentType = shareContentType;
        return this;
    }
}
