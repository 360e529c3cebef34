/*
 * Models the inspection problem-type reply: code, message and a list of types, each with an id, a
 * display name and a remark. The nested DataBean is tagged with SlideMenuAnnotations, which names
 * two of its getters by string so a side menu can pull an id and a label from each entry.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * 检验问题类型应答（URL_M4.WHS_IQC_ProblemTypeList_URL），侧滑菜单
 */
public class BeanIqcProblemTypeALS {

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
     * The varId and varName strings are the exact names of the getters below, so renaming either
     * getter must be mirrored here to keep them matching.
     */
    @SlideMenuAnnotations(varKey = "IqcProblemType", varId = "getWhmsIqcProblemTypeId", varName = "getTypeName", varChild = "")
    public static class DataBean {
        /**
         * The id is a String here, unlike the long ids used by the other replies in this package.
         */
        private String whmsIqcProblemTypeId;
        private String typeName;
        private String remark;

        public String getWhmsIqcProblemTypeId() {
            return whmsIqcProblemTypeId;
        }

        public void setWhmsIqcProblemTypeId(String whmsIqcProblemTypeId) {
            this.whmsIqcProblemTypeId = whmsIqcProblemTypeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
