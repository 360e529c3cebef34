/*
 * Request bean whose getUrl always returns a fixed part-list JSON file name.
 */
package com.renvibex.moldyun.main.report.bean;

import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanPartInfo extends BaseBeanRequest {

    @Override
    public String getUrl() {
        return "debug_gfs_partList.json";
    }

}
