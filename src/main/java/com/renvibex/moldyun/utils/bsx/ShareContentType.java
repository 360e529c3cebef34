/*
 * Holds MIME type strings for shared content, as constants inside an annotation kept only in
 * source.
 */
package com.renvibex.moldyun.utils.bsx;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 文件描述： 分享的类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ShareContentType {
    String TEXT = "text/plain";//纯文本
    String IMAGE = "image/*";//图片
    String AUDIO = "audio/*";//音频
    String VIDEO = "video/*";//视频
    /**
     * Both halves are wildcards, so this matches content of any MIME type.
     */
    String FILE = "*/*";//附件
}
