/*
 * Upload bean whose getRefId override returns fileRefId, so anything reading getRefId through
 * BeanUpLoadFiles gets that field, null if unset; pathName is only stored.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.utils.upLoadFile.bean.BeanUpLoadFiles;

public class BeanCrmUpLoadFile extends BeanUpLoadFiles {
    public String fileRefId;
    public String pathName;

    @Override
    public String getRefId() {
        return fileRefId;
    }
}
