/*
 * Abstract request bean for uploading files: subclasses supply the reference id, and isUpLoadFile
 * scans the dcs list for local files that still exist on disk. The request URL is the same upload
 * endpoint for every subclass.
 */
package com.renvibex.moldyun.utils.upLoadFile.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.Tools.FileUtil;

/**
 * 上传文件
 */
public abstract class BeanUpLoadFiles extends BaseBeanRequest {
    public String uploadFileType;//文件类型
    public String fileTypeCode;//文件类型

    public abstract String getRefId();

    /**
     * Marked transient, so the flag is left out when the bean is serialized.
     */
    private transient boolean needRefId = true;// refId为空时是否不上传

    public boolean isNeedRefId() {
        return needRefId;
    }

    /**
     * 是否有需要上传的本地文件
     */
    public boolean isUpLoadFile() {
        boolean is = false;
        // A null or empty list gives false. The loop stops at the first entry that is not a
        // network file and whose path exists, so [net file, existing local file] gives true.
        if (dcs != null && dcs.size() > 0) {
            for (DcFileData data : dcs) {
                if (!data.isNetFile() && FileUtil.fileIsExists(data.getFilePath())) {
                    is = true;
                } else {
                    is = false;
                }
                if (is) {
                    break;
                }
            }
        }
        return is;
    }

    @Override
    public String getUrl() {
        // Every subclass posts to this one endpoint unless it overrides getUrl.
        return URL_M4.UpLoadFileFromData_URL();
    }
}
