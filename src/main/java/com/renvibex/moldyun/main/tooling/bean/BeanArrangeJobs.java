/*
 * Batch scheduling request holding job ids, a machine, a section and an arrangement type,
 * addressed to the URL_M4 arrange-jobs endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * 批量排产
 */
public class BeanArrangeJobs extends BaseBeanRequest {
    public String jobIds;//排产ids
    public String machineId;//机床id
    public String sectionId;
    /**
     * Starts false, so it stays false unless a caller sets it.
     */
    public boolean isPackage = false;
    public String arrangeType;//排产类型

    @Override
    public String getUrl() {
        return URL_M4.MF_arrangeJobs_URL();
    }
}
