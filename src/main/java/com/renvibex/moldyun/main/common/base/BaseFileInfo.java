package com.renvibex.moldyun.main.common.base;

import android.graphics.Bitmap;

import java.io.Serializable;

public abstract class BaseFileInfo implements Serializable{

    public abstract String getBNetUrl();    //网络地址
    public abstract String getBbitMapEndCode();
    public abstract long getBFileId();
    public abstract String getBFileSux();   //文件后缀
    public abstract String getBFileName();  //文件名称
    public abstract Bitmap getBBitMap();
    public abstract String getBFilePath(String bbitmapEndCode);
    public abstract boolean isBNetFile();

    private String time;    //有些时候需要显示操作时间，在这里

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    //普通网络文件——GeneralNetFile
    //阿里云文件——AliNetFile
    //本地（phone）文件——LocalFile
    public static final int LoaclFile= 1;
    public static final int GneralNetFile = 2;
    public static final int ALiYunNetFile = 3;

    public void setFileNetType(int FileNetType){
        this.fileNetType = FileNetType;
    }

    private int fileNetType;

    /**
     * For net files, an unset type (0) gives GneralNetFile and any other stored value is returned
     * as set; non-net files always give LoaclFile, whatever was set.
     */
    public int getFileNetType(){
        if(isBNetFile()){
            if(fileNetType == 0){
                return GneralNetFile;
            }
            return fileNetType;
        }
        return LoaclFile;
    }
}
