/*
 * Holds one image in whichever form it arrives: a local file path, a network URL or file id, or an
 * encoded string. Each constructor fills a different subset of fields. The getters choose among
 * the filled ones in a fixed order of precedence, turning a path into a Bitmap or an encoded
 * string on demand through BitmapUtil.
 */
package com.renvibex.moldyun.utils.DICM;

import android.graphics.Bitmap;

import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;

/**
 * 图片类封装
 */
public class BitmapData implements Serializable {
    //原始路径
    private String filePath; //本地图片
    //新的传输方式

    private String aliasName; //文件的原始名
    private String netUrl;
    /**
     * Set only by the (String, int) constructor, since its setter leaves the field unchanged.
     */
    private int fileNetType;
    private String suffix; //文件类型
    private String fileName; //文件名
    private boolean isNetPic; //是否是网络图片 还是本地
    private String fileTime;
    /**
     * Set only by the (String, boolean) constructor and read back through getFileId, which may
     * return netUrl instead.
     */
    private String fileId;
    //传字符串方式
    private String bitmapEncode;

    private String imgName;

    public BitmapData() {
    }

    public String getFileTime() {
        return fileTime;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public int getFileNetType() {
        return fileNetType;
    }

    //传入的值被忽略
    public void setFileNetType(int fileNetType) {
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isNetPic() {
        return isNetPic;
    }

    public void setNetPic(boolean netPic) {
        isNetPic = netPic;
    }

    public String getFileId() {
        // When StringUtil.numToStrRemoveZero returns null for the stored id, the network URL is
        // returned in its place.
        if (StringUtil.numToStrRemoveZero(fileId, true) == null) {
            return getNetUrl();
        }

        return fileId;
    }

    //传入的值被忽略
    public void setFileId(String fileId) {
    }

    public BitmapData(String fileId, boolean isNetPic) {
        this.fileId = fileId;
        this.isNetPic = isNetPic;
    }

    public BitmapData(String netUrl, int fileType) {
        this.netUrl = netUrl;
        // Only a type of 3 marks the image as coming from the network; any other value leaves
        // isNetPic false, and the type is stored either way.
        if (fileType == 3) {
            this.isNetPic = true;
        }
        this.fileNetType = fileType;
    }

    /**
     * The name is kept exactly as given here, unlike the single-String constructor, which derives
     * it from a path.
     */
    public BitmapData(String bitmapEncode, String imgName) {
        this.bitmapEncode = bitmapEncode;
        this.imgName = imgName;
    }

    public BitmapData(boolean isNetPic, String bitmapEncode) {
        this.bitmapEncode = bitmapEncode;
        this.isNetPic = isNetPic;
    }

    /**
     * 本地 路径
     **/
    public BitmapData(String filePath) {
        // On a new object imgName is still unassigned, so any non-empty path sets the name to the
        // last element of the array StringUtil.StringSubset returns for the separator "/".
        if ((imgName == null || imgName.isEmpty()) && filePath != null && !filePath.isEmpty()) {
            String[] fileRoad = StringUtil.StringSubset(filePath, "/");
            if (fileRoad != null) {
                imgName = fileRoad[fileRoad.length - 1];
            }
        }

        this.filePath = filePath;
    }

    /**
     * 读取本地图片，或解码字符串图片
     */
    public Bitmap getBitmap() {
        // A path wins over an encoded string when both are set, and with neither the result is
        // null.
        if (StringUtil.isNotNUllEmpty(filePath)) {
            return BitmapUtil.pathToBitmap(filePath);
        }
        if (StringUtil.isNotNUllEmpty(bitmapEncode)) {
            return BitmapUtil.getStringtoBitmap(bitmapEncode);
        }
        return null;
    }

    public String getBitmapEncode() {
        // A stored encoding is returned as is. Otherwise the file is loaded and encoded again on
        // every call, with 1024 passed to BitmapToString, and an empty string means there is no
        // source.
        if (StringUtil.isNotNUllEmpty(bitmapEncode)) {
            return bitmapEncode;
        }
        if (StringUtil.isNotNUllEmpty(filePath)) {
            return BitmapUtil.BitmapToString(BitmapUtil.pathToBitmap(filePath), 1024);
        }
        return "";
    }

    public String getImgName() {
        return imgName;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Changing the path does not update imgName, which is fixed at construction.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
