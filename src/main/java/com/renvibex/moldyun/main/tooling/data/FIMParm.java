/*
 * Bundles preset selection values: an id paired with a name for the section, folder, mold, process
 * object and batch, plus a part name with no id. It implements Serializable so the whole set can
 * be passed as one value. Every field is a long or a String, and both are serializable, so writing
 * it out needs no extra handling.
 */
package com.renvibex.moldyun.main.tooling.data;

import java.io.Serializable;

/**
 * 强制来料的预填条件，经 Intent 传给 ForceIncomeMaterialActivity
 */
public class FIMParm implements Serializable {
    /**
     * Each id and its name are set separately. A caller that changes an id must also set the
     * matching name, or the two will disagree.
     */
    private long sectionId;
    private String sectionName;
    private long folderId;
    private String folderName;
    private long moldNoId;
    private String moldNoName;
    /**
     * The part has only a name; there is no part id field to keep in step with it.
     */
    private String partName;
    private long processObjectId;
    private String processObjectName;
    /**
     * Long ids default to 0 when never set, so a batchId of 0 can mean no batch was chosen.
     */
    private long batchId;
    private String batchName;

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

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

    public long getMoldNoId() {
        return moldNoId;
    }

    public void setMoldNoId(long moldNoId) {
        this.moldNoId = moldNoId;
    }

    public String getMoldNoName() {
        return moldNoName;
    }

    public void setMoldNoName(String moldNoName) {
        this.moldNoName = moldNoName;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public long getProcessObjectId() {
        return processObjectId;
    }

    public void setProcessObjectId(long processObjectId) {
        this.processObjectId = processObjectId;
    }

    public String getProcessObjectName() {
        return processObjectName;
    }

    public void setProcessObjectName(String processObjectName) {
        this.processObjectName = processObjectName;
    }

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }
}
