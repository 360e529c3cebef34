/*
 * Adds one finish notification to the OSS file callback, separate from its success and failure
 * methods.
 */
package com.renvibex.moldyun.utils.aliyunFile;

public interface AliFileFinshCallback extends AliFileCallback {
    void finsh();
}
