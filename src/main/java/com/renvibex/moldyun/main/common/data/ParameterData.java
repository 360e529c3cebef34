/*
 * Holds a parameter entry with an id, name, optional reference key and an optional list of child
 * entries of the same type. Equality for BeanEquals goes through getEqualsId, which turns the id
 * into a string. The child list can be read directly or as joined id and name strings.
 */
package com.renvibex.moldyun.main.common.data;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 参数的网络请求接口数据
 */
public class ParameterData extends BeanEquals implements Serializable, Cloneable {

    //复制方案实现
    @Override
    public ParameterData clone() {
        // If super.clone throws, the error is logged and printed, and null is returned instead of
        // a copy.
        ParameterData o = null;
        try {
            o = (ParameterData) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.v("clone ", "BeanBaseBFItem ，复制错误");
            e.printStackTrace();
        }
        return o;
    }

    private long id;
    private String name;
    private String refKey;
    private List<ParameterData> parameterDatas;

    public ParameterData() {
    }

    public ParameterData(long id, String name, String refKey) {
        this.id = id;
        this.name = name;
        this.refKey = refKey;
    }

    /**
     * This constructor leaves refKey null.
     */
    public ParameterData(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getRefKey() {
        return refKey;
    }

    public void setRefKey(String refKey) {
        this.refKey = refKey;
    }

    public long getId() {
        return id;
    }

    public String getListIds() {
        // Returns an empty string unless StringUtil.isNotNUllEmpty accepts the child list;
        // otherwise ListUtil joins the child ids with commas.
        if (StringUtil.isNotNUllEmpty(parameterDatas)) {
            return ListUtil.getListToStrIds(parameterDatas, ",");
        } else {
            return "";
        }
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getListName() {
        // Children named A and B give "A、B"; each name is followed by 、 and the final one is
        // trimmed.
        String str = "";
        if (StringUtil.isNotNUllEmpty(parameterDatas)) {
            for (ParameterData parameterData : parameterDatas) {
                str += (parameterData.getName() + "、");
            }
            if (str.endsWith("、")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getEqualsId() {
        // An id of 5 becomes "5".
        return getId() + "";
    }

    public List<ParameterData> getParameterDatas() {
        return parameterDatas;
    }

    /**
     * The list is stored as given, so later changes by the caller show through this object.
     */
    public void setParameterDatas(List<ParameterData> parameterDatas) {
        this.parameterDatas = parameterDatas;
    }

}
