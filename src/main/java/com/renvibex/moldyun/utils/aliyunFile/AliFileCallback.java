/*
 * Callback contract for OSS file operations, reporting progress from the OSS request, success with
 * the file's info, object key, reference id and OSS result, or a failure.
 */
package com.renvibex.moldyun.utils.aliyunFile;

import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.renvibex.moldyun.main.common.base.BaseFileInfo;

public interface AliFileCallback {
    void onSuccess(BaseFileInfo baseFileInfo, String objKey, String refId,OSSResult result);
    void onFail();
    void onProgress(OSSRequest request, long currentSize, long totalSize);
}
