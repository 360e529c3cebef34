/*
 * Request bean for the common temporary upload endpoint. Before sending, it can check whether its
 * dcs list holds any local file that still exists on disk.
 */
package com.renvibex.moldyun.utils.upLoadFile.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.Tools.FileUtil;

/**
 * 上传文件
 */
public class BeanOnlyUpLoadFiles extends BaseBeanRequest {
    /**
     * Transient, so Java serialization skips it. Only the setter below touches it here.
     */
    private transient boolean needRefId = true;// refId为空时是否不上传

    public void setNeedRefId(boolean needRefId) {
        this.needRefId = needRefId;
    }


    /**
     * 判断文件是否需要上传
     * 不需要返回false
     */
    public boolean isUpLoadFile() {
        // Stays false for a null or empty list and for lists made up only of network files.
        boolean isUp = false;
        if (dcs != null && dcs.size() > 0) {
            for (DcFileData f : dcs) {
                if (!f.isNetFile()) {
                    // Each local entry overwrites isUp. The loop stops at the first file found on
                    // disk, so one existing file is enough to return true.
                    isUp = FileUtil.fileIsExists(f.getFilePath());
                    if (isUp) {

                        break;
                    }
                }

            }
        }

        return isUp;
    }

    @Override
    public String getUrl() {
        return URL_M4.Commtemp_UploadFile_URL();
    }
}
