/*
 * Carries the ids, file type, URL type and prompt flag for an upload. Every setter returns this,
 * so a caller can build the whole set in one chained expression. The defaults are a urlType of 0
 * and a prompt flag of true until a caller changes them.
 */
package com.renvibex.moldyun.utils.upLoadFile.bean;

public class UpLoadParam {

    private String  partId;
    private String moldId;
    private String processId;
    private int fileTpye;
    private String id;

    /**
     * Starts at 0, unlike BeanUpLoadPic, whose own urlType defaults to 1000. The value is stored
     * only and not mapped here.
     */
    private int urlType = 0;

    /**
     * True by default, so the prompt flag stays on unless setRequestPrompt(false) is called.
     */
    private boolean isRequestPrompt = true;

    public String getPartId() {
        return partId;
    }

    /**
     * Returning this lets calls chain, as in new UpLoadParam().setPartId(p).setMoldId(m).
     */
    public UpLoadParam setPartId(String partId) {
        this.partId = partId;
        return this;
    }

    public String getMoldId() {
        return moldId;
    }

    public UpLoadParam setMoldId(String moldId) {
        this.moldId = moldId;
        return this;
    }

    public String getProcessId() {
        return processId;
    }

    public UpLoadParam setProcessId(String processId) {
        this.processId = processId;
        return this;
    }

    public int getFileTpye() {
        return fileTpye;
    }

    public UpLoadParam setFileTpye(int fileTpye) {
        this.fileTpye = fileTpye;
        return this;
    }

    public String getId() {
        return id;
    }

    public UpLoadParam setId(String id) {
        this.id = id;
        return this;
    }

    public int getUrlType() {
        return urlType;
    }

    public UpLoadParam setUrlType(int urlType) {
        this.urlType = urlType;
        return this;
    }

    public boolean isRequestPrompt() {
        return isRequestPrompt;
    }

    public UpLoadParam setRequestPrompt(boolean requestPrompt) {
        isRequestPrompt = requestPrompt;
        return this;
    }
}
