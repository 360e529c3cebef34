/*
 * Request bean for the machine type list. It carries an optional section id and takes its endpoint
 * from URL_M4.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineType extends BaseBeanRequest {
    public Long sectionId;

    public BeanMachineType(){}

    @Override
    public String getUrl() {
        return URL_M4.EMS_MachineTypeList_URL();
    }




}
