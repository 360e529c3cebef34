package com.renvibex.moldyun.main.buy.bean;

import com.bigkoo.pickerview.bean.BeanData;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Purchase pricing rules (reply of BeanPricingRule). status is the
 * rule id a purchase line stores, name its label, code the metering unit code compared with the part
 * number's purchase unit. Passed to the line and batch editors in an Intent.
 */
public class BeanPricingRuleALS implements Serializable {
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
     * The rule whose id is status; an unknown id gives the first rule.
     */
    public DataBean getDataByCode(int status) {
        if (data == null || data.size() == 0) {
            return new DataBean();
        }
        for (DataBean bean : data) {
            if (bean.getStatus() == status) {
                return bean;
            }
        }
        return data.get(0);
    }

    /**
     * Picker entries (name, id); withInvalid puts the "no change" entry (-1) first, as the batch
     * editor reads it.
     */
    public List<BeanData> getPvData(boolean withInvalid) {
        List<BeanData> list = new ArrayList<>();
        if (withInvalid) {
            list.add(new BeanData(AppUtil.getRessString(R.string.common_Invalid), -1));
        }
        if (data != null) {
            for (DataBean bean : data) {
                list.add(new BeanData(bean.getName(), bean.getStatus()));
            }
        }
        return list;
    }

    public static class DataBean implements Serializable {
        private int status;
        private String name;
        private String code;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
