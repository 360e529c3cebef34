/*
 * Bulk material request holding a list of check-in ids, addressed to the URL_M4 bulk-material
 * endpoint.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

/**
 * 批量领料
 */
public class BeanBulkMaterial extends BaseBeanRequest {
    public List<String> schCheckinAbleIds;
    /**
     * Primitive boolean, so it defaults to false rather than null.
     */
    public boolean arrangeByAps;
    @Override
    public String getUrl() {
        return URL_M4.MF_bulkMaterial_URL();
    }
}
