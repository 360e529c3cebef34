/*
 * Request bean for the section task-load list, holding filters and two flags whose defaults are
 * set here; getUrl supplies the endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * @Description 机台状况视图
 */
public class BeanTaskLoad extends BaseBeanRequest {

    public String sectionId;
    public String owners;
    public String mfStatus;
    public String scheduleObject;
    public boolean machineOrOwner = true;
    public boolean taskInfoFlag = false;
    /**
     * Boxed Long, so it stays null when no machine is chosen.
     */
    public Long machineId;


    @Override
    public String getUrl() {
        return URL_M4.MF_SectionTaskLoadList_URL();
    }

}
