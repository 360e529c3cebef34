/*
 * Paging and filter request for a task list. Public fields hold page size, page number,
 * delivery-time bounds, priority bounds, three id lists and a keyword. getUrl returns
 * URL_M4.CADMyTaskList_URL(), and toString prints every field.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMyCADTask extends BaseBeanRequest {

    /**
     * pageSize : 10
     * pageNum : 1
     * deliveryTime_START : 2018-08-09
     * deliveryTime_END : 2018-08-11
     * priorityLevelMin :
     * priorityLevelMax :
     * workStatusIds :
     * taskTypeIds :
     * taskStatusIds :
     * keyWord :
     */

    public int pageSize;
    public int pageNum;
    public String deliveryTime_START;
    public String deliveryTime_END;
    public String priorityLevelMin;
    public String priorityLevelMax;
    public String workStatusIds;
    public String taskTypeIds;
    public String taskStatusIds;
    public String keyWord;


    /**
     * Joins the seven filter fields, leaving out paging and keyWord. Java concatenation writes a
     * null field as "null", so those runs are removed afterwards along with commas. For example,
     * workStatusIds "1,2" with every other filter null becomes "12", and all-null filters give "".
     */
    public String getConditionValue() {
        String value = deliveryTime_START + deliveryTime_END + priorityLevelMin + priorityLevelMax
                + workStatusIds + taskTypeIds + taskStatusIds;
        value = value == null ? "" : value;
        value = value.replace(",", "");
        value = value.replace("null", "");
        return value;
    }


    @Override
    public String getUrl() {
        return URL_M4.CADMyTaskList_URL();
    }

    @Override
    public String toString() {
        return "BeanMyCADTask{" +
                "pageSize=" + pageSize +
                ", pageNum=" + pageNum +
                ", deliveryTime_START='" + deliveryTime_START + '\'' +
                ", deliveryTime_END='" + deliveryTime_END + '\'' +
                ", priorityLevelMin='" + priorityLevelMin + '\'' +
                ", priorityLevelMax='" + priorityLevelMax + '\'' +
                ", workStatusIds='" + workStatusIds + '\'' +
                ", taskTypeIds='" + taskTypeIds + '\'' +
                ", taskStatusIds='" + taskStatusIds + '\'' +
                ", keyWord='" + keyWord + '\'' +
                '}';
    }
}
