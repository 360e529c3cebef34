/*
 * Holds a reply listing folders by numeric id and name. The row type is annotated with its id and
 * name getters and the key mfFolderKey.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Root folders of the mold folder tree (reply of common BeanFolder), shown in the side menu under "mfFolderKey".
 */
public class BeanMfFolderALS {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The strings getFolderId and getFolderName must match the getters below letter for letter.
     * The empty varChild means no getter is named for child rows.
     */
    @SlideMenuAnnotations(varId = "getFolderId", varName = "getFolderName", varKey = "mfFolderKey", varChild = "")
    public static class DataBean {
        private long folderId;
        private String folderName;

        public long getFolderId() {
            return folderId;
        }

        public void setFolderId(long folderId) {
            this.folderId = folderId;
        }

        public String getFolderName() {
            return folderName;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }
    }
}
