/*
 * Holds one task row as plain fields, with two getters that shape display text instead of
 * returning the raw field. getMoldAndTaskType falls back to modelTypeName when no combined text is
 * set. getCreateUserNameAddMark gives an empty string or the name with a leading gap, never null.
 * refJson is carried as raw text, and nothing in this class parses it.
 */
package com.renvibex.moldyun.main.act.bean;

import com.renvibex.moldyun.utils.Tools.StringUtil;

/**
 * 一条流程任务；refJson 为申请详情（BeanAuditApplyDetailALS 的 JSON 文本）
 */
public class BeanAuditTaskData {

    private String id;
    private String procInstId;
    private int modelType;
    private String modelTypeName;
    private int actStatus;
    private String name;
    private String extName;
    private String createTime;
    private String createUserName;
    private String moldAndTaskType;
    private String headImgUrl;
    /**
     * Raw JSON text, stored and returned unchanged; turning it into a detail bean is up to the
     * reader.
     */
    private String refJson;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProcInstId() {
        return procInstId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public String getModelTypeName() {
        return modelTypeName;
    }

    public void setModelTypeName(String modelTypeName) {
        this.modelTypeName = modelTypeName;
    }

    public int getActStatus() {
        return actStatus;
    }

    public void setActStatus(int actStatus) {
        this.actStatus = actStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtName() {
        return extName;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    /**
     * Falls back to the type name when the reply gives no combined text.
     */
    public String getMoldAndTaskType() {
        // isNotNUllEmpty decides the branch. A non-empty moldAndTaskType is returned as is;
        // otherwise modelTypeName goes through removeStrNull. Example: moldAndTaskType "" and
        // modelTypeName "Repair" take the second branch. So an empty value set through the setter
        // never reaches callers through this getter.
        return StringUtil.isNotNUllEmpty(moldAndTaskType) ? moldAndTaskType : StringUtil.removeStrNull(modelTypeName);
    }

    public void setMoldAndTaskType(String moldAndTaskType) {
        this.moldAndTaskType = moldAndTaskType;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getRefJson() {
        return refJson;
    }

    public void setRefJson(String refJson) {
        this.refJson = refJson;
    }

    /**
     * The proposer's name with a leading gap, to follow the time on the row.
     */
    public String getCreateUserNameAddMark() {
        // Two spaces go before the name. A null or empty name gives "" so no stray gap is left.
        // Example: "X" becomes "  X".
        return StringUtil.isNotNUllEmpty(createUserName) ? "  " + createUserName : "";
    }
}
