/*
 * Holds PIS search inputs in a serializable form; its text getters return null for values that
 * StringUtil.isNotNUllEmpty rejects.
 */
package com.renvibex.moldyun.main.warehouse.data;

import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;

public class PisSearchParamData implements Serializable {

    public int pisType;
    public String moldNo;
    public String partNo;

    public int getPisType() {
        return pisType;
    }
    public String getMoldNo() {
        // The fields are public, so reading them directly skips this null conversion; only the
        // getters apply it.
        return StringUtil.isNotNUllEmpty(moldNo) ? moldNo : null;
    }
    public String getPartNo() {
        return StringUtil.isNotNUllEmpty(partNo) ? partNo : null;
    }
}
