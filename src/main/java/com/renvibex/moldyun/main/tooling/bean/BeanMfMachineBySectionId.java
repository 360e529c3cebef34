/*
 * Request bean holding a section id as a string; getUrl returns URL_M4.MachineListBySectionId_URL.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanMfMachineBySectionId extends BaseBeanRequest {


    public String sectionId;

    @Override
    public String getUrl() {
        return URL_M4.MachineListBySectionId_URL();
    }
}
