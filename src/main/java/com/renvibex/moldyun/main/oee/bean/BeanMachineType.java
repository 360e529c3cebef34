/*
 * Holds a section id as a nullable Long; getUrl returns one fixed URL_M4 address.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMachineType extends BaseBeanRequest {

   public Long sectionId;
    @Override
    public String getUrl() {
        return URL_M4.EMS_MachineTypeList_URL();
    }
}
