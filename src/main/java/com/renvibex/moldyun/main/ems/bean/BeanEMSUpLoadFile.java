/*
 * File upload bean whose getRefId override returns fileRefId, and which also carries a pathName
 * field.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.utils.upLoadFile.bean.BeanUpLoadFiles;

public class BeanEMSUpLoadFile extends BeanUpLoadFiles {
    public String pathName;
    public String fileRefId;

    @Override
    public String getRefId() {
        return fileRefId;
    }
}
