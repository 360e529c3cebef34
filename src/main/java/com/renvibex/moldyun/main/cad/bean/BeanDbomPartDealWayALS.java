/*
 * Holds a list of deal ways as a code, a message and DataBean rows, each a string id and a name.
 * The annotated nested class offers these rows to the side menu through getters it names as
 * strings.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Deal ways for the DBOM part editors, side menu key "cadDdomAudit1006".
 */
public class BeanDbomPartDealWayALS {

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
     * The strings getDealWayId and getDealWayName must match the getters below exactly. The ids
     * here are strings, unlike the long user ids of the user list, and varChild is empty, so the
     * rows have no child level.
     */
    @SlideMenuAnnotations(varId = "getDealWayId", varName = "getDealWayName", varKey = "cadDdomAudit1006", varChild = "")
    public static class DataBean {
        private String dealWayId;
        private String dealWayName;

        public String getDealWayId() {
            return dealWayId;
        }

        public void setDealWayId(String dealWayId) {
            this.dealWayId = dealWayId;
        }

        public String getDealWayName() {
            return dealWayName;
        }

        public void setDealWayName(String dealWayName) {
            this.dealWayName = dealWayName;
        }
    }
}
