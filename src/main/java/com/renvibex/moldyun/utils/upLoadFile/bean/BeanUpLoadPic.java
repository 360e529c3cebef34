/*
 * Request bean carrying file upload and delete fields. Its target endpoint is chosen from urlType
 * when getUrl is called, so set urlType before the request is built.
 */
package com.renvibex.moldyun.utils.upLoadFile.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 上传图片数据bean
 */
public class BeanUpLoadPic extends BaseBeanRequest {

    public  String files;
    public  String fileIds;
    public  String fileCode;
    public  String refId;
    public  String refIds;
    public  String  fileNames;
    public String fileId = "";


    public  String  commPartNumberId;
    public  String  fileTypeCode;


    public String moldId;
    public String partId;
    public String processId;
    public String taskId;

    /**
     * Defaults to 1000, which selects the plain upload URL.
     */
    public int urlType = 1000;

    public void setRefId() {

    }

    @Override
    public String getUrl() {
        // The initial value also serves values with no case, such as 1003, which therefore get the
        // plain upload URL.
        String url = URL_M4.UpLoadFile_URL();
        switch (urlType) {
            case 1000:// 上传文件。
                url = URL_M4.UpLoadFile_URL();
                break;
            case 1001:// 删除文件
                url = URL_M4.DeleteFile_URL();
                break;
            // Codes 1002 and 1006 both resolve to the same upload endpoint.
            case 1002:// 上传文件
                url = URL_M4.UpLoadFileWHS_URL();

                break;
            case 1004:// 删除关联的文件
                url = URL_M4.CMMP_DeleteAssociatedMoldyun_URL();
                break;
            case 1005:// 上传零件号文件
                url = URL_M4.UpLoadPartNumberFile_URL();
                break;
            case 1006:// 上传文件
                url = URL_M4.UpLoadFileWHS_URL();
                break;

        }


        return url;
    }

}
